/*
 * Callback contract with separate success, error and failure paths; onError also receives the
 * OkHttp Call.
 */
package com.allatia.yaqi.store.callback;

import okhttp3.Call;

public interface HttpCallBack {

    void onSuccess(String json,int id);

    void onError(Call call, Exception e,int id);

    void onFailed();

}
