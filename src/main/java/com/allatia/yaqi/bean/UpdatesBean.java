/*
 * Holds one version record in public fields, all text except the int sort and verStatus.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class UpdatesBean implements Serializable{

    public String tenantid;
    public String createduserid;
    public String createdstamp;
    public String lastupdateduserid;
    public String lastupdatedstamp;
    public String versionId;
    /**
     * Text, so ordering needs parsing: "1.10".compareTo("1.9") is negative although 1.10 is the
     * later version.
     */
    public String versionNumber;//最新版本
    public String versionNumberLow;//当前版本最低要求
    public String memo;
    public String deleted;

    public int sort;
    /**
     * 是否强制更新版本
     */
    public int verStatus;
    public String issueDate;
    public String platform;//0代表IOS，1代表安卓，2代表h5
}
