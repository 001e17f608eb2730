/*
 * Holds a response whose datas field is a single boolean, left false by Gson when the key is
 * missing.
 */
package com.allatia.yaqi.ui.payFare.bean;

import com.allatia.yaqi.base.BaseBean;

public class UDouPayFeeResultData extends BaseBean {
    private boolean datas;

    public boolean isDatas() {
        return datas;
    }

    public void setDatas(boolean datas) {
        this.datas = datas;
    }
}
