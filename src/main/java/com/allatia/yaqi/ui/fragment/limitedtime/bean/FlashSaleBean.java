/*
 * Describes the running flash sale under datas: a countdown and a text to show, plus a value list
 * of goods. Unlike the records of the paged flash-sale list, each ValueBean carries an int
 * percentage and has no market price or sales field.
 */
package com.allatia.yaqi.ui.fragment.limitedtime.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** The running flash sale: countdown, title and goods. */
public class FlashSaleBean extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * countdown is a String, so any timer driven by it has to parse it first.
         */
        private String countdown;
        public String getCountdown() { return countdown; }
        public void setCountdown(String countdown) { this.countdown = countdown; }
        private String text;
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        /**
         * Named value, not records; a null list means no goods were set.
         */
        private List<ValueBean> value;
        public List<ValueBean> getValue() { return value; }
        public void setValue(List<ValueBean> value) { this.value = value; }

        public static class ValueBean {
            private String id;
            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            private String name;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            private String headImg;
            public String getHeadImg() { return headImg; }
            public void setHeadImg(String headImg) { this.headImg = headImg; }
            private String price;
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            private String giveBean;
            public String getGiveBean() { return giveBean; }
            public void setGiveBean(String giveBean) { this.giveBean = giveBean; }
            /**
             * The only numeric field in an item; an int that is never set stays 0, so a missing
             * value reads as 0 percent.
             */
            private int percentage;
            public int getPercentage() { return percentage; }
            public void setPercentage(int percentage) { this.percentage = percentage; }
        }
    }
}
