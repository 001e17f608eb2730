/*
 * Carries an order preview under datas, on top of BaseBean: a list of goods lines, an overall
 * total, a count, a giveBean amount, postage and a running activity. All amounts and counts are
 * strings, so any arithmetic needs parsing and has to handle null or non-numeric text. Nothing is
 * derived here: the totals are whatever was set, not sums over the lines.
 */
package com.allatia.yaqi.store.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Order preview: goods, totals, postage and the running activity. */
public class CreateOrderBean extends BaseBean {
    /**
     * Stays null until it is set, so a caller reading getDatas().getGoodslist() has to check each
     * level for null.
     */
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private List<GoodslistBean> goodslist;
        public List<GoodslistBean> getGoodslist() { return goodslist; }
        public void setGoodslist(List<GoodslistBean> goodslist) { this.goodslist = goodslist; }
        /**
         * These order-level figures are kept apart from each line's goods_price and goods_num, so
         * the two can disagree; this class does not reconcile them.
         */
        private String total;
        public String getTotal() { return total; }
        public void setTotal(String total) { this.total = total; }
        private String num;
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
        private String giveBean;
        public String getGiveBean() { return giveBean; }
        public void setGiveBean(String giveBean) { this.giveBean = giveBean; }
        private String postage;
        public String getPostage() { return postage; }
        public void setPostage(String postage) { this.postage = postage; }
        private ActivityBean activity;
        public ActivityBean getActivity() { return activity; }
        public void setActivity(ActivityBean activity) { this.activity = activity; }

        /**
         * One goods line keyed by goods_id and spec_id. Its fields use underscore names, unlike
         * the camel-case fields of DatasBean, so any name-based mapping has to match each style
         * exactly as written.
         */
        public static class GoodslistBean {
            private String goods_id;
            public String getGoods_id() { return goods_id; }
            public void setGoods_id(String goods_id) { this.goods_id = goods_id; }
            private String goods_img;
            public String getGoods_img() { return goods_img; }
            public void setGoods_img(String goods_img) { this.goods_img = goods_img; }
            private String goods_name;
            public String getGoods_name() { return goods_name; }
            public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
            private String goods_num;
            public String getGoods_num() { return goods_num; }
            public void setGoods_num(String goods_num) { this.goods_num = goods_num; }
            private String goods_price;
            public String getGoods_price() { return goods_price; }
            public void setGoods_price(String goods_price) { this.goods_price = goods_price; }
            private String goods_spec;
            public String getGoods_spec() { return goods_spec; }
            public void setGoods_spec(String goods_spec) { this.goods_spec = goods_spec; }
            private String spec_id;
            public String getSpec_id() { return spec_id; }
            public void setSpec_id(String spec_id) { this.spec_id = spec_id; }
            /**
             * The per-line give_bean sits beside the order-level giveBean, and both are text.
             */
            private String give_bean;
            public String getGive_bean() { return give_bean; }
            public void setGive_bean(String give_bean) { this.give_bean = give_bean; }
        }

        /**
         * Activity text only: title, column, describe and dateTime are free strings, and dateTime
         * is not parsed into a date here.
         */
        public static class ActivityBean {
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
