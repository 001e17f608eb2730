/*
 * Links the user-info model to its presenter: the parameter map goes out, and the parsed UserInfo
 * is delivered back through responseUserInfoData.
 */
package com.allatia.yaqi.ui.home.contract;

import com.allatia.yaqi.http.bean.UserInfo;

import java.util.Map;

public class GetUserInfoContract {

    public interface M {
        void requestUserInfo(Map<String, Object> parames);
    }

    public interface PV{
        void requestUserInfo(Map<String, Object> parames);
        void responseUserInfoData(UserInfo userInfo);
    }
}
