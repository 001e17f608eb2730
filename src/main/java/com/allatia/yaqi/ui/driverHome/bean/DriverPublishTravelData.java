package com.allatia.yaqi.ui.driverHome.bean;

import com.allatia.yaqi.base.BaseBean;

/** Whether the driver has a published trip (datas). */
public class DriverPublishTravelData extends BaseBean {
    private boolean datas;
    public boolean isDatas() { return datas; }
    public void setDatas(boolean datas) { this.datas = datas; }
}
