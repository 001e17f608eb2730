/*
 * Pairs the driver account request with its answer: DriverAccountEngine implements M and reports
 * back through responseDriverAccountData with a success flag and a bean or null.
 */
package com.allatia.yaqi.ui.wallet.contract;

import com.allatia.yaqi.bean.DriverInfoBean;

/**
 * @title: 司机钱包
 */

public class DriverAccountContract {

    public interface PV{
        void requestDriverAccount(String userId,String tenantId,String personId);
        void responseDriverAccountData(boolean success, DriverInfoBean driverInfoBean);
    }

    public interface M{
        void requestDriverAccount(String userId,String tenantId,String personId);
    }

}
