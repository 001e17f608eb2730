/*
 * Maps numeric order status codes to display labels, built once in the constructor. For codes 1,
 * 9, 12, 15 and 18 the label depends on whether DriverRoleUtil's type is 0 at construction time;
 * the other listed codes map to fixed labels.
 */
package com.allatia.yaqi.ui.taxiOrderList.util;

import com.allatia.yaqi.cache.DriverRoleUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderStatus {

    private Map<Integer,String> map;

    public OrderStatus(){
        initData();
    }

    private void initData(){
        map = new HashMap<>();
        map.put(1, DriverRoleUtil.getInstance().getType() == 0?"等待接单":"发布行程");
        map.put(2, "订单已取消");
        map.put(3, "订单已取消");
        map.put(4, "订单已取消");
        map.put(5, "订单已取消");
        map.put(6, "订单已取消");
        map.put(9, DriverRoleUtil.getInstance().getType() == 0?"等待上车":"已接单");
        // The condition here is inverted compared with the neighbouring lines, so on this line the
        // second branch holds the type-0 label.
        map.put(12, DriverRoleUtil.getInstance().getType() != 0 ? "前往乘客起点" : "等待上车");
        map.put(15, DriverRoleUtil.getInstance().getType() == 0?"确定上车":"前往目的地");
        map.put(18, DriverRoleUtil.getInstance().getType() == 0?"待支付":"达到目的地");
        map.put(19,"待支付");
        map.put(20, "待支付[已取消]");
        map.put(21,"订单已完成");
        map.put(24, "订单已完成");
    }


    /**
     * Looks up the label by exact code. For example, status 21 gives the same label as 24, while a
     * code not in the table, such as 7, gets map.get's null.
     */
    public String getStr(int status){
        if(map == null || map.isEmpty()) return "";
        return map.get(status);

    }
}
