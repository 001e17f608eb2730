/*
 * Receives an upload response. Gson's SerializedName maps hyphenated keys such as image-height
 * onto Java fields, because hyphens cannot appear in identifiers.
 */
package com.allatia.yaqi.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * UPYUN 图片上传的路径
 */

public class UPYUNBean {

    public int code;
    public String url;
    public int time;
    @SerializedName("image-height")
    public int imageheight;
    @SerializedName("image-width")
    public int imagewidth;
    @SerializedName("image-frames")
    public int imageframes;
    @SerializedName("image-type")
    public String imagetype;
    public int file_size;
    public String message;
    public String mimetype;
}
