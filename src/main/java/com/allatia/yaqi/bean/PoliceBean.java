/*
 * Holds driver and member names, phones and order ids side by side. The public fields use
 * underscore names that match the sample keys.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class PoliceBean implements Serializable {

    /**
     * name_driver : mingzi
     * name_member : mingzi1
     * phone_driver : 110
     * phone_member : 119
     * orderId_member : xiaoxiongma123
     * orderId_driver : xionghaibao456
     */

    public String name_driver;
    /**
     * Driver and member values are kept as parallel pairs, and only the shared suffix ties a phone
     * to its name.
     */
    public String name_member;
    public String phone_driver;
    public String phone_member;
    public String orderId_member;
    public String orderId_driver;

    /**
     * Each accessor only reads or assigns its public field, so direct field access and the getters
     * and setters behave the same.
     */
    public String getName_driver() {
        return name_driver;
    }

    public void setName_driver(String name_driver) {
        this.name_driver = name_driver;
    }

    public String getName_member() {
        return name_member;
    }

    public void setName_member(String name_member) {
        this.name_member = name_member;
    }

    public String getPhone_driver() {
        return phone_driver;
    }

    public void setPhone_driver(String phone_driver) {
        this.phone_driver = phone_driver;
    }

    public String getPhone_member() {
        return phone_member;
    }

    public void setPhone_member(String phone_member) {
        this.phone_member = phone_member;
    }

    public String getOrderId_member() {
        return orderId_member;
    }

    public void setOrderId_member(String orderId_member) {
        this.orderId_member = orderId_member;
    }

    public String getOrderId_driver() {
        return orderId_driver;
    }

    public void setOrderId_driver(String orderId_driver) {
        this.orderId_driver = orderId_driver;
    }
}
