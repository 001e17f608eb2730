package com.allatia.yaqi.bean;

/** One fee row of a fare breakdown: label and amount text. */
public class FeeBean {
    public String name;
    public String price;

    public FeeBean(String name, String price) {
        this.name = name;
        this.price = price;
    }
}
