/*
 * PV asks for user info with ids, type name, platform and a token, and receives a success flag
 * with the UserInfo; M takes the same five arguments.
 */
package com.allatia.yaqi.ui.mine.contract;

import com.allatia.yaqi.http.bean.UserInfo;

public class UserInfoContract {
    public interface PV{
        void responseData(boolean isSuccess , UserInfo userInfo);
        void requestUserInfo(String userid,String tenantid,String typename,String platform,String token);
    }

    public interface M{
        void requestUserInfo(String userid,String tenantid,String typename,String platform,String token);
    }
}
