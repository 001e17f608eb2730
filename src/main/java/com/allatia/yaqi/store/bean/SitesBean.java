/*
 * Serializable holder for one saved address with every field kept as a String, isDefault included;
 * AddSiteFragment reads id, name, phone, province, city, area and detail from it.
 */
package com.allatia.yaqi.store.bean;

import java.io.Serializable;

public class SitesBean implements Serializable{

    public String city;
    public String id;
    public String uid;
    public String name;
    public String phone;
    public String province;
    public String updatedAt;
    public String createdAt;
    public String isDefault;
    public String area;
    public String detail;
}
