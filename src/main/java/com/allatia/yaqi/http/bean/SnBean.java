/*
 * Wraps a single sn string, which toString prints quoted.
 */
package com.allatia.yaqi.http.bean;

public class SnBean {
    public String sn;

    @Override
    public String toString() {
        return "SnBean{" +
                "sn='" + sn + '\'' +
                '}';
    }
}
