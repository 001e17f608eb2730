/*
 * Holds a login result as four strings: head image, member id, username and token. toString prints
 * memberId without quotes, unlike the other three.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public String headImg;
    public String memberId;
    public String username;
    public String token;

    @Override
    public String toString() {
        return "LoginBean{" +
                "headImg='" + headImg + '\'' +
                ", memberId=" + memberId +
                ", username='" + username + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
