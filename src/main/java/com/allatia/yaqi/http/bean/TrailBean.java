/*
 * Wraps one LatLngBean position; toString defers to that object's own toString, or prints null
 * when unset.
 */
package com.allatia.yaqi.http.bean;

import com.allatia.yaqi.bean.LatLngBean;

public class TrailBean {

    public LatLngBean latelyPos;

    @Override
    public String toString() {
        return "TrailBean{" +
                "latelyPos=" + latelyPos +
                '}';
    }
}
