package com.allatia.yaqi.ui.addBank.bean;

import com.allatia.yaqi.base.BaseBean;

/** Result of binding a bank card (datas: true on success). */
public class AddBankCardData extends BaseBean {
    private boolean datas;
    public boolean isDatas() { return datas; }
    public void setDatas(boolean datas) { this.datas = datas; }
}
