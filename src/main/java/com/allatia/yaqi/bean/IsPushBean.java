package com.allatia.yaqi.bean;

import java.io.Serializable;

public class IsPushBean implements Serializable {


    /**
     * code : 1
     * datas : false
     * serverTime : 2019-08-29 09:58:10
     * msg : null
     * flag : 01000
     */

    public String code;
    /**
     * datas is a primitive boolean and reads false when absent. msg can be null, as in the sample.
     */
    public boolean datas;
    public String serverTime;
    public String msg;
    public String flag;
}
