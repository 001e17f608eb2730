package com.allatia.yaqi.bean;

public class OrderPushBean {
//    {"type":"101","carId":4191}

    //101 接单
    //103 开始服务
    //105 结束服务
    //107紧急情况
    public int type;
    /**
     * A push that omits type reads 0, which is not one of the codes listed above.
     */
    public long carId;
}
