/*
 * Holds home sections, each with an id, a text and a puoductList of goods entries that carry an
 * id, name, headImg, price, sales and giveBean as strings.
 */
package com.allatia.yaqi.store.bean;

import java.util.List;

/** Mall home sections, each with its goods. */
public class StoreBean {
    /**
     * The nesting has two levels, so callers iterate datas and then each section's puoductList;
     * either list can be null when unset.
     */
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    public static class DatasBean {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String text;
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        /**
         * The name is kept as spelled, and the getter and setter use the same spelling.
         */
        private List<PuoductListBean> puoductList;
        public List<PuoductListBean> getPuoductList() { return puoductList; }
        public void setPuoductList(List<PuoductListBean> puoductList) { this.puoductList = puoductList; }

        /**
         * Like ProductListBean's records, but without marketPrice.
         */
        public static class PuoductListBean {
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String name;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            private String headImg;
            public String getHeadImg() { return headImg; }
            public void setHeadImg(String headImg) { this.headImg = headImg; }
            /**
             * price, sales and giveBean are text, so parse them before doing any arithmetic.
             */
            private String price;
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            private String sales;
            public String getSales() { return sales; }
            public void setSales(String sales) { this.sales = sales; }
            private String giveBean;
            public String getGiveBean() { return giveBean; }
            public void setGiveBean(String giveBean) { this.giveBean = giveBean; }
        }
    }
}
