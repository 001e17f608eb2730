/*
 * Holds the cart as a flat list of lines. Each line names a goods item and a spec, with its price,
 * count, giveBean, exempt and freight texts and an int isCheck. Prices and counts are strings, so
 * totals over the lines need parsing, and nothing here computes them.
 */
package com.allatia.yaqi.store.bean;

import java.util.List;

/** Shopping cart lines. */
public class ShoppingCartListBean {
    /**
     * Null until set; getDatas returns the stored list, so edits made through it change this bean.
     */
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    public static class DatasBean {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String goodsId;
        public String getGoodsId() { return goodsId; }
        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
        private String goodsName;
        public String getGoodsName() { return goodsName; }
        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
        private String goodsImg;
        public String getGoodsImg() { return goodsImg; }
        public void setGoodsImg(String goodsImg) { this.goodsImg = goodsImg; }
        private String goodsPrice;
        public String getGoodsPrice() { return goodsPrice; }
        public void setGoodsPrice(String goodsPrice) { this.goodsPrice = goodsPrice; }
        private String goodsNum;
        public String getGoodsNum() { return goodsNum; }
        public void setGoodsNum(String goodsNum) { this.goodsNum = goodsNum; }
        /**
         * specId and specName sit beside goodsId, and nothing here prevents two lines with the
         * same goodsId.
         */
        private String specId;
        public String getSpecId() { return specId; }
        public void setSpecId(String specId) { this.specId = specId; }
        private String specName;
        public String getSpecName() { return specName; }
        public void setSpecName(String specName) { this.specName = specName; }
        private String giveBean;
        public String getGiveBean() { return giveBean; }
        public void setGiveBean(String giveBean) { this.giveBean = giveBean; }
        /**
         * exempt is kept as raw text, with no format fixed here.
         */
        private String exempt;
        public String getExempt() { return exempt; }
        public void setExempt(String exempt) { this.exempt = exempt; }
        private String freightDescribe;
        public String getFreightDescribe() { return freightDescribe; }
        public void setFreightDescribe(String freightDescribe) { this.freightDescribe = freightDescribe; }
        /**
         * An int that is 0 when unset; callers can change it for a single line through setIsCheck
         * without touching the other fields.
         */
        private int isCheck;
        public int getIsCheck() { return isCheck; }
        public void setIsCheck(int isCheck) { this.isCheck = isCheck; }
    }
}
