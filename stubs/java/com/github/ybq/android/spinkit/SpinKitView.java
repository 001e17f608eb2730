// Stand-in for the Android-SpinKit library (not served here): a ProgressBar showing an animated
// Sprite (ThreeBounce unless another is set) in one color.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.ThreeBounce;

public class SpinKitView extends ProgressBar {
    private Sprite sprite;
    private int color = 0xFFFFFFFF;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        setIndeterminateDrawable(new ThreeBounce());
    }

    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        sprite = d;
        if (d != null) d.setColor(color); // ProgressBar starts the Animatable when shown
    }

    public void setColor(int color) {
        this.color = color;
        if (sprite != null) sprite.setColor(color);
    }
}
