/*
 * Defines the two sides of the member-info lookup: the model sends the parameter map, and the
 * presenter both starts the request and receives the resulting FindMemberInfoData.
 */
package com.allatia.yaqi.ui.home.contract;

import com.allatia.yaqi.ui.home.bean.FindMemberInfoData;

import java.util.Map;

public class FindMemberInfoContract {

    public interface M {
        void requestFindMemberInfo(Map<String, Object> parames);
    }

    public interface PV{
        void requestFindMemberInfo(Map<String, Object> parames);
        void responseFindMemberInfoData(FindMemberInfoData findMemberInfoData);
    }
}
