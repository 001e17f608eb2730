// Stand-in for the UPYUN upload SDK (not served here): told how much of an upload is sent.
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWritten, long contentLength);
}
