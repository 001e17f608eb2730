/*
 * Holds a page of news records under datas.records, each with an id, title, content, head_img and
 * time, all stored as strings.
 */
package com.allatia.yaqi.store.bean;

import java.util.List;

/** News list of the find page. */
public class NewListBean {
    /**
     * Null until set, and records can be null as well, so both levels need a check before
     * iterating.
     */
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private List<RecordsBean> records;
        public List<RecordsBean> getRecords() { return records; }
        public void setRecords(List<RecordsBean> records) { this.records = records; }

        public static class RecordsBean {
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String title;
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            private String content;
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            /**
             * This underscore name is kept as written, unlike the headImg used in the goods beans.
             */
            private String head_img;
            public String getHead_img() { return head_img; }
            public void setHead_img(String head_img) { this.head_img = head_img; }
            /**
             * Kept as text; nothing here parses or sorts by it, so records stay in the order they
             * were set.
             */
            private String time;
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
        }
    }
}
