package com.allatia.yaqi.webSocket;

import com.allatia.yaqi.utils.LoggUtil;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket client whose close and error callbacks both notify the listener and then call
 * reconnect, so an attached listener hears about every drop.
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
        reconnect();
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
        // Same notification as onClose, so one failure may reach the listener through both
        // callbacks.
        if (onConnectListener != null) {
            onConnectListener.onConnectListener();
        }
        reconnect();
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
