package com.allatia.yaqi.ui.expressTrain.bean;

import com.allatia.yaqi.base.BaseBean;

/***
 * 乘客端-发布订单返回结果实体类
 */
public class ExpressTrainPassengerPublishOrderData extends BaseBean {
}
