/*
 * Holds the boolean result carried by a cancel-order response, on top of BaseBean's fields.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.bean;

import com.allatia.yaqi.base.BaseBean;

public class CancelOrderResultData extends BaseBean {

    private boolean isDatas;

    public boolean isDatas() {
        return isDatas;
    }

    public void setDatas(boolean datas) {
        isDatas = datas;
    }
}
