package com.allatia.yaqi.ui.addBank.bean;

import com.allatia.yaqi.base.BaseBean;

/** Result of unbinding a bank card (datas: true on success). */
public class DeleteBankData extends BaseBean {
    private boolean datas;
    public boolean isDatas() { return datas; }
    public void setDatas(boolean datas) { this.datas = datas; }
}
