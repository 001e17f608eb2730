/*
 * Manages the passenger-side connection for one order through WsManager over one shared
 * OkHttpClient. setOrderId must come before startConnect, which stops any previous manager and
 * builds a new one with reconnect enabled for a URL ending in the order id plus "_member".
 * stopConnect stops it and clears the order id.
 */
package com.allatia.yaqi.webSocket;

import android.text.TextUtils;

import com.allatia.yaqi.app.App;
import com.allatia.yaqi.constant.Constant;
import com.allatia.yaqi.webSocket.listener.PassengerWsStatusListener;
import com.rabtman.wsmanager.WsManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PassengerWebSocketManager {

    private WsManager wsManager;

    private OkHttpClient okHttpClient;

    //当前websocket的订单的id
    private String orderId;

    private static class Holder {
        private static final PassengerWebSocketManager instance = new PassengerWebSocketManager();
    }

    public static PassengerWebSocketManager getInstance() {
        return Holder.instance;
    }

    private PassengerWebSocketManager() {
        initWebSocket();
    }

    public synchronized void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private void initWebSocket() {
        // Built once in the constructor and shared by every WsManager created later; it pings
        // every five seconds and retries failed connections.
        okHttpClient = new OkHttpClient()
                .newBuilder()
                .pingInterval(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * 开启连接
     */
    public synchronized void startConnect() {
        if (!TextUtils.isEmpty(orderId)) {
            String url = Constant.WEB_SOCKET_URL + orderId + "_member";
            // Stopping the old manager first keeps only one live connection when startConnect is
            // called again, even for the same order.
            if (wsManager != null) {
                wsManager.stopConnect();
            }
            wsManager = new WsManager.Builder(App.getContext())
                    .wsUrl(url)
                    .needReconnect(true)
                    .client(okHttpClient)
                    .build();
            if (!wsManager.isWsConnected()) {
                PassengerWsStatusListener listener = new PassengerWsStatusListener();
                wsManager.setWsStatusListener(listener);
                wsManager.startConnect();
            }
        }
    }

    /**
     * 结束连接
     */
    public synchronized void stopConnect() {
        // With no manager held, the order id is left unchanged.
        if (wsManager != null) {
            //关闭连接
            wsManager.stopConnect();
            wsManager = null;
            //把订单id设置为空
            orderId = "";
        }
    }

}
