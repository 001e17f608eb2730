// Stand-in for the AMap map SDK (not used here): a plain FrameLayout holding an AMap model; the app forwards
// its lifecycle. The map reports "loaded" once onCreate has run and the view has been laid out (or after ~1 s),
// if it is still in a window by then: a map taken off the screen before it showed never loads.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int loadTries;

    public MapView(Context context) {
        this(context, (AMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new AMap(this, null);
    }

    public MapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(this, options == null ? null : options.camera);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (getWidth() == 0 && ++loadTries < 20) {
                    main.postDelayed(this, 50);
                } else if (isAttachedToWindow()) {
                    map.onViewCreated();
                }
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        main.removeCallbacksAndMessages(null);
        map.onDestroy();
    }
}
