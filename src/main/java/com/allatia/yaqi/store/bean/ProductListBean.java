/*
 * Holds one page of goods records under datas.records; each record has an id, name, headImg,
 * prices, sales and giveBean, all as strings.
 */
package com.allatia.yaqi.store.bean;

import java.util.List;

/** Paged goods list. */
public class ProductListBean {
    /**
     * Null until set, and a missing records list is likewise null rather than empty.
     */
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private List<RecordsBean> records;
        public List<RecordsBean> getRecords() { return records; }
        public void setRecords(List<RecordsBean> records) { this.records = records; }

        /**
         * One list entry, using a subset of ProductDetailBean's field names; it carries no stock,
         * postage or specs.
         */
        public static class RecordsBean {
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
             * Prices are text, so formatting or comparing them needs parsing and a null check.
             */
            private String price;
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            private String marketPrice;
            public String getMarketPrice() { return marketPrice; }
            public void setMarketPrice(String marketPrice) { this.marketPrice = marketPrice; }
            private String sales;
            public String getSales() { return sales; }
            public void setSales(String sales) { this.sales = sales; }
            private String giveBean;
            public String getGiveBean() { return giveBean; }
            public void setGiveBean(String giveBean) { this.giveBean = giveBean; }
        }
    }
}
