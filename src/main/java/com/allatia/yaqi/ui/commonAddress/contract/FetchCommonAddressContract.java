/*
 * Declares both halves of the common-address fetch: PV sends the request and receives the result,
 * and M only performs the request.
 */
package com.allatia.yaqi.ui.commonAddress.contract;

import android.app.Activity;

public class FetchCommonAddressContract{
    public interface PV{
        void requestCommonAddress(Activity activity, String userId, String tenantId);
        void responseCommonAddress(boolean isSuccess, String data);
    }

    public interface M{
        void requestCommonAddress(Activity activity, String userId, String tenantId);
    }
}
