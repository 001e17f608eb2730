/*
 * Holds the home popup under datas: an activityId, the image to show, and, through isskip and
 * skipUrl, where a tap may lead.
 */
package com.allatia.yaqi.ui.home.bean;

import com.allatia.yaqi.base.BaseBean;

/** Home popup (bonus activity). */
public class HomeDividendData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private String activityId;
        public String getActivityId() { return activityId; }
        public void setActivityId(String activityId) { this.activityId = activityId; }
        private String imageUrl;
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        /**
         * isopen and isskip are int flags rather than booleans, and both read 0 when never set.
         */
        private int isopen;
        public int getIsopen() { return isopen; }
        public void setIsopen(int isopen) { this.isopen = isopen; }
        private int isskip;
        public int getIsskip() { return isskip; }
        public void setIsskip(int isskip) { this.isskip = isskip; }
        /**
         * A plain String; nothing here ties its presence to the isskip flag, so a reader has to
         * check it for null or empty itself.
         */
        private String skipUrl;
        public String getSkipUrl() { return skipUrl; }
        public void setSkipUrl(String skipUrl) { this.skipUrl = skipUrl; }
    }
}
