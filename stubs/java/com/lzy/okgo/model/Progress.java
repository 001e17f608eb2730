// Stand-in for the OkGo library (not served here): the state of one download.
package com.lzy.okgo.model;

public class Progress {
    /** Share done, 0 to 1 (0 while the total size is unknown). */
    public volatile float fraction;
    /** Why the download failed, or null. */
    public volatile Throwable exception;
}
