/*
 * Holds the profile under datas as three strings: photourl, shortname and general.
 */
package com.allatia.yaqi.ui.personalInfo.bean;

import com.allatia.yaqi.base.BaseBean;

/** Profile: photo, nickname, gender. */
public class PersonalInfoData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private String photourl;
        public String getPhotourl() { return photourl; }
        public void setPhotourl(String photourl) { this.photourl = photourl; }
        private String shortname;
        public String getShortname() { return shortname; }
        public void setShortname(String shortname) { this.shortname = shortname; }
        /**
         * Gender is a String here, not an enum or an int, so its encoding is whatever text the
         * reply holds.
         */
        private String general;
        public String getGeneral() { return general; }
        public void setGeneral(String general) { this.general = general; }
    }
}
