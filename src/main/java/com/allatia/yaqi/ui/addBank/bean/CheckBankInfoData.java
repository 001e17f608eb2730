package com.allatia.yaqi.ui.addBank.bean;

import com.allatia.yaqi.base.BaseBean;

/** Result of the bank-card three-factor check (datas: true when valid). */
public class CheckBankInfoData extends BaseBean {
    private boolean datas;
    public boolean isDatas() { return datas; }
    public void setDatas(boolean datas) { this.datas = datas; }
}
