package com.allatia.yaqi.webSocket;

import com.allatia.yaqi.utils.LoggUtil;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Passenger-side client with no listener; it reconnects after a close that was not a normal one,
 * from a new thread (the library refuses a reconnect from its own threads). An error that ends
 * the connection is followed by a close.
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
        // A normal close (close() here, or the server's) stays closed; any other close reconnects.
        if (code != CloseFrame.NORMAL) {
            new Thread(this::reconnect).start();
        }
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
        LoggUtil.e("websocket--乘客--->onError---->" + ex.getMessage());
    }
}
