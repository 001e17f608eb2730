package com.allatia.yaqi.bean;

/** Text of the top header of the city picker (the current city). */
public class CityTopHeaderBean {
    private final String txt;

    public CityTopHeaderBean(String txt) { this.txt = txt; }

    public String getTxt() { return txt; }
}
