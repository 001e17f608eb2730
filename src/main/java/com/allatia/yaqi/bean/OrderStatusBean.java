package com.allatia.yaqi.bean;

public class OrderStatusBean {
    public String orderSn;
    /**
     * The status codes in the note below are numbers, but this field is a String, so compare
     * against text such as "20".
     */
    public String orderStatus;

    //    {"orderSn": 订单SN, "orderStatus": 订单状态}
    //状态定义
//创建=10、接单=20、到达等待=30、服务=40、完成=50、评价=60、注销(电话改签)=70
}
