/*
 * Adds no behaviour to KdView; each constructor only forwards to the matching parent constructor,
 * so the view acts as a plain KdView under its own class name.
 */
package com.allatia.yaqi.ui.driverHome.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.allatia.yaqi.uiadapter.view.KdView;

public class ConnectOrderingView extends KdView {
    public ConnectOrderingView(Context context) {
        super(context);
    }

    public ConnectOrderingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectOrderingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
