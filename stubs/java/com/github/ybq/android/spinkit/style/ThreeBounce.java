// Stand-in for the Android-SpinKit library (not served here): three dots in a row that grow and
// shrink one after the other.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ThreeBounce extends Sprite {
    @Override
    protected long getDurationMillis() {
        return 1400;
    }

    @Override
    protected void drawFrame(Canvas canvas, float fraction) {
        Rect b = getBounds();
        float slot = b.width() / 3f;
        float maxRadius = Math.min(slot, b.height()) / 2f * 0.8f;
        for (int i = 0; i < 3; i++) {
            // each dot is 1/6 of a cycle behind the previous one; scale goes 0 -> 1 -> 0
            float t = (fraction - i / 6f + 1f) % 1f;
            float scale = t < 0.4f ? t / 0.4f : t < 0.8f ? (0.8f - t) / 0.4f : 0f;
            canvas.drawCircle(b.left + slot * (i + 0.5f), b.exactCenterY(), maxRadius * scale, paint);
        }
    }
}
