package com.allatia.yaqi.ui.driverOrder.bean;

import com.allatia.yaqi.base.BaseBean;

/** Result of an order status change (datas: true on success). */
public class UpdateOrderStatusData extends BaseBean {
    private boolean datas;
    public boolean isDatas() { return datas; }
    public void setDatas(boolean datas) { this.datas = datas; }
}
