/*
 * Same split for loading user info: M only takes the request map, and PV adds the responses that
 * carry PersonalInfoData or signal failure.
 */
package com.allatia.yaqi.ui.personalInfo.contract;

import com.allatia.yaqi.ui.personalInfo.bean.PersonalInfoData;

import java.util.Map;

public class UserInfoContract {
    public interface M{
        void requestUserInfo(Map<String, Object> map);
    }

    public interface PV{
        void requestUserInfo(Map<String, Object> map);
        void responseUserInfoData(PersonalInfoData personalInfoData);
        void responseUserInfoFail();
    }
}
