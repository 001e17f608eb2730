/*
 * Pairs the presenter-view and model sides of the account lookup, both able to start it. PV also
 * receives either the parsed UDouPayData or a detail-free failure.
 */
package com.allatia.yaqi.ui.payFare.contract;

import com.allatia.yaqi.ui.payFare.bean.UDouPayData;

import java.util.Map;

public class GetUDouAccountContract {

    public interface PV {

        void requestUDouAccount(Map<String, Object> map);

        void responseUDouAccountData(UDouPayData uDouPayData);

        void responseUDouAccountFail();

    }

    public interface M {

        void requestUDouAccount(Map<String, Object> map);
    }
}
