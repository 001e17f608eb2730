/*
 * Declares the two sides of the phone three-factor check. M issues the request, and PV starts it
 * and then receives the parsed ThreeAuthBean or a failure signal.
 */
package com.allatia.yaqi.ui.modify.phone.contract;

import com.allatia.yaqi.bean.ThreeAuthBean;

import java.util.Map;

public class ModifyPhoneAuthContract {

    public interface M{
        void checkPhoneAuth(Map<String,Object> paramsMap);
    }

    public interface PV{
        void checkPhoneAuth(Map<String,Object> paramsMap);
        void responseModifyPhoneAuthData(ThreeAuthBean threeAuthBean);
        void responseModifyPhoneAuthFail();
    }
}
