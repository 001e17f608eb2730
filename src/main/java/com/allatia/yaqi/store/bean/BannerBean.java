/*
 * Holds a list of banner entries, each with an id and an image string; neither value is checked,
 * and an unset field stays null.
 */
package com.allatia.yaqi.store.bean;

import java.util.List;

/** Mall banners. */
public class BannerBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    /**
     * One banner; bannerImg is kept as the text it was given.
     */
    public static class DatasBean {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String bannerImg;
        public String getBannerImg() { return bannerImg; }
        public void setBannerImg(String bannerImg) { this.bannerImg = bannerImg; }
    }
}
