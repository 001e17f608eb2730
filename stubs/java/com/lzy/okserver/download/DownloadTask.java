// Stand-in for the OkServer download manager (not served here): downloads one GET request to a file,
// reporting start, progress (at most every 200 ms), error and finish to its listeners on the main looper.
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable, Comparable<DownloadTask> {
    private static final AtomicLong ORDER = new AtomicLong();

    public final String tag;
    private final GetRequest<File> request;
    private final File folder;
    private final Progress progress = new Progress();
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int priority;
    private long order;

    public DownloadTask(String tag, GetRequest<File> request, File folder) {
        this.tag = tag;
        this.request = request;
        this.folder = folder;
    }

    /** Higher starts first among waiting tasks. */
    public DownloadTask priority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadTask save() {
        OkDownload.save(this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.add(listener);
        return this;
    }

    public DownloadTask unRegister(DownloadListener listener) {
        listeners.remove(listener);
        return this;
    }

    public void start() {
        order = ORDER.incrementAndGet();
        OkDownload.EXECUTOR.execute(this);
    }

    @Override
    public int compareTo(DownloadTask o) {
        return priority != o.priority ? Integer.compare(o.priority, priority) : Long.compare(order, o.order);
    }

    @Override
    public void run() {
        progress.fraction = 0;
        progress.exception = null;
        notify(l -> l.onStart(progress));
        File file = null;
        try (Response response = request.newCall().execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP error, status : " + response.code());
            }
            // The file name comes only from the last path segment of the final URL, with the tag
            // as a fallback; OkServer first reads the name from a Content-Disposition header.
            String name = Uri.parse(response.request().url().toString()).getLastPathSegment();
            if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("cannot create " + folder);
            file = new File(folder, name == null || name.isEmpty() ? tag : name);
            long total = body.contentLength(), done = 0, lastReport = 0;
            // Each run writes the file from its first byte and deletes it on error, and onRemove
            // is never called; OkServer can pause, remove and resume a partial download with a
            // Range request.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        progress.fraction = total > 0 ? (float) done / total : 0;
                        notify(l -> l.onProgress(progress));
                    }
                }
            }
            progress.fraction = 1;
            notify(l -> l.onProgress(progress));
            final File downloaded = file;
            notify(l -> l.onFinish(downloaded, progress));
        } catch (Exception e) {
            if (file != null) file.delete();
            progress.exception = e;
            notify(l -> l.onError(progress));
        }
    }

    private interface Event {
        void on(DownloadListener l);
    }

    private void notify(Event e) {
        main.post(() -> {
            for (DownloadListener l : listeners) e.on(l);
        });
    }
}
