/*
 * Runs the same driver-side connection and five-second location loop as DriverWebSocketManager, as
 * a separate singleton with its own state, and adds a watchdog. When startConnect builds a client
 * it also starts a java.util.Timer that every eight seconds closes that client if it is still not
 * open, and cancels itself once the manager holds a different client or none. Uploads follow the
 * same chain of timers: startConnect arms the first, and sendMessage rearms it on every path while
 * a client is held.
 */
package com.allatia.yaqi.webSocket;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.allatia.yaqi.app.App;
import com.allatia.yaqi.bean.UpdateDriverLocationData;
import com.allatia.yaqi.constant.Constant;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.UpdateDriverLocationUtil;
import com.allatia.yaqi.webSocket.bean.SendSocketData;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 司机端的websocket，如果没有订单id，那么就不进行连接
 */
public class DriverWebSocketManager1 {

    //当前websocket的订单的id
    private String orderId;

    /**
     * Null when disconnected; startConnect builds a client only while this is null, and the
     * watchdog compares against it to decide whether it is still current.
     */
    private EmptyClient emptyClient;

    //上传经纬度的场景
    private int scene = -1;

    private static class Holder {
        private static final DriverWebSocketManager1 instance = new DriverWebSocketManager1();
    }

    public static DriverWebSocketManager1 getInstance() {
        return Holder.instance;
    }

    private DriverWebSocketManager1() {
    }

    public synchronized void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    //连接
    public synchronized void startConnect() {
        // An empty order id means no connection at all, and a held client makes the call a no-op.
        if (!TextUtils.isEmpty(orderId)) {
            if (emptyClient == null) {
                String url = Constant.WEB_SOCKET_URL + orderId + "_driver";
                try {
                    emptyClient = new EmptyClient(new URI(url));
                    emptyClient.connect();
                    LoggUtil.e("又重新调用了连接方法");
                    // Captured so the watchdog keeps checking the client it was made for, even
                    // after the field is replaced.
                    final EmptyClient client = emptyClient;
                    final Timer timer=new Timer();
                    // First check eight seconds after connecting, then every eight seconds, on the
                    // timer's own thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Locks the manager so the comparison sees the same field that
                            // startConnect, stopConnect and autoStop change under that lock.
                            synchronized (DriverWebSocketManager1.this) {
                                // A replaced or cleared client means this watchdog is stale, so it
                                // stops its own timer; a current client that is not open is closed
                                // instead.
                                if (client != emptyClient) {
                                    timer.cancel();
                                } else if (!client.isOpen()) {
                                    client.close();
                                }
                            }
                        }
                    },8000,8000);
                } catch (URISyntaxException e) {
                    // If the URI fails, neither a client nor a watchdog exists; the upload timer
                    // below still starts but ends at its first tick because the field is null.
                    e.printStackTrace();
                }
                initTimer();
                LoggUtil.e("websocket的值请求的地址---->" + url);
            }
        }
    }

    //结束连接
    public synchronized void stopConnect() {
        if (emptyClient != null) {
            emptyClient.close();
        }
        // After this, setOrderId and startConnect are both needed before anything connects again.
        scene = 1;
        orderId = "";
        emptyClient = null;
    }

    /**
     * Drops the client only, keeping order id and scene so startConnect can reconnect to the same
     * order; the old watchdog cancels itself at its next check.
     */
    public synchronized void autoStop() {
        if (emptyClient != null) {
            emptyClient.close();
        }
        emptyClient = null;
    }

    public boolean isClose() {
        return emptyClient != null && emptyClient.isClosed();
    }

    private synchronized void sendMessage() {
        if (emptyClient != null) {
            SendSocketData sendSocketData = new SendSocketData();
            sendSocketData.setAreaId(App.cityCode);
            UpdateDriverLocationData updateDriverLocationData = UpdateDriverLocationUtil.getInstance().getData();
            if (!TextUtils.isEmpty(updateDriverLocationData.getLatitude()) && !TextUtils.isEmpty(updateDriverLocationData.getLongitude())) {
                sendSocketData.setLatitude(updateDriverLocationData.getLatitude());
                sendSocketData.setLongitude(updateDriverLocationData.getLongitude());
                sendSocketData.setOrderId(orderId);
                sendSocketData.setScene(scene);
                String json = FastJsonUtil.toJsonString(sendSocketData);
                // Nothing is sent while the socket is connecting or closed or the order id is
                // empty, yet the timer is rearmed so uploads resume later.
                if (emptyClient.isOpen() && !TextUtils.isEmpty(orderId)) {
                    LoggUtil.e("websocket上传json-->" + json);
                    emptyClient.send(json);
                    initTimer();
                } else {
                    LoggUtil.e("22222");
                    initTimer();
                }
            } else {
                LoggUtil.e("3333333");
                initTimer();
                ToastUtil.showToast("经纬度为空导致不能上传");
            }
        }
    }

    /**
     * 启动定时器，5s后上传一次自己的经纬度
     */
    public synchronized void initTimer() {
        // Five seconds with empty one-second ticks; onFinish runs sendMessage, which arms the next
        // timer.
        CountDownTimer countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                sendMessage();
            }
        };
        countDownTimer.start();
    }


    public synchronized String getOrderId() {
        return orderId;
    }
}
