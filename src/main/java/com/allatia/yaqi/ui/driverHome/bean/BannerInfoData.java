/*
 * Holds a page of banner records under datas.records. Each record has an id, an int type code,
 * start and end dates as text, a list of image entries with an icon URL and an image URL, and
 * share details whose type comes from ShareUserData. Reading an image URL walks datas, records, a
 * record, imageBOList and then an entry, and any of these may be null.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.bean.ShareUserData;

import java.util.List;

/** Driver home banners (activities). */
public class BannerInfoData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private List<RecordsBean> records;
        public List<RecordsBean> getRecords() { return records; }
        public void setRecords(List<RecordsBean> records) { this.records = records; }

        public static class RecordsBean {
            private String activityId;
            public String getActivityId() { return activityId; }
            public void setActivityId(String activityId) { this.activityId = activityId; }
            /**
             * This is an int, so a missing type reads as 0.
             */
            private int activityType;
            public int getActivityType() { return activityType; }
            public void setActivityType(int activityType) { this.activityType = activityType; }
            private String startDate;
            public String getStartDate() { return startDate; }
            public void setStartDate(String startDate) { this.startDate = startDate; }
            private String endDate;
            public String getEndDate() { return endDate; }
            public void setEndDate(String endDate) { this.endDate = endDate; }
            /**
             * This may be null or empty, and a banner with no images has nothing to show.
             */
            private List<ImageBOListBean> imageBOList;
            public List<ImageBOListBean> getImageBOList() { return imageBOList; }
            public void setImageBOList(List<ImageBOListBean> imageBOList) { this.imageBOList = imageBOList; }
            /**
             * It shares its type with ShareUserData's nested share class, so any change to that
             * class also changes what this field holds.
             */
            private ShareUserData.DatasBean.ShareBOBean shareBO;
            public ShareUserData.DatasBean.ShareBOBean getShareBO() { return shareBO; }
            public void setShareBO(ShareUserData.DatasBean.ShareBOBean shareBO) { this.shareBO = shareBO; }

            public static class ImageBOListBean {
                private String iconUrl;
                public String getIconUrl() { return iconUrl; }
                public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
                private String imageUrl;
                public String getImageUrl() { return imageUrl; }
                public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
            }
        }
    }
}
