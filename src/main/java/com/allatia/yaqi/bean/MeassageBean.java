/*
 * Holds the four share fields (title, content, link and picture), each a public String that stays
 * null until set.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class MeassageBean implements Serializable {

    /**
     * shareTitle : 2345678
     * shareContent : 2345678
     * shareUrl : 2345678
     * sharePicture : 2345678
     */

    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String sharePicture;
}
