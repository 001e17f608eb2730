/*
 * Pairs M, which sends a verification code request, with PV, which forwards the call and takes
 * back either the decoded VerificationCodeData or a failure signal with no detail.
 */
package com.allatia.yaqi.ui.modify.phone.contract;

import com.allatia.yaqi.ui.modify.phone.bean.VerificationCodeData;

import java.util.Map;

public class SendVerificationCodeContract {

    public interface M{
        void sendVerificationCode(Map<String,Object> paramsMap);
    }

    public interface PV{
        void sendVerificationCode(Map<String,Object> paramsMap);
        void responseSendVerificationCodeData(VerificationCodeData verificationCodeData);
        void responseSendVerificationCodeFail();
    }
}
