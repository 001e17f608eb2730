/*
 * Pairs what a withdrawal application presenter offers (PV: a request plus success and failure
 * responses) with the single request method its network model implements (M).
 */
package com.allatia.yaqi.ui.withdrawal.contract;

import java.util.Map;

public class ApplyEncashmentContract
{
    public interface PV
    {
        void requestApplyEncashment(Map <String, Object> params);

        void responseApplyEncashmentData(String applyEncashmentResult);

        void responseApplyEncashmentFail();
    }

    public interface M
    {
        void requestApplyEncashment(Map <String, Object> applyEncashmentParams);
    }
}
