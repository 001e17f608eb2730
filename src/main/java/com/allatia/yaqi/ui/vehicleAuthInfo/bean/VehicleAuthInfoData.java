package com.allatia.yaqi.ui.vehicleAuthInfo.bean;

/** One item of the vehicle-certification list, told apart by tag. */
public class VehicleAuthInfoData {
    private int tag;
    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
}
