/*
 * Declares both sides of fetching passenger data: PV requests it by tenant, user and person id and
 * receives a success flag with a BaseBean, and M performs the fetch.
 */
package com.allatia.yaqi.ui.setting.contract;

import com.allatia.yaqi.base.BaseBean;

/**
 * Model层和Presenter层的接口
 * */
public class FetchPassengerInfoContract
{
    public interface PV {

        void requestPassengerInfo(String tenantId,String userId,String personId);//请求数据
        void responsePassengerData(boolean isSuccess, BaseBean baseBean);//返回数据

    }

    public interface M {

        void requestPassengerInfo(String tenantId,String userId,String personId);//请求数据

    }

}
