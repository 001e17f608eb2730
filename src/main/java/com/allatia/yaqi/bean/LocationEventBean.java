package com.allatia.yaqi.bean;

/** Event payload asking the location service to act. */
public class LocationEventBean {
    private String type;
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
