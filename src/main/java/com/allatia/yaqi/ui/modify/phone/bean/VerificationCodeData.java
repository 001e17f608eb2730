package com.allatia.yaqi.ui.modify.phone.bean;

import com.allatia.yaqi.base.BaseBean;

/** Result of sending an SMS code (datas: true when sent). */
public class VerificationCodeData extends BaseBean {
    private boolean datas;
    public boolean isDatas() { return datas; }
    public void setDatas(boolean datas) { this.datas = datas; }
}
