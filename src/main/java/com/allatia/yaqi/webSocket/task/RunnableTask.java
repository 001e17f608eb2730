/*
 * Reports the driver's current location to the server on every timer tick by sending JSON over the
 * driver socket client. Each run reads the latest coordinates from the UpdateDriverLocationUtil
 * singleton. It packs them with App.cityCode and this task's order id and scene into a
 * SendSocketData, serializes that with FastJsonUtil and sends the result. Runs that have no open
 * connection or no coordinates send nothing.
 */
package com.allatia.yaqi.webSocket.task;

import android.text.TextUtils;

import com.allatia.yaqi.app.App;
import com.allatia.yaqi.bean.UpdateDriverLocationData;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.UpdateDriverLocationUtil;
import com.allatia.yaqi.webSocket.DriverSocketClient;
import com.allatia.yaqi.webSocket.bean.SendSocketData;

import java.util.TimerTask;

/**
 * Description : 发送数据周期任务
 */
public class RunnableTask  extends TimerTask {
    //司机socket客户端
    private DriverSocketClient client;
    //订单id
    private String orderId;
    //场景
    private int scene = 1;

    /**
     * The client is fixed when the task is built. Every run checks it again, because the task is
     * never given a new one.
     */
    public RunnableTask(DriverSocketClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // TimerTask runs this on the Timer's own background thread, not the UI thread.
        sendData();
    }


    /**
     *向服务端上报地理位置信息
     */
    private void sendData() {
        // A missing or closed connection just skips this tick. The timer keeps firing, so a later
        // tick sends once the socket is open.
        if (client == null || !client.isOpen()) {
            return;
        }
        SendSocketData sendSocketData = new SendSocketData();
        sendSocketData.setAreaId(App.cityCode);
        UpdateDriverLocationData updateDriverLocationData = UpdateDriverLocationUtil.getInstance().getData();
        // If either coordinate is empty, nothing is sent, so the server never receives a
        // half-filled position.
        if (TextUtils.isEmpty(updateDriverLocationData.getLatitude())||TextUtils.isEmpty(updateDriverLocationData.getLongitude())){
            return;
        }
        sendSocketData.setLatitude(updateDriverLocationData.getLatitude());
        sendSocketData.setLongitude(updateDriverLocationData.getLongitude());
        sendSocketData.setOrderId(orderId);
        sendSocketData.setScene(scene);

        String jsonString = FastJsonUtil.toJsonString(sendSocketData);
        client.send(jsonString);
    }
}
