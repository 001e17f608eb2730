/*
 * Response model whose datas list holds one entry per order, each carrying only an integer status.
 */
package com.allatia.yaqi.ui.windmill.passengerHome.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** A passenger's running free-ride orders. */
public class PassengerOrderNumData extends BaseBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    public static class DatasBean {
        private int status;
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
