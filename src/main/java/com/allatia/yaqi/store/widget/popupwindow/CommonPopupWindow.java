/*
 * Wraps a PopupWindow around a layout inflated by its Builder. The builder stores the layout id,
 * the size, the outside-touch setting and a callback. create() inflates the layout, runs the
 * callback on the new view so the caller can find and wire child views, and only then builds the
 * window. The window is focusable and has a transparent background.
 */
package com.allatia.yaqi.store.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout. The caller wires the views in ViewInterface.getChildView; on
 * dismiss the activity's window is made fully opaque again (callers dim it while showing).
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(Context context, View view, int width, int height, boolean outsideTouchable) {
        // The last argument makes the popup focusable, so it receives key events such as back and
        // can give focus to an input.
        super(view, width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(outsideTouchable);
        // Only an Activity context has a window to restore; with any other context, dismissing
        // changes nothing.
        setOnDismissListener(() -> {
            if (context instanceof Activity) {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
    }

    public static class Builder {
        private final Context context;
        /**
         * Starts at 0, and create() inflates this id, so setView must be called before create.
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewInterface viewInterface;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated with no parent, so the root's own layout params are dropped and the window
            // size comes from width and height, which both default to WRAP_CONTENT.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            if (viewInterface != null) {
                viewInterface.getChildView(view, layoutResId);
            }
            return new CommonPopupWindow(context, view, width, height, outsideTouchable);
        }
    }
}
