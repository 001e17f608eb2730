package com.allatia.yaqi.bean;

import java.io.Serializable;

public class GetIndexPopupBean implements Serializable {

    /**
     * tenantid : 3
     * popupId : 1
     * theme : 32
     * imageUrl : 32.jpg
     * memo : 32请注意
     * type : 1
     * isopen : 1
     * isskip : 1
     * skipUrl : www.baidu.com
     * activityId : 1
     * startDate : 2019-05-08
     * endDate : 2019-09-19 00:00:00
     * issueDate : 2019-05-09
     * personid :
     */
    public String tenantid;
    public String popupId;
    public String theme;
    public String imageUrl;
    public String memo;
    /**
     * type, isopen and isskip are ints and read 0 when missing. The sample above only shows 1.
     */
    public int type;
    public int isopen;
    public int isskip;
    public String skipUrl;
    public String activityId;
    public String startDate;
    /**
     * In the sample, endDate carries a time while startDate and issueDate carry only a date.
     * Parsing has to accept both forms.
     */
    public String endDate;
    public String issueDate;
    public String personid;
}
