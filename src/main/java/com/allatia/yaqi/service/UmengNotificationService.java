/*
 * Turns each Umeng push payload into two effects: in-app broadcasts that let open screens react to
 * an order status, and a system notification whose tap opens a screen chosen by the same status.
 * onMessage parses the JSON body and reads the status and both order ids from its extra map. It
 * then sends any broadcasts, builds the tap Intent, and passes it to getNotification on Android
 * 8.0 and later or to showNotification below that. The id field is written at the start of
 * onMessage and read by both builders, so it must be set before either builder runs.
 */
package com.allatia.yaqi.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.activity.MessageDriverActivity;
import com.allatia.yaqi.ui.push.PushActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.utils.LoggUtil;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟推送消息 类
 * <p>
 * 根据推送的状态发送广播，并显示点击后跳转到对应界面的系统通知
 */

public class UmengNotificationService extends UmengMessageService {
    /**
     * Serves as both the notification id and the PendingIntent request code. It is rewritten on
     * every message, so each push gets its own notification and its own pending intent.
     */
    private int id;

    @Override
    public void onMessage(Context context, Intent intent) {
        long time = System.currentTimeMillis();
        // The cast keeps only the low 32 bits of the millisecond clock, so the value may be
        // negative. Two messages at least a millisecond apart still get different ids.
        id = (int) time;

        String message = intent.getStringExtra("body");
        LoggUtil.e("友盟推送json--->" + message);


        UMessage umsg = null;
        try {
            umsg = new UMessage(new JSONObject(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //你可以解析并获取自定义参数key-value
        Map<String, String> extra = umsg.extra;

        // All the branching below keys on this string. mid and did go into the tap Intent only for
        // the fixed-status branches that open MessageDriverActivity or OrdersActivity.
        String status = extra.get("status");

        String mid = extra.get("memberOrderId");

        String did = extra.get("driverOrderId");


        // Starts from an empty Intent, so a status that matches none of the branches below still
        // yields a notification, but its tap names no target activity.
        intent = new Intent();

        // statusId stays 0 when status is missing or not numeric, because Integer.parseInt throws
        // NumberFormatException for both. That keeps such messages out of the ">= 302" fallback
        // branch.
        Integer statusId = 0;
        try {
            statusId = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        // This chain and the one starting at the "1" check are independent: one status can send a
        // broadcast here and also pick the tap target there. For example, "302" sends
        // push_passenger_receive here, matches none of the fixed codes below, and with statusId
        // 302 ends in the PushActivity branch.
        if ("324".equals(status) || "424".equals(status)) {
            LoggUtil.e("324--推送鼓励->");

            Intent intent1 = new Intent("push_driver_connect_order");
            // The raw JSON body is passed unchanged, so receivers parse whatever fields they need.
            intent1.putExtra("push_driver_connect_order", message);
            sendBroadcast(intent1);


        }else if ("302".equals(status)|| "402".equals(status)||
                "303".equals(status)|| "403".equals(status)||
                "304".equals(status)|| "404".equals(status)||
                "305".equals(status)|| "405".equals(status)||
                "320".equals(status)|| "420".equals(status)||
                "321".equals(status)|| "421".equals(status)||
                "322".equals(status)|| "422".equals(status)||
                "323".equals(status)|| "423".equals(status)||
                "306".equals(status)|| "406".equals(status)


                ) {
            Intent intent1 = new Intent("push_passenger_receive");
            intent1.putExtra("push_passenger_receive", message);
            sendBroadcast(intent1);
        }

        // Each fixed status opens a specific screen with both order ids. The OrdersActivity
        // branches also put the status under "message" so that screen can tell which case opened
        // it.
        if ("1".equals(status)) {
            intent = new Intent(getApplicationContext(), MessageDriverActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            intent.putExtras(bundle);

        } else if ("3".equals(status)) {
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "3");
            intent.putExtras(bundle);
        } else if ("5".equals(status)) {
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "5");
            intent.putExtras(bundle);

            // Sent with no extras, so receivers learn only that the action happened. Status "4"
            // sends the same action.
            Intent result = new Intent("member_cancel");

            result.setAction("member_cancel");

            sendBroadcast(result);
        } else if ("4".equals(status)) {
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "4");
            intent.putExtras(bundle);

            Intent result = new Intent("member_cancel");
            result.setAction("member_cancel");
            sendBroadcast(result);
        } else if ("6".equals(status)) {
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "6");
            intent.putExtras(bundle);

            // Statuses 7 and 9 below share order_message, and 8 and 10 share driver_message; none
            // of these broadcasts carry the order ids.
            Intent result = new Intent("member_message");

            result.setAction("member_message");

            sendBroadcast(result);
        } else if ("7".equals(status)) {
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "7");
            intent.putExtras(bundle);
            Intent result = new Intent("order_message");

            result.setAction("order_message");

            sendBroadcast(result);
        } else if ("9".equals(status)) {
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "9");
            intent.putExtras(bundle);
            Intent result = new Intent("order_message");

            result.setAction("order_message");

            sendBroadcast(result);
        } else if ("8".equals(status)) {
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "8");
            intent.putExtras(bundle);

