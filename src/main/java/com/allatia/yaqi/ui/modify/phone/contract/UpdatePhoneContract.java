/*
 * Splits the phone-number update into M, which sends the request, and PV, which starts it and
 * receives a BaseBean reply or a failure notice.
 */
package com.allatia.yaqi.ui.modify.phone.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

public class UpdatePhoneContract {

    public interface M{
        void updatePhone(Map<String,Object> paramsMap);
    }

    public interface PV{
        void updatePhone(Map<String,Object> paramsMap);
        void responseUpdatePhoneData(BaseBean bean);
        void responseUpdatePhoneFail();
    }
}
