/*
 * Groups the two interfaces for loading a driver's vehicle authentication data. M performs the
 * request, and PV both starts the request and receives the result, either as an ActivityListBean
 * or as a failure call.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo.contract;

import com.allatia.yaqi.bean.ActivityListBean;

import java.util.Map;

/**
 * 司机车辆认证信息
 */
public class DriverVehicleAuthInfoContract {

    public interface M{

        /**
         * 获取司机车辆认证信息
         * @param params
         */
        public void requestDriverVehicleAuthInfo(Map<String,Object> params);
    }

    public interface PV{

        /**
         * 获取司机车辆认证信息
         * @param params
         */
        public void requestDriverVehicleAuthInfo(Map<String,Object> params);


        /**
         * 请求司机车辆认证信息数据返回
         * @param bean
         */
        public void responseDriverVehicleAuthInfoData(ActivityListBean bean);

        /**
         * 请求司机车辆认证信息失败
         */
        public void responseDriverVehicleAuthInfoFail();
    }
}
