package com.allatia.yaqi.http.bean;

/**
 * Request body of the name / ID card / phone check.
 */
public class ThreeBean {

    public String username;
    public String card;
    public String phone;
}
