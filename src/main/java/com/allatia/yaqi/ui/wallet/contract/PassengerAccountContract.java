/*
 * Pairs the passenger account request with its answer, which reuses DriverInfoBean.
 * PassengerAccountEngine implements M and replies through responsePassengerAccountData.
 */
package com.allatia.yaqi.ui.wallet.contract;

import com.allatia.yaqi.bean.DriverInfoBean;

/**
 * @title: 乘客钱包
 */

public class PassengerAccountContract {

    public interface PV{
        void requestPassengerAccount(String userId,String tenantId,String personId);
        void responsePassengerAccountData(boolean success, DriverInfoBean driverInfoBean);
    }

    public interface M{
        void requestPassengerAccount(String userId,String tenantId,String personId);
    }

}
