/*
 * Holds a list under datas whose entries declare no fields, so only whether the list exists and
 * how long it is can be read.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** A driver's running free-ride orders. */
public class DriverOrderingData extends BaseBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    public static class DatasBean {
    }
}
