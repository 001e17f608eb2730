package com.allatia.yaqi.webSocket;

import com.allatia.yaqi.utils.LoggUtil;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Passenger-side client with no listener; it calls reconnect on both close and error.
 */
public class PassengerSocketClient extends WebSocketClient {

    public PassengerSocketClient(URI serverURI) {
        super(serverURI);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LoggUtil.e("websocket--乘客--->onOpen---->");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LoggUtil.e("websocket--乘客--->onClose---->" + reason);
        // Every close, remote or local, leads to a reconnect attempt.
        reconnect();
    }

    @Override
    public void onMessage(String message) {
        LoggUtil.e("websocket--乘客--->onMessage---->" + message);
    }

    @Override
    public void onMessage(ByteBuffer message) {
        LoggUtil.e("websocket--乘客--->onMessage---->" + message);
    }

    @Override
    public void onError(Exception ex) {
        reconnect();
        LoggUtil.e("websocket--乘客--->onError---->" + ex.getMessage());
    }
}
