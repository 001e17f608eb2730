/*
 * Result callback used by BaseRequest: onSuccess receives the reply as T, and onFail receives an
 * error.
 */
package com.allatia.yaqi.net;

/**
 * 请求结果回调--返回bean对象
 */
public interface RequestCallBack<T> {
    void onSuccess(T response);
    void onFail(Exception e);
}
