package com.allatia.yaqi.webSocket;

import com.allatia.yaqi.utils.LoggUtil;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket client whose close callback notifies the listener and then reconnects from a new
 * thread (the library refuses a reconnect from its own threads). An error that ends the
 * connection is followed by a close, so an attached listener hears about every drop once.
 */
public class DriverSocketClient extends WebSocketClient {

    private OnConnectListener onConnectListener;

    public DriverSocketClient(URI serverURI) {
        super(serverURI);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LoggUtil.e("websocket--onOpen---->");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // The listener is optional and runs before reconnect is started.
        if (onConnectListener != null) {
            onConnectListener.onConnectListener();
        }
        new Thread(this::reconnect).start();
        LoggUtil.e("websocket--onClose---->" + reason);
    }

    @Override
    public void onMessage(String message) {
        LoggUtil.e("websocket--onMessage---->" + message);
    }

    @Override
    public void onMessage(ByteBuffer message) {
        LoggUtil.e("websocket--onMessage---->" + message);
    }

    @Override
    public void onError(Exception ex) {
        LoggUtil.e("websocket--onError---->" + ex.getMessage());
    }

    /**
     * 自定义接口
     */
    public interface OnConnectListener {
        void onConnectListener();
    }

    public void setOnConnectListener(OnConnectListener onConnectListener) {
        this.onConnectListener = onConnectListener;
    }
}
