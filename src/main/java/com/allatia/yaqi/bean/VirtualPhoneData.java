/*
 * Wraps one secretNo string in a nested DatasBean under a BaseBean subclass; getDatas() is null
 * until set, so check it before reading getSecretNo().
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

/** Virtual (relay) phone number of an order. */
public class VirtualPhoneData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private String secretNo;
        public String getSecretNo() { return secretNo; }
        public void setSecretNo(String secretNo) { this.secretNo = secretNo; }
    }
}
