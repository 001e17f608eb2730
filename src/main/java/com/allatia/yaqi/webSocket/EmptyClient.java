/*
 * WebSocket client for the driver connection that logs its events, reports a successful open to an
 * optional listener, and rebuilds the connection after any close while DriverWebSocketManager
 * still holds an order id.
 */
package com.allatia.yaqi.webSocket;

import android.text.TextUtils;

import com.allatia.yaqi.utils.LoggUtil;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

public class EmptyClient extends WebSocketClient {

    /**
     * 连接监听
     */
    private OnOpenListener onOpenListener;

    /**
     * Lets a caller choose the protocol draft; the one-argument form uses the library default.
     */
    public EmptyClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
    }

    public EmptyClient(URI serverURI) {
        super(serverURI);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        if (onOpenListener != null) {
            onOpenListener.onOpenListener();
        }
        LoggUtil.e("websocket--onOpen-->" + handshakedata.getHttpStatusMessage());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LoggUtil.e("websocket--onClose-->" + reason);
        // autoStop nulls the manager's client first; without that, startConnect would see a held
        // client and skip building a new one.
        if (!TextUtils.isEmpty(DriverWebSocketManager.getInstance().getOrderId())) {
            DriverWebSocketManager.getInstance().autoStop();
            DriverWebSocketManager.getInstance().startConnect();
        }
    }

    @Override
    public void onMessage(String message) {
        LoggUtil.e("websocket--onMessage-->" + message);
        if (!TextUtils.isEmpty(message)) {
            message.startsWith("{");
        }
    }

    @Override
    public void onMessage(ByteBuffer message) {
        System.out.println("received ByteBuffer");
    }

    @Override
    public void onError(Exception ex) {
        LoggUtil.e("websocket--onError-->" + ex.getMessage());
    }

    /**
     * 自定义接口
     */
    public interface OnOpenListener {
        void onOpenListener();
    }

    /**
     * Read at open time, so a listener set after the open completes is not called for that
     * connection.
     */
    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }
}
