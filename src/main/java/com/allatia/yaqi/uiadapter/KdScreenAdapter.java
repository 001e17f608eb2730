/*
 * Process-wide singleton holding two factors that map design units to pixels: the shorter screen
 * side divided by 750, and the longer side divided by 1334. scaleX and scaleY round a unit count
 * through those factors. scaleTextSize applies the width factor to a pixel text size. The
 * scaleView overloads rewrite a view's own layout params in place and then set them back on the
 * view.
 */
package com.allatia.yaqi.uiadapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales design units to pixels. The design is 750 units wide (and 1334 high); App.onCreate
 * calls init with the screen size. Before init the scale is 1.
 */
public class KdScreenAdapter {

    public static final int DESIGN_WIDTH = 750;
    public static final int DESIGN_HEIGHT = 1334;

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final KdScreenAdapter INSTANCE = new KdScreenAdapter();

    private float scaleX = 1f;
    private float scaleY = 1f;

    private KdScreenAdapter() {
    }

    public static KdScreenAdapter getInstance() {
        return INSTANCE;
    }

    public void init(int screenWidth, int screenHeight) {
        // Uses the sides in portrait order whatever the rotation: init(1920, 1080) gives w = 1080
        // and h = 1920, so scaleX = 1.44 and scaleY ≈ 1.439.
        int w = Math.min(screenWidth, screenHeight);
        int h = Math.max(screenWidth, screenHeight);
        scaleX = w / (float) DESIGN_WIDTH;
        scaleY = h / (float) DESIGN_HEIGHT;
    }

    /**
     * A non-zero value never scales below one pixel.
     */
    public int scaleX(int value) {
        return scale(value, scaleX);
    }

    public int scaleY(int value) {
        return scale(value, scaleY);
    }

    private static int scale(int value, float factor) {
        // With a factor of 0.4, a value of 1 rounds to 0 and is forced to 1, and -1 is forced to
        // -1. With a factor of 1.44, a value of 100 gives 144.
        int px = Math.round(value * factor);
        if (px == 0 && value != 0) {
            return value > 0 ? 1 : -1;
        }
        return px;
    }

    /**
     * Text follows the width scale.
     */
    public void scaleTextSize(TextView view, float size) {
        if (view != null) {
            // Pixel units bypass the user's font scale; a null view is ignored.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * scaleX);
        }
    }

    /**
     * Sizes the view; -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) pass through unscaled. Margins are
     * left as they are.
     */
    public void scaleView(View view, int width, int height) {
        // A null view makes sized return null, so the call does nothing.
        ViewGroup.LayoutParams params = sized(view, width, height);
        if (params != null) {
            view.setLayoutParams(params);
        }
    }

    /**
     * Also sets the left and top margins; right and bottom are kept.
     */
    public void scaleView(View view, int width, int height, int marginLeft, int marginTop) {
        ViewGroup.LayoutParams params = sized(view, width, height);
        // Parameters of a type without margins keep their new size, but their margins are skipped.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
            mp.leftMargin = scaleX(marginLeft);
            mp.topMargin = scaleY(marginTop);
        }
        if (params != null) {
            view.setLayoutParams(params);
        }
    }

    public void scaleView(View view, int width, int height, int marginLeft, int marginTop,
                          int marginRight, int marginBottom) {
        ViewGroup.LayoutParams params = sized(view, width, height);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(scaleX(marginLeft), scaleY(marginTop),
                    scaleX(marginRight), scaleY(marginBottom));
        }
        if (params != null) {
            view.setLayoutParams(params);
        }
    }

    /**
     * Changes the view's current params object directly. A view that has none gets fresh
     * MarginLayoutParams, so the margin overloads also work before the view is attached.
     */
    private ViewGroup.LayoutParams sized(View view, int width, int height) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Any negative value passes through unscaled, not just -1 and -2; for example, 100 becomes
        // 144 at factor 1.44, while -2 stays -2.
        params.width = width < 0 ? width : scaleX(width);
        params.height = height < 0 ? height : scaleY(height);
        return params;
    }
}
