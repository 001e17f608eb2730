/*
 * Holds one image entry in public fields; all times are Strings, and imageType and imageStatus are
 * typed Object, so check the runtime type before casting.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class WelfareBean implements Serializable {

    public String tenantid;
    public String imageId;
    public Object imageType;
    public String imageTitle;
    public String imageText;
    public String startTime;
    public String endTime;
    public String publishTime;
    public String createduserid;
    public String createdstamp;
    public String lastupdateduserid;
    public String lastupdatedstamp;
    public Object imageStatus;
    public String deleted;
    public String iconUrl;
    public String imageUrl;
}
