// Stand-in for the WsManager library (not served here): one okhttp websocket that reports to a
// WsStatusListener on the main looper and, if asked, reconnects with a growing delay (1 s .. 30 s)
// until stopConnect.
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WsManager {
    private final String wsUrl;
    private final boolean needReconnect;
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable reconnect = this::connect;
    private WsStatusListener listener;
    private volatile WebSocket webSocket;
    private volatile boolean connected;
    private boolean stopped = true;
    private int attempts;

    private WsManager(Builder b) {
        wsUrl = b.wsUrl;
        needReconnect = b.needReconnect;
        client = b.client != null ? b.client : new OkHttpClient();
    }

    public boolean isWsConnected() {
        return connected;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        this.listener = listener;
    }

    public synchronized void startConnect() {
        stopped = false;
        attempts = 0;
        connect();
    }

    /** Closes the socket and gives up reconnecting. */
    public synchronized void stopConnect() {
        stopped = true;
        main.removeCallbacks(reconnect);
        if (webSocket != null) {
            if (!webSocket.close(1000, "normal close")) webSocket.cancel();
            webSocket = null;
        }
        connected = false;
    }

    private synchronized void connect() {
        if (stopped || connected) return;
        if (webSocket != null) webSocket.cancel();
        try {
            webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new Listener());
        } catch (RuntimeException e) {
            // A malformed url: reported as a failure, never retried.
            main.post(() -> {
                if (listener != null) listener.onFailure(e, null);
            });
        }
    }

    private synchronized void retry(WebSocket ws) {
        if (ws != webSocket) return;
        connected = false;
        webSocket = null;
        if (!needReconnect || stopped) return;
        long delay = Math.min(1000L << Math.min(attempts++, 5), 30_000L);
        main.post(() -> {
            if (listener != null && !stopped) listener.onReconnect();
        });
        main.postDelayed(reconnect, delay);
    }

    /** Events of a socket this manager has dropped are not reported. */
    private void post(WebSocket ws, Runnable r) {
        if (ws != webSocket) return;
        main.post(() -> {
            if (listener != null) r.run();
        });
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            connected = true;
            attempts = 0;
            post(ws, () -> listener.onOpen(response));
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            post(ws, () -> listener.onMessage(text));
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            post(ws, () -> listener.onMessage(bytes));
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            post(ws, () -> listener.onClosing(code, reason));
            ws.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            post(ws, () -> listener.onClosed(code, reason));
            retry(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            post(ws, () -> listener.onFailure(t, response));
            retry(ws);
        }
    }

    public static class Builder {
        private String wsUrl;
        private boolean needReconnect = true;
        private OkHttpClient client;

        /**
         * The context is not kept in this stub, so a connect never checks the network first,
         * unlike the library, which keeps it to test whether the device is online before
         * connecting.
         */
        public Builder(Context context) {
        }

        public Builder wsUrl(String url) {
            this.wsUrl = url;
            return this;
        }

        public Builder needReconnect(boolean need) {
            this.needReconnect = need;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
