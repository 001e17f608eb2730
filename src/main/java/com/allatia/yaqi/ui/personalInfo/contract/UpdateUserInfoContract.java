/*
 * Declares the pair of callback interfaces for updating personal-centre info: M only sends the
 * map, while PV also receives the success bean or a failure signal.
 */
package com.allatia.yaqi.ui.personalInfo.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

public class UpdateUserInfoContract {
    public interface M {
        void updateUserInfo(Map<String, Object> map);    //修改个人中心信息
    }

    public interface PV {
        void updateUserInfo(Map<String, Object> map);   //修改个人中心信息
        void responseUpdateUserInfoData(BaseBean baseBean);
        void responseUpdateUserInfoFail();
    }
}
