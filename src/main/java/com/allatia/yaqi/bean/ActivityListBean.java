/*
 * Data holder for one page of activity records: paging counters plus a list of records, each with
 * share settings and image entries. Every field is public and there are no methods, so values are
 * written and read through the fields directly.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityListBean implements Serializable {

    public int total;
    public int size;
    public int pages;
    public int current;
    public boolean searchCount;
    public List<RecordsBean> records;

    public static class RecordsBean {

        public String strategy;
        /**
         * driverCount and the other Object-typed fields accept any value, and a reader must cast
         * them; nothing here fixes their runtime type.
         */
        public Object driverCount;
        public String activityId;
        public String endDate;
        public String theme;
        public String personid;
        public String principal;
        public String startDate;
        public Object driverBeans;
        public String memo;
        public Object quotaCount;
        public ShareBOBean shareBO;
        public Object memberCount;
        public Object memberBeans;
        public Object type;
        public String periods;
        public int activityType;
        public String tenantid;
        public String publishDate;
        public String issueDate;
        public List<ImageBOListBean> imageBOList;

        public static class ShareBOBean {

            public String shareContent;
            public String shareUrl;
            public String sharePicture;
            public String shareTitle;
            public Object shareOrNot;
            public Object type;
        }

        public static class ImageBOListBean {

            public int imageType;
            public String imageId;
            public String iconUrl;
            public String imageUrl;
        }
    }
}
