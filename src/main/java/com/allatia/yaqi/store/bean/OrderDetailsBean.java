/*
 * Serializable holder for the full details of a single order, with a nested list of goods lines.
 * Several values appear twice, once in snake_case and once in camelCase (for example created_at
 * and createdAt, and returnGoods_time and returnGoodsTime), so a reader must check which of the
 * two was filled. Every field is a String, type included, unlike the int type used in OrderBean.
 */
package com.allatia.yaqi.store.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean implements Serializable {

    public String order_no;
    public String created_at;
    public String status;
    public String statusname;
    public String total;
    public String goods_num;
    public String receive_user;
    public String receive_attr;
    public String receive_phone;
    public String remark;
    public String deliver_time;
    public String deliver_no;
    public String deliver_com;
    public String updated_at;
    public String postage;
    public String give_bean;
    public String id;
    public String user_id;
    public String type;

    public String completion_time;
    public String payment_time;
    public String cancel_reason;

    public String refuse_type;
    public String refuse_reason;
    public String refund_number;
    public String refund_time;

    /**
     * The camelCase fields from here on are separate fields from their snake_case counterparts
     * above; one can be set while the other stays null.
     */
    public String createdAt;
    public String refundTime;
    public String updatedAt;
    public String deliverTime;

    public String paymentTime;
    public String completionTime;
    public String refuseTime;

    public String returnGoods;
    public String returnGoodsTime;
    public String returnGoods_time;

    public String toRefundTime;



    public List<GoodsListBean> goods_list;

    /**
     * This class has the same fields as OrderBean.OrdersBean.GoodsListBean but is a separate type,
     * so instances of one cannot be assigned to the other.
     */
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
