package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds two separate point lists, and either may be null when absent.
 */
public class GetDriverLocationBean implements Serializable {
    public List<ToDestinationBean> toDestination;
    public List<DriverToMemberBean> driverToMember;

    /**
     * Coordinates and type are Strings here, so parse them before plotting or comparing.
     */
    public static class ToDestinationBean  implements Serializable{
        public String tenantid;//			string	租户id
        public String locationId;//			string	定位id
        public String orderId;//		string	订单号
        public String longitude;//			string	经度
        public String latitude;//			string	纬度
        public String type;//	            int	订单类型
        public String lastupdateduserid;//		string	最后更新用户ID
        /**
         * Per the note, "N" marks a live row. The value is compared as text.
         */
        public String deleted;//		string	是否删除标记  默认值：N
        public String createdstamp;//	string	创建时间
        public String lastupdatedstamp;//		string	最后更新时间
        public String locationDate;//		string	定位时间
        public String createduserid;//			string	创建用户ID
    }

    /**
     * Has the same fields as ToDestinationBean but is a separate type. Change both together so the
     * two lists keep the same shape.
     */
    public static class DriverToMemberBean  implements Serializable{
        public String tenantid;//		string	租户id
        public String locationId;//		string	定位id
        public String orderId;//		order_id	string	订单号
        public String longitude;//		string	经度
        public String latitude;//			string	纬度
        public String type;//	            int	订单类型
        public String lastupdateduserid;//			string	最后更新用户ID
        public String deleted;//		string	是否删除标记  默认值：N
        public String createdstamp;//	string	创建时间
        public String lastupdatedstamp;//			string	更新时间
        public String locationDate;//		string	定位时间
        public String createduserid;//			string	创建用户ID
    }
}
