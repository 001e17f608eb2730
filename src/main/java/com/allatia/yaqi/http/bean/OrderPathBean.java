/*
 * Holds a key, an order sn, a push type and a list of path strings.
 */
package com.allatia.yaqi.http.bean;

import java.util.List;

public class OrderPathBean {

    public String key;
    public String orderSn;
    public String pushType;
    public List<String> path;

}
