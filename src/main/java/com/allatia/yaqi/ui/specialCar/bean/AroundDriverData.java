package com.allatia.yaqi.ui.specialCar.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Tracks of the drivers around (one point list per driver). */
public class AroundDriverData extends BaseBean {
    private List<List<DatasBean>> datas;
    public List<List<DatasBean>> getDatas() { return datas; }
    public void setDatas(List<List<DatasBean>> datas) { this.datas = datas; }

    public static class DatasBean {
    }
}
