/*
 * Describes one goods item under datas: its identity, image, prices, stock, sales, postage and
 * freight text, giveBean, two text bodies, a courier type, its specs and an activity. Every value
 * is a string except courierType and each spec's isCheck, so numeric and money fields need
 * parsing. Each spec entry carries an isCheck int, and nothing here limits how many entries have
 * it set or what values it takes.
 */
package com.allatia.yaqi.store.bean;

import java.util.List;

/** Goods detail with specs and the running activity. */
public class ProductDetailBean {
    /**
     * Null until set; the getters return fields as they are held, without copying.
     */
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String headImg;
        public String getHeadImg() { return headImg; }
        public void setHeadImg(String headImg) { this.headImg = headImg; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        /**
         * Stock here is a string, unlike the int stock of InventoryBean, so comparing the two
         * needs parsing.
         */
        private String stock;
        public String getStock() { return stock; }
        public void setStock(String stock) { this.stock = stock; }
        /**
         * price and marketPrice are separate strings, and no relation between them is enforced.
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
        private String postage;
        public String getPostage() { return postage; }
        public void setPostage(String postage) { this.postage = postage; }
        private String freightDescribe;
        public String getFreightDescribe() { return freightDescribe; }
        public void setFreightDescribe(String freightDescribe) { this.freightDescribe = freightDescribe; }
        private String giveBean;
        public String getGiveBean() { return giveBean; }
        public void setGiveBean(String giveBean) { this.giveBean = giveBean; }
        private String text;
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        private String detail;
        public String getDetail() { return detail; }
        public void setDetail(String detail) { this.detail = detail; }
        /**
         * An int code with no constants defined here; an unset value reads as 0.
         */
        private int courierType;
        public int getCourierType() { return courierType; }
        public void setCourierType(int courierType) { this.courierType = courierType; }
        /**
         * getSpec returns the stored list itself, so an edit such as changing isCheck on an entry
         * changes this bean.
         */
        private List<SpecBean> spec;
        public List<SpecBean> getSpec() { return spec; }
        public void setSpec(List<SpecBean> spec) { this.spec = spec; }
        private ActivityBean activity;
        public ActivityBean getActivity() { return activity; }
        public void setActivity(ActivityBean activity) { this.activity = activity; }

        /**
         * One spec option: an id, a display name, a value and an int isCheck that is 0 when unset.
         */
        public static class SpecBean {
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String name;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            private String value;
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
            private int isCheck;
            public int getIsCheck() { return isCheck; }
            public void setIsCheck(int isCheck) { this.isCheck = isCheck; }
        }

        /**
         * Has the same shape as CreateOrderBean's activity plus a name field. The two are separate
         * types, so moving values between them means copying field by field.
         */
        public static class ActivityBean {
            private String name;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            private String title;
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            private String column;
            public String getColumn() { return column; }
            public void setColumn(String column) { this.column = column; }
            private String describe;
            public String getDescribe() { return describe; }
            public void setDescribe(String describe) { this.describe = describe; }
            private String dateTime;
            public String getDateTime() { return dateTime; }
            public void setDateTime(String dateTime) { this.dateTime = dateTime; }
        }
    }
}
