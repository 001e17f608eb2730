/*
 * Logs each driver WebSocket lifecycle event after the base listener has handled it. Every
 * override calls super first and then writes one error-level log line with what that event
 * carries: the open response, the text or binary message, the close code or the failure message.
 * The close reason is passed on to super but is not logged.
 */
package com.allatia.yaqi.webSocket.listener;

import com.allatia.yaqi.utils.LoggUtil;
import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.Response;

import okio.ByteString;

/**
 * Description : 司机webSocket状态监听
 */
public class DriverWsStatusListener extends WsStatusListener {
    @Override
    public void onOpen(Response response) {
        super.onOpen(response);
        LoggUtil.e("driver---websocket---onOpen--->"+response);
    }

    @Override
    public void onMessage(String text) {
        super.onMessage(text);
        LoggUtil.e("driver---websocket---onMessage--->"+text);

    }

    @Override
    public void onMessage(ByteString bytes) {
        super.onMessage(bytes);
        LoggUtil.e("driver---websocket---onMessage--->"+bytes);
    }

    @Override
    public void onReconnect() {
        super.onReconnect();
        LoggUtil.e("driver---websocket---onReconnect--->");
    }

    @Override
    public void onClosing(int code, String reason) {
        super.onClosing(code, reason);
        LoggUtil.e("driver---websocket---onClosing--->"+code);
    }

    @Override
    public void onClosed(int code, String reason) {
        super.onClosed(code, reason);
        LoggUtil.e("driver---websocket---onClosed--->"+code);
    }

    @Override
    public void onFailure(Throwable t, Response response) {
        super.onFailure(t, response);
        // The response can be null here, for example when the connection fails before any HTTP
        // reply arrives. It is logged only when it exists, and the throwable's message is always
        // logged.
        if (response!=null){
            LoggUtil.e("response-onFailure-msg---"+response.toString());
        }
        LoggUtil.e("driver-onFailure--websocket---onFailure--->错误message-->"+t.getMessage());

    }
}