            Intent result = new Intent("driver_message");

            result.setAction("driver_message");

            sendBroadcast(result);
        } else if ("10".equals(status)) {
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "10");
            intent.putExtras(bundle);

            Intent result = new Intent("driver_message");

            result.setAction("driver_message");

            sendBroadcast(result);
        } else if ("100".equals(status)) {
            // Statuses "100" and "200" open OrdersActivity but send no broadcast.
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "100");
            intent.putExtras(bundle);
        } else if ("200".equals(status)) {
            intent = new Intent(getApplicationContext(), OrdersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("memberOrderId", mid);
            bundle.putString("driverOrderId", did);
            bundle.putString("message", "200");
            intent.putExtras(bundle);
        } else if ("301".equals(status) || "401".equals(status)) {//不处理
        } else if ((statusId >= 302)) {

            {
                //点击跳转
                LoggUtil.e("点击了推送----->");
                // Reached for any numeric status of at least 302 that is not one of the fixed
                // codes above, e.g. "324" after its broadcast, or "500". Statuses "301" and "401"
                // stop one branch earlier and keep the empty Intent.
                intent = new Intent(
                        getApplicationContext(), PushActivity.class);
                // PushActivity receives the whole JSON body under "pushMsg" rather than the parsed
                // fields.
                intent.putExtra("pushMsg", message);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }


        //显示通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LoggUtil.e("11111113333");

            // Both paths use the same Intent and id. The 8.0 path must post through a notification
            // channel, which the compat builder below does not set.
            getNotification(this, intent, umsg);
        } else {

            LoggUtil.e("556678");

            showNotification(umsg, intent);
        }
    }

    /**
     * 兼容适配8.0 Android O
     *
     * @param context
     * @param intent  弹出的消息界面跳转的Intent
     * @param entity
     */
    public void getNotification(Context context, Intent intent, UMessage entity) {
        // Creates the channel "channel_id" before posting, because on Android 8.0 and later a
        // notification whose channel does not exist is not shown.
        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = null;
            Notification.Builder builder = new Notification.Builder(this, "channel_id");
            //设置标题
            builder.setContentTitle(entity.title);
            //设置内容
            builder.setContentText(entity.text);
            //设置图标
            builder.setSmallIcon(R.drawable.icon);
            // On Android 8.0 and later the channel's importance, lights and vibration decide how
            // the notification alerts. These builder calls and the priority below have no effect
            // there.
            builder.setDefaults(Notification.DEFAULT_ALL);
            //设置闪光
            builder.setLights(Color.RED, 200, 200);
            //设置声音
            builder.setSound(Uri.parse(""));
            //设置振动
            builder.setVibrate(new long[]{0, 200, 200, 200, 200, 200});
            builder.setAutoCancel(true);
            //设置通知的优先级 高
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon));

            //获取Notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LoggUtil.e(" 小米手机---》");
                //如果SDK版本> = 26
                //需要先创建一个通道
                NotificationChannel channel = new NotificationChannel("channel_id", "channel_name",
                        NotificationManager.IMPORTANCE_DEFAULT);
                //闪光
                channel.enableLights(true);
                //闪光
                channel.enableLights(true);
                //锁屏可见性
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                channel.canShowBadge();
                //震动
                channel.enableVibration(true);
                //闪光颜色
                channel.setLightColor(Color.GREEN);
                // canShowBadge above only returns a value that is discarded, so this call is what
                // turns badges off.
                channel.setShowBadge(false);
                // Creating a channel id that already exists does not change its lights or
                // vibration settings. The values above therefore apply only the first time this
                // runs on a device.
                nManager.createNotificationChannel(channel);
            }
            // FLAG_CANCEL_CURRENT replaces a pending intent with the same request code. Because id
            // changes per message, older notifications keep their own tap targets.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            builder.setContentIntent(pendingIntent);
            notification = builder.build();//构建Notification
            // Posting under the per-message id means a later message never replaces an earlier
            // notification unless their ids collide.
            nManager.notify(id, notification);
        } else {
            Notification.Builder builder = new Notification.Builder(this);
        }
    }

    /**
     * 显示通知栏点击跳转到指定Activity
     *
     * @param msg
     */
    public void showNotification(final UMessage msg, Intent intent) {
        // Path for versions before 8.0: no channel is needed, and sound, vibration and lights come
        // from the defaults.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);


        mBuilder.setContentTitle(msg.title).setContentText(msg.text);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.drawable.icon);
        // Uses the same request code and flag as the 8.0 path, so tapping behaves the same on
        // both.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        Notification mNotification = mBuilder.build();

        mNotificationManager.notify(id, mNotification);
    }


}
