// Stand-in for the Umeng push SDK (see PushAgent): the app's push service; PushAgent makes one instance itself
// and hands it each message as onMessage(context, intent) with intent extra "body" = the message JSON.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {
    public abstract void onMessage(Context context, Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
