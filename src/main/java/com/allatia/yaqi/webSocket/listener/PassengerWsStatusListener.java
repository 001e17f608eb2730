package com.allatia.yaqi.webSocket.listener;

import com.allatia.yaqi.utils.LoggUtil;
import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.Response;

/**
 * Description : 乘客webSocket状态监听 — logs the passenger socket's events, like
 * DriverWsStatusListener; it keeps no state and never reconnects or closes the socket itself.
 */
public class PassengerWsStatusListener extends WsStatusListener {

    @Override
    public void onOpen(Response response) {
        super.onOpen(response);
        LoggUtil.e("passenger---websocket---onOpen--->" + response);
    }

    @Override
    public void onMessage(String text) {
        super.onMessage(text);
        LoggUtil.e("passenger---websocket---onMessage--->" + text);
    }

    @Override
    public void onClosed(int code, String reason) {
        super.onClosed(code, reason);
        LoggUtil.e("passenger---websocket---onClosed--->" + code);
    }

    @Override
    public void onFailure(Throwable t, Response response) {
        super.onFailure(t, response);
        LoggUtil.e("passenger---websocket---onFailure--->" + t.getMessage());
    }
}
