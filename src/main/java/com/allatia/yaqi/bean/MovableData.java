/*
 * Wraps a list of activity entries inside a BaseBean subclass, each entry with an id, an image
 * URL, a jump URL and an isopen flag. The datas list is null until set, so a loop over getDatas()
 * has to check for null first.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Home popups (activities) list. */
public class MovableData extends BaseBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    public static class DatasBean {
        private String activityId;
        public String getActivityId() { return activityId; }
        public void setActivityId(String activityId) { this.activityId = activityId; }
        private String imageUrl;
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        /**
         * isopen is an int and reads 0 when never set.
         */
        private int isopen;
        public int getIsopen() { return isopen; }
        public void setIsopen(int isopen) { this.isopen = isopen; }
        private String skipUrl;
        public String getSkipUrl() { return skipUrl; }
        public void setSkipUrl(String skipUrl) { this.skipUrl = skipUrl; }
    }
}
