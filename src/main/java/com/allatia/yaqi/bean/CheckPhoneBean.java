/*
 * Holds paging counts, code, msg, flag and a String datas in public fields, with no accessors.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class CheckPhoneBean implements Serializable {

    public String datas;
    public int totalcount;
    public String code;
    public String msg;
    public String flag;
    public int pageno;
    public String pages;
    public int pagesize;

}
