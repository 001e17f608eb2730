/*
 * Binds the map search screen's widgets to fields of a MapSearchActivity, routes taps on four of
 * them to its methods, and undoes both in unbind. The constructor finds each view under a source
 * view and assigns the activity's six fields. It also keeps each clickable view in a field of its
 * own so that unbind can later remove its listener. Calls must go construct, then a single unbind,
 * because a second unbind throws.
 */
package com.allatia.yaqi.ui.mapSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.CommonAddressItemView;

public class MapSearchActivity_ViewBinding implements Unbinder {
    private MapSearchActivity target;

    private View view7f090099;
    private View view7f09009a;
    private View view7f09009f;
    private View view7f09009e;

    @UiThread
    public MapSearchActivity_ViewBinding(MapSearchActivity target) {
        // Uses the window's decor view as the search root, so the activity's content layout must
        // already be set; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the quoted description is
        // used only in that error message. The DebouncingOnClickListener ignores a repeat tap that
        // arrives before the main thread has finished handling the first one.
        view = Utils.findRequiredView(source, R.id.activity_map_search_family, "field 'familyView' and method 'selectFamily'");
        target.familyView = Utils.castView(view, R.id.activity_map_search_family, "field 'familyView'", CommonAddressItemView.class);
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectFamily();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_map_search_firm, "field 'firmView' and method 'selectFirm'");
        target.firmView = Utils.castView(view, R.id.activity_map_search_firm, "field 'firmView'", CommonAddressItemView.class);
        view7f09009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectFirm();
            }
        });
        // These views are only looked up and are not clickable, so unbind only nulls them on the
        // activity and keeps no handle for them here.
        target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_map_search_history_recycler_view, "field 'historyRecyclerView'", KdRecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_map_search_et_content, "field 'etContent'", KdEditText.class);
        view = Utils.findRequiredView(source, R.id.activity_map_search_tv_city, "field 'tvCity' and method 'selectCity'");
        target.tvCity = Utils.castView(view, R.id.activity_map_search_tv_city, "field 'tvCity'", KdTextView.class);
        view7f09009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCity();
            }
        });
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_map_search_search_recycler_view, "field 'searchRecyclerView'", KdRecyclerView.class);
        // The cancel view is wired to finishActivity but never stored on the activity, so this
        // binding's own field is the only handle unbind has for removing its listener.
        view = Utils.findRequiredView(source, R.id.activity_map_search_tv_cancel, "method 'finishActivity'");
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSearchActivity target = this.target;
        // Copying target into a local and nulling the field first makes a repeated unbind throw
        // here, instead of reaching the view fields that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.familyView = null;
        target.firmView = null;
        target.historyRecyclerView = null;
        target.etContent = null;
        target.tvCity = null;
        target.searchRecyclerView = null;

        // Each anonymous listener holds the activity, so removing it stops these views from
        // keeping the activity reachable after unbind.
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
        view7f09009f.setOnClickListener(null);
        view7f09009f = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
    }
}
