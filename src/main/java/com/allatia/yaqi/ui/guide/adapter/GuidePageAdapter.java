/*
 * Serves a fixed list of ready-made views to a ViewPager, one page per entry. A page's view is
 * added to the pager when the page is created and removed when it is destroyed.
 */
package com.allatia.yaqi.ui.guide.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Pages of the first-start guide, one ready-made view each. */
public class GuidePageAdapter extends PagerAdapter {
    private final List<View> views;

    public GuidePageAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same View object is reused every time its page comes back; addView fails on a view
        // that still has a parent, so destroyItem must have removed it first.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
