/*
 * Declares the interfaces linking the change-password engine, presenter and activity: M sends the
 * request, and PV also receives its outcome.
 */
package com.allatia.yaqi.ui.modify.pwd.contract;

import java.util.Map;

import org.json.JSONException;

public class ModifyPwdContract {
    public interface M{
        void requestModifyPwd(Map<String,Object> param);
    }

    public interface PV{
        void requestModifyPwd(Map<String,Object> param);
        void responseModifyPwdData(String response) throws JSONException;
        void responseModifyPwdFail();
    }
}
