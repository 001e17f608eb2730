/*
 * Plain bean for an outgoing order-websocket frame. Bean-based JSON serializers read its getter
 * and setter pairs, so renaming one changes the key sent in the frame.
 */
package com.allatia.yaqi.webSocket.bean;

/**
 * Frame sent to the order websocket: {"areaId","latitude","longitude","orderId","scene"}.
 */
public class SendSocketData {

    private String areaId;
    /**
     * Coordinates are carried as strings, so the caller decides their decimal formatting before
     * sending.
     */
    private String latitude;
    private String longitude;
    private String orderId;
    /**
     * scene is a primitive int, so an unset value goes out as 0; with fastjson's defaults, unset
     * String fields are null and are left out of the JSON.
     */
    private int scene;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
