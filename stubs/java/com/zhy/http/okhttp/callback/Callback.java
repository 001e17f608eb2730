// Stand-in for the okhttputils library (not served here): receives a request's outcome on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns a successful response into the result; runs on a worker thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Transport failure, an HTTP error status (the message ends in ": <status>") or a parse failure. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
