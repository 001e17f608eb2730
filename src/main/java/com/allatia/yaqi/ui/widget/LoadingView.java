/*
 * Animates three dots in a row. A worker thread posts a step number (0, 1, 2, 0, ...) about every
 * 200 ms. A handler on the constructing thread then marks one dot enabled at 12 dp and resets the
 * other two to disabled at 15 dp. The dots are the first three children inflated from
 * R.layout.loading, and they must be ImageViews.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allatia.yaqi.R;

public class LoadingView extends LinearLayout {
    /**
     * Step counter, advanced only by the worker thread; count % 3 picks the active dot.
     */
    private int count;
    private Handler mHandler;
    private ImageView mViewOne;
    private ImageView mViewThree;
    private ImageView mViewTwo;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.count = 0;
        // The no-argument Handler binds to the looper of the thread running this constructor, so
        // dot changes run there rather than on the worker thread.
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        LoadingView.this.mViewOne.setEnabled(true);
                        LoadingView.this.mViewTwo.setEnabled(false);
                        LoadingView.this.mViewThree.setEnabled(false);
                        LoadingView.this.scaleBig(LoadingView.this.mViewOne);
                        LoadingView.this.restoreView(LoadingView.this.mViewTwo);
                        LoadingView.this.restoreView(LoadingView.this.mViewThree);
                        return;
                    case 1:
                        LoadingView.this.mViewOne.setEnabled(false);
                        LoadingView.this.mViewTwo.setEnabled(true);
                        LoadingView.this.mViewThree.setEnabled(false);
                        LoadingView.this.scaleBig(LoadingView.this.mViewTwo);
                        LoadingView.this.restoreView(LoadingView.this.mViewOne);
                        LoadingView.this.restoreView(LoadingView.this.mViewThree);
                        return;
                    case 2:
                        LoadingView.this.mViewOne.setEnabled(false);
                        LoadingView.this.mViewTwo.setEnabled(false);
                        LoadingView.this.mViewThree.setEnabled(true);
                        LoadingView.this.scaleBig(LoadingView.this.mViewThree);
                        LoadingView.this.restoreView(LoadingView.this.mViewTwo);
                        LoadingView.this.restoreView(LoadingView.this.mViewOne);
                        return;
                    default:
                        return;
                }
            }
        };
        inflate(getContext(), R.layout.loading, this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * The active dot is set to 12 dp square, while restoreView puts the inactive dots at 15 dp.
     */
    private void scaleBig(ImageView view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = dp2px(12.0f);
        layoutParams.width = dp2px(12.0f);
        view.setLayoutParams(layoutParams);
    }

    private void restoreView(ImageView view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = dp2px(15.0f);
        layoutParams.width = dp2px(15.0f);
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are read here before the thread starts, so the handler never sees null dot
        // fields.
        this.mViewOne = (ImageView) getChildAt(0);
        this.mViewTwo = (ImageView) getChildAt(1);
        this.mViewThree = (ImageView) getChildAt(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // For example, count 4 gives step 1, the second dot. A full cycle of three
                    // steps takes about 600 ms.
                    int i = LoadingView.this.count % 3;
                    LoadingView.this.mHandler.sendEmptyMessage(i);
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LoadingView.this.count++;
                }
            }
        }).start();
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5 + 0.5 = 23 px, and 12 dp at
     * density 3.0 is 36.5, truncated to 36.
     */
    public int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) ((dpValue * scale) + 0.5f);
    }
}
