// Stand-in for the OkGo library (not served here): receives a request's outcome on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class Callback<T> {

    /** Turns a 2xx okhttp response into the body; runs on a worker thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Transport failure, HTTP error status or conversion failure; the response has no body. */
    public void onError(Response<T> response) {
    }
}
