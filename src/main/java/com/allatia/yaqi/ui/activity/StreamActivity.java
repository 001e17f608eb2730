/*
 * Screen with two tabs, consumption records and recharge records, each shown by a fragment in a
 * pager. initEventAndData builds a title list and a fragment list in the same order. The inner
 * adapter serves position n from both lists, so index 0 is consumption and index 1 is recharge.
 * The tab bar is linked to the pager last, after the adapter is set.
 */
package com.allatia.yaqi.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.ui.fragment.ConsumeStreamFragment;
import com.allatia.yaqi.ui.fragment.RechargeStreamFragment;
import com.allatia.yaqi.widget.NoScrollViewPager;
import com.allatia.yaqi.utils.NoMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description:流水
 */

public class StreamActivity extends BaseActivity {

    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_other)
    TextView mTvTitleOther;
    @BindView(R.id.tb_stream)
    TabLayout mTbStream;
    @BindView(R.id.vp_stream)
    NoScrollViewPager mVpStream;
    /**
     * Page titles; entry n must describe fragment n in mList.
     */
    private List<String> mTitles;
    private List<BaseFragment> mList;

    @Override
    protected int getLayout() {
        return R.layout.activity_stream;
    }

    @Override
    protected void initEventAndData() {
        // The right-hand title slot is hidden and the back button only finishes this screen.
        mTvTitleName.setText(getString(R.string.stream_title));
        mTvTitleOther.setVisibility(View.GONE);
        mIbTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                finish();
            }
        });


        mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.stream_out));
        mTitles.add(getString(R.string.stream_charge));
        mTbStream.addTab(mTbStream.newTab().setText(mTitles.get(0)));
        mTbStream.addTab(mTbStream.newTab().setText(mTitles.get(1)));
        mList = new ArrayList<>();
        // Both fragments are created with two empty strings as arguments.
        mList.add(ConsumeStreamFragment.newInstance("", ""));
        mList.add(RechargeStreamFragment.newInstance("", ""));
        mVpStream.setAdapter(new ViewPageAdapter(getSupportFragmentManager()));
        mVpStream.setNoScroll(true);
        // setupWithViewPager clears the tabs added above and rebuilds them from the adapter's
        // getPageTitle, so the tab text shown comes from mTitles by position.
        mTbStream.setupWithViewPager(mVpStream);
    }

    /**
     * Inner class that reads the activity's lists at call time, so both lists must be filled
     * before setAdapter; with the two entries added here getCount returns 2.
     */
    class ViewPageAdapter extends FragmentPagerAdapter {

        ViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }


}
