/*
 * Shows a centered dialog with an auto-playing image banner of the entries whose isopen is 1, plus
 * a row of dot indicators when more than one image is shown. setData filters the entries into two
 * lists kept at matching indexes, one of image URLs for the banner and one of the entries, so a
 * banner click position maps straight to its entry. As the banner's page listener, the dialog
 * tells the dot adapter which position is selected.
 */
package com.allatia.yaqi.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.MovableData;
import com.allatia.yaqi.loader.GlideImageLoader;
import com.allatia.yaqi.ui.home.adapter.DividendPointAdapter;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class DividendDialog extends AppCompatDialog implements OnBannerListener, ViewPager.OnPageChangeListener {
    private Banner mBanner;
    private KdRecyclerView recyclerView;
    private KdImageView ivClose;
    private OnBannerClickListener onBannerClickListener;
    /**
     * imgList and dataBeanList are filled together in setData, so index i in one matches index i
     * in the other.
     */
    private List<String> imgList = new ArrayList<>();
    private List<MovableData.DatasBean> dataBeanList = new ArrayList<>();
    /**
     * Holds one drawable per banner image and serves as the dot adapter's data.
     */
    private List<Integer> pointList = new ArrayList<>();
    /**
     * Null until addPoints runs with at least two images.
     */
    private DividendPointAdapter adapter;

    public DividendDialog(Context context) {
        super(context, R.style.LimitedTimeFromBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dividend);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = KdScreenAdapter.getInstance().scaleX(540);
        lp.height = KdScreenAdapter.getInstance().scaleY(900);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        initView();
        initListener();
    }

    private void initListener() {
        mBanner.setOnBannerListener(this);
        ivClose.setOnClickListener(v -> dismiss());
    }

    private void initView() {
        recyclerView = findViewById(R.id.dialog_dividend_recycler_view);
        ivClose = findViewById(R.id.dialog_dividend_iv_close);
        mBanner = findViewById(R.id.dialog_dividend_banner);
    }

    @Override
    public void OnBannerClick(int position) {
        // The size check stops a position beyond the filtered entries from reaching get. For
        // example, with two entries, position 2 is ignored.
        if (onBannerClickListener != null && dataBeanList != null && position < dataBeanList.size())
            onBannerClickListener.onBannerClickListener(dataBeanList.get(position));
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public void setData(List<MovableData.DatasBean> datasBeanList) {
        // A null or empty list returns before the lists are cleared, leaving any earlier banner
        // content in place.
        if (datasBeanList == null || datasBeanList.isEmpty()) return;
        imgList.clear();
        dataBeanList.clear();
        for (MovableData.DatasBean b : datasBeanList) {
            //isopen 1打开
            if (b == null || b.getIsopen() != 1) continue;
            imgList.add(b.getImageUrl());
            dataBeanList.add(b);
        }
        // If no entry passed the filter, both lists are left empty and the banner is neither
        // configured nor started.
        if (imgList.isEmpty()) return;
        mBanner.setImageLoader(new GlideImageLoader(5));
        mBanner.isAutoPlay(true);
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setImages(imgList);
        mBanner.start();
        // The dots are built only for more than one image, and the page listener is attached after
        // the banner has started.
        addPoints();
        mBanner.setOnPageChangeListener(this);
    }

    private void addPoints() {
        // With zero or one image no dots are built and adapter keeps its earlier value, which may
        // be null.
        if (imgList.size() > 1) {
            pointList.clear();
            for (int i = 0; i < imgList.size(); i++) {
                pointList.add(R.drawable.point_white);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new DividendPointAdapter(R.layout.item_dividend_point, pointList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // adapter is null when no dot row was built, so a single-image banner skips the update.
        if (adapter != null) {
            adapter.setSelectPosition(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface OnBannerClickListener {
        void onBannerClickListener(MovableData.DatasBean datasBean);
    }
}
