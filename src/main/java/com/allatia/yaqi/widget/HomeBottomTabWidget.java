/*
 * A four-tab bottom bar that highlights the selected tab and reports selection changes. The
 * constructor inflates the layout, binds each tab's container, icon and label, and fills three
 * lists that share the indexes 0 to 3: selected icons, unselected icons and icon/label pairs. It
 * then draws tab 0 as selected. A click updates tabIndex, redraws through switchTab and calls the
 * select listener. Tab 3 first checks LoginTask.isLogin() and calls the login listener instead
 * when that check fails. setTabIndex changes the selection without calling any listener.
 */
package com.allatia.yaqi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.ColorUtil;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomTabWidget extends KdLinearLayout {
    private LinearLayout llTaxiHailing;
    private LinearLayout llDiscovery;
    private LinearLayout llMall;
    private LinearLayout llMine;
    private AppCompatImageView ivTaxiHailing;
    private AppCompatImageView ivDiscovery;
    private AppCompatImageView ivMall;
    private AppCompatImageView ivMine;
    private KdTextView tvTaxiHailing;
    private KdTextView tvDiscovery;
    private KdTextView tvMall;
    private KdTextView tvMine;

    private View rootView;
    private OnSelectTabListener onSelectTabListener;
    private int defaultSelectTextColor = ColorUtil.getColor(getContext(), R.color.text_yzm);
    private int defaultUnSelectTextColor = ColorUtil.getColor(getContext(), R.color.tab_un_select_text_color);
    /**
     * All three lists use the same index as tabIndex: 0 taxi hailing, 1 discovery, 2 mall, 3 mine.
     */
    private List<Integer> selectIconList = new ArrayList<>();
    private List<Integer> unSelectIconList = new ArrayList<>();
    private List<HomeBottomWidgetInner> dataList = new ArrayList<>();
    /**
     * Starts at 0, so the first draw in the constructor highlights the taxi hailing tab.
     */
    private int tabIndex = 0;
    private OnGoLoginListener onGoLoginListener;

    public HomeBottomTabWidget(Context context) {
        this(context,null);
    }

    public HomeBottomTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeBottomTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs,defStyleAttr);
        initLayout(context);
        initView();
        initData();
        initListener();
        // This must run after initData, because switchTab draws nothing until dataList holds four
        // entries.
        switchTab();
    }

    private void initListener() {
        llTaxiHailing.setOnClickListener(v -> {
            // Clicking the tab that is already selected does nothing. No tab can change until a
            // select listener has been set.
            if (tabIndex != 0 && onSelectTabListener != null){
                tabIndex = 0;
                switchTab();
                onSelectTabListener.onSelectTabListener(tabIndex);
            }
        });
        llDiscovery.setOnClickListener((v)->{
            if (tabIndex != 1&& onSelectTabListener != null){
                tabIndex = 1;
                switchTab();
                onSelectTabListener.onSelectTabListener(tabIndex);
            }
        });
        llMall.setOnClickListener((v)->{
            if (tabIndex != 2&& onSelectTabListener != null){
                tabIndex = 2;
                switchTab();
                onSelectTabListener.onSelectTabListener(tabIndex);
            }
        });
        llMine.setOnClickListener((v)->{
            if (tabIndex != 3&& onSelectTabListener != null){
               // When the login check fails, tabIndex and the highlight stay as they are and only
               // the login listener is told.
               if ( !LoginTask.isLogin()){
                   if (onGoLoginListener != null) onGoLoginListener.onGoLoginListener();
                   return;
               }
                tabIndex = 3;
                switchTab();
                onSelectTabListener.onSelectTabListener(tabIndex);
            }
        });
    }

    private void switchTab() {
        // Drawing needs exactly four pairs to line up with the two icon lists, so any other size
        // leaves the bar untouched.
        if (dataList == null || dataList.isEmpty()||dataList.size() != 4) return;
        // Every tab is first reset to its unselected icon and color, so the earlier selection is
        // cleared without being tracked.
        for (int i = 0; i < dataList.size(); i++) {
            HomeBottomWidgetInner homeBottomWidgetInner = dataList.get(i);
            homeBottomWidgetInner.getImageView().setImageResource(unSelectIconList.get(i));
            homeBottomWidgetInner.getTextView().setTextColor(ColorUtil.getColor(getContext(),R.color.tab_un_select_text_color));
        }
        // tabIndex must be between 0 and 3 here, because any other value makes these list lookups
        // throw.
        HomeBottomWidgetInner homeBottomWidgetInner = dataList.get(tabIndex);
        homeBottomWidgetInner.getImageView().setImageResource(selectIconList.get(tabIndex));
        homeBottomWidgetInner.getTextView().setTextColor(ColorUtil.getColor(getContext(),R.color.text_yzm));
    }

    /**
     * The order of these additions defines which index maps to which tab. All three lists must
     * keep the same order.
     */
    private void initData() {
        selectIconList.add(R.drawable.new_home_select);
        selectIconList.add(R.drawable.new_discovery_select);
        selectIconList.add(R.drawable.new_mall_select);
        selectIconList.add(R.drawable.new_mine_select);
        unSelectIconList.add(R.drawable.new_home_unselect);
        unSelectIconList.add(R.drawable.new_discovery_unselect);
        unSelectIconList.add(R.drawable.new_mall_unselect);
        unSelectIconList.add(R.drawable.new_mine_unselect);
        HomeBottomWidgetInner oneInner = new HomeBottomWidgetInner(ivTaxiHailing, tvTaxiHailing);
        HomeBottomWidgetInner twoInner = new HomeBottomWidgetInner(ivDiscovery, tvDiscovery);
        HomeBottomWidgetInner threeInner = new HomeBottomWidgetInner(ivMall, tvMall);
        HomeBottomWidgetInner fourInner = new HomeBottomWidgetInner(ivMine, tvMine);
        dataList.add(oneInner);
        dataList.add(twoInner);
        dataList.add(threeInner);
        dataList.add(fourInner);
    }

    /**
     * Holds one tab's icon and label, so that switchTab can restyle both by index.
     */
    class HomeBottomWidgetInner{
        private AppCompatImageView imageView;
        private KdTextView textView;

        public HomeBottomWidgetInner(AppCompatImageView imageView, KdTextView textView) {
            this.imageView = imageView;
            this.textView = textView;
        }

        public AppCompatImageView getImageView() {
            return imageView;
        }

        KdTextView getTextView() {
            return textView;
        }
    }

    private void initView() {
        if (rootView == null) return;
        // These casts require the layout to declare these exact view types.
        ivTaxiHailing = (AppCompatImageView) rootView.findViewById(R.id.layout_home_bottom_tab_iv_taxi_hailing);
        ivDiscovery = (AppCompatImageView) rootView.findViewById(R.id.layout_home_bottom_tab_iv_discovery);
        ivMall = (AppCompatImageView) rootView.findViewById(R.id.layout_home_bottom_tab_iv_mall);
        ivMine = (AppCompatImageView) rootView.findViewById(R.id.layout_home_bottom_tab_iv_mine);

        tvTaxiHailing = (KdTextView) rootView.findViewById(R.id.layout_home_bottom_tab_tv_taxi_hailing);
        tvDiscovery = (KdTextView) rootView.findViewById(R.id.layout_home_bottom_tab_tv_discovery);
        tvMall = (KdTextView) rootView.findViewById(R.id.layout_home_bottom_tab_tv_mall);
        tvMine = (KdTextView) rootView.findViewById(R.id.layout_home_bottom_tab_tv_mine);

        llTaxiHailing = (LinearLayout) rootView.findViewById(R.id.layout_home_bottom_tab_ll_taxi_hailing);
        llDiscovery = (LinearLayout) rootView.findViewById(R.id.layout_home_bottom_tab_ll_discovery);
        llMall = (LinearLayout) rootView.findViewById(R.id.layout_home_bottom_tab_ll_mall);
        llMine = (LinearLayout) rootView.findViewById(R.id.layout_home_bottom_tab_ll_mine);
    }

    private void initLayout(Context context) {
        if (context == null) return;
        // With attachToRoot set to true, rootView is this widget itself, holding the inflated
        // children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_bottom_tab, this, true);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // No attribute set is read when the widget is built from code.
        if (context == null || attrs == null) return;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HomeBottomTabWidget, defStyleAttr, 0);
        readAttrs(typedArray);
    }

    private void readAttrs(TypedArray typedArray) {
        if (typedArray == null) return;
        // No attributes are read yet; the TypedArray is only recycled.
        typedArray.recycle();

    }

    public void setOnSelectTabListener(OnSelectTabListener onSelectTabListener) {
        this.onSelectTabListener = onSelectTabListener;
    }
    public interface OnSelectTabListener{
        void onSelectTabListener(int tabIndex);
    }

    /**
     * Unlike a click, this skips the login check and the select listener and only redraws.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        switchTab();
    }

    public void setOnGoLoginListener(OnGoLoginListener onGoLoginListener) {
        this.onGoLoginListener = onGoLoginListener;
    }

    public interface  OnGoLoginListener{
        void onGoLoginListener();
    }
}
