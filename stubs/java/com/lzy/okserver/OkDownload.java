// Stand-in for the OkServer download manager (not served here): download tasks by tag, run on a
// small pool in priority order, saved to the app's download folder.
package com.lzy.okserver;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class OkDownload {
    private static final Map<String, DownloadTask> TASKS = new ConcurrentHashMap<>();
    /** Three downloads at a time; waiting ones start by priority (DownloadTask is Comparable). */
    public static final ThreadPoolExecutor EXECUTOR =
            new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<>());

    private OkDownload() {
    }

    /** The task known under tag, or a new one downloading request into the download folder. */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        DownloadTask task = TASKS.get(tag);
        return task != null ? task : new DownloadTask(tag, request, folder());
    }

    /** Keeps the task findable under its tag. */
    public static void save(DownloadTask task) {
        TASKS.put(task.tag, task);
    }

    private static File folder() {
        Context c = OkGo.getInstance().getContext() != null ? OkGo.getInstance().getContext() : Utils.getApp();
        File dir = c.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(c.getFilesDir(), "download");
    }
}
