// Stand-in for the UPYUN upload SDK (not served here): told once an upload is over.
package com.upyun.library.listener;

public interface UpCompleteListener {
    /** result: the server's reply on success, else what went wrong. */
    void onComplete(boolean isSuccess, String result);
}
