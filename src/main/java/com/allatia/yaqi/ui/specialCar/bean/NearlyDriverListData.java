/*
 * Holds a list of DatasBean entries under datas.
 */
package com.allatia.yaqi.ui.specialCar.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Drivers near the passenger. */
public class NearlyDriverListData extends BaseBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    /**
     * DatasBean has no fields, so an entry carries no driver data through this class.
     */
    public static class DatasBean {
    }
}
