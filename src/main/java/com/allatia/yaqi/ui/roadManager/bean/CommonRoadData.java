/*
 * Holds a list of DatasBean entries under datas.
 */
package com.allatia.yaqi.ui.roadManager.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** A driver's saved routes. */
public class CommonRoadData extends BaseBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    /**
     * DatasBean has no fields, so an entry carries no route data through this class.
     */
    public static class DatasBean {
    }
}
