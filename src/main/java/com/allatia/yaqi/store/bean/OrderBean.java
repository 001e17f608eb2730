/*
 * Serializable holder for a list of status strings and a list of order records, each record
 * carrying its own list of goods lines. Every value except an order's type is kept as a String,
 * including totals, counts, prices and timestamps, so callers must parse them before doing
 * arithmetic or comparing them. The nested classes implement Serializable too, so the whole tree
 * can be serialized together with the outer object.
 */
package com.allatia.yaqi.store.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable{

    public List<String> statusArr;
    public List<OrdersBean> orders;

    public static class OrdersBean implements Serializable {

        public String status;
        public String total;
        public String goods_num;
        public String created_at;
        public String statusname;
        public String id;
        public String order_no;
        public String user_id;
        public String deliver_com;

        public String deliver_no;
        /**
         * type is the only numeric field of an order record and defaults to 0 when it is not set.
         */
        public int type;
        public String receive_phone;
        public String refund_time;
        public String receive_user;
        public String receive_attr;
        public String ReturnGoods;
        public String give_bean;
        public String updated_at;
        public String deliver_time;
        public String postage;
        public String ReturnGoods_time;
        public String remark;
        /**
         * Goods lines of this record; the field stays null until it is assigned.
         */
        public List<GoodsListBean> goods_list;


        public static class GoodsListBean implements Serializable {

            public String id;
            public String user_id;
            public String order_no;
            public String goods_id;
            public String goods_price;
            public String goods_img;
            public String goods_num;
            public String goods_name;
            public String goods_spec;
            public String goods_spec_name;
            public String goods_postage;
            public String give_bean;
            public String created_at;
            public String updated_at;
        }
    }
}
