/*
 * Holds one saved address of a user: its name, type, city and city code, a numeric latitude and
 * longitude, and creation and update stamps with a deletion mark.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class GetRoadBean implements Serializable {
    public String tenantid;
    public String addressId;
    public String userId;
    public String userName;
    public double latitude;
    public double longitude;
    public String addressName;
    public int addressType;
    public String city;
    public String cityCode;
    public String deleted;
    public String createduserid;
    public String createdstamp;
    public String lastupdateduserid;
    public String lastupdatedstamp;
}
