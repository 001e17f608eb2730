/*
 * Hosts a billing-detail screen with three tabs (all, expenditure, income), each backed by a
 * fragment and a label-plus-underline pair. initEventAndData first creates the three fragments or
 * recovers them after recreation, then builds the tab styling list, the pager adapter and the back
 * listener, in that order. The three select methods share tabIndex, which indexes mFragments, the
 * title pairs and the pager item at once. All three must therefore keep the order all,
 * expenditure, income.
 */
package com.allatia.yaqi.ui.billingDetail;

import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.store.adapter.MainPagerAdapter;
import com.allatia.yaqi.ui.billingDetail.all.AllBillingDetailFragment;
import com.allatia.yaqi.ui.billingDetail.expenditure.ExpenditureBillingDetailFragment;
import com.allatia.yaqi.ui.billingDetail.income.IncomeBillingDetailFragment;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.uiadapter.view.KdView;
import com.allatia.yaqi.uiadapter.view.KdViewPager;
import com.allatia.yaqi.utils.ColorUtil;
import com.allatia.yaqi.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 收支明细
 */
public class BillingDetailActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener {

    /**
     * Title pairs in tab order, filled by initData and read by switchTitle; switchTitle depends on
     * initData having run first.
     */
    private List<TitleContract> list;
    /*顶部标题*/
    @BindView(R.id.activity_billing_detail_tv_title)
    TitleView titleView;
    /*viewPager*/
    @BindView(R.id.activity_billing_detail_view_pager)
    KdViewPager viewPager;
    /*全部*/
    @BindView(R.id.activity_billing_detail_tv_all)
    KdTextView tvAll;
    @BindView(R.id.activity_billing_detail_v_all_line)
    KdView vAllLine;
    /*支出*/
    @BindView(R.id.activity_billing_detail_tv_expenditure)
    KdTextView tvExpenditure;
    @BindView(R.id.activity_billing_detail_v_expenditure_line)
    KdView vExpenditureLine;
    /*收入*/
    @BindView(R.id.activity_billing_detail_tv_income)
    KdTextView tvInCome;
    @BindView(R.id.activity_billing_detail_v_income_line)
    KdView vInComeLine;

    /**
     * Selected tab, 0 on start; switchTitle is not run at start, so the tabs first look as the
     * layout draws them.
     */
    private int tabIndex = 0;
    /**
     * Three slots, one per tab, so every index used by the select methods must stay within 0 to 2.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    @Override
    protected int getLayout() {
        return R.layout.activity_billing_detail;
    }

    @Override
    protected void initEventAndData() {
        // A non-null result means the fragments already live in the fragment manager, as after the
        // activity is recreated, so they are looked up instead of being loaded a second time.
        AllBillingDetailFragment firstFragment = findFragment(AllBillingDetailFragment.class);
        if (firstFragment == null) {
            mFragments[0] = AllBillingDetailFragment.newInstance();
            mFragments[1] = ExpenditureBillingDetailFragment.newInstance();
            mFragments[2] = IncomeBillingDetailFragment.newInstance();
            // Adds all three fragments to the tab container and shows the one at position 0.
            loadMultipleRootFragment(R.id.activity_billing_detail_fl_tab_container, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2]);
        } else {
            mFragments[0] = findFragment(AllBillingDetailFragment.class);
            mFragments[1] = findFragment(ExpenditureBillingDetailFragment.class);
            mFragments[2] = findFragment(IncomeBillingDetailFragment.class);
        }

        initData();
        initAdapter();
        initListener();
    }

    /*初始化数据*/
    private void initData() {
        list = new ArrayList<>();
        TitleContract allTitleContract = new TitleContract(tvAll,vAllLine);
        TitleContract expenditureTitleContract = new TitleContract(tvExpenditure,vExpenditureLine);
        TitleContract tncomeTitleContract = new TitleContract(tvInCome,vInComeLine);
        list.add(allTitleContract);
        list.add(expenditureTitleContract);
        list.add(tncomeTitleContract);
    }

    private void initAdapter() {
        // This local list shadows the field of the same name, which keeps the title pairs from
        // initData; the pager gets its own new fragment instances, apart from those in mFragments.
        List<Fragment> list = new ArrayList<>();
        list.add(new AllBillingDetailFragment());
        list.add(new ExpenditureBillingDetailFragment());
        list.add(new IncomeBillingDetailFragment());
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(adapter);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    /*全部*/
    @OnClick({R.id.activity_billing_detail_tv_all})
    public void selectAll() {
        // The guard skips all work when the tapped tab is already selected, e.g. tapping "all"
        // while tabIndex is 0 changes nothing.
        if (tabIndex != 0){
            tabIndex = 0;
            showHideFragment(mFragments[tabIndex]);
            switchTitle();
        }
    }

    /*支出*/
    @OnClick({R.id.activity_billing_detail_tv_expenditure})
    public void selectExpenditure() {
        if (tabIndex != 1){
            tabIndex = 1;
            showHideFragment(mFragments[tabIndex]);
            switchTitle();
        }
    }

    /*收入*/
    @OnClick({R.id.activity_billing_detail_tv_income})
    public void selectIncome() {
        if (tabIndex != 2){
            tabIndex = 2;
            showHideFragment(mFragments[tabIndex]);
            switchTitle();
        }
    }

    private void switchTitle() {
        // Every tab is first reset to the plain color, a transparent underline and text size 28,
        // so afterwards only the selected one stands out.
        for (TitleContract titleContract : list){
            titleContract.getKdTextView().setTextColor(ColorUtil.getColor(this, R.color.limited_time_more_text_color));
            titleContract.getKdView().setBackgroundColor(ColorUtil.getColor(this, R.color.transparent));
            KdScreenAdapter.getInstance().scaleTextSize(titleContract.getKdTextView(), 28.0F);
        }

        // The selected pair then gets the highlight color, a colored underline and size 30; e.g.
        // tabIndex 2 highlights the income label and moves the pager to item 2.
        TitleContract titleContract = list.get(tabIndex);
        titleContract.getKdTextView().setTextColor(ColorUtil.getColor(this, R.color.mine_text_color));
        titleContract.getKdView().setBackgroundColor(ColorUtil.getColor(this, R.color.text_yzm));
        KdScreenAdapter.getInstance().scaleTextSize(titleContract.getKdTextView(), 30.0F);
        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * Pairs a tab's label with the underline beneath it so switchTitle can restyle both together.
     */
    class TitleContract{
        private KdTextView kdTextView;
        private KdView kdView;

        TitleContract(KdTextView kdTextView,KdView kdView){
            this.kdTextView = kdTextView;
            this.kdView = kdView;
        }

        KdTextView getKdTextView() {
            return kdTextView;
        }

        KdView getKdView() {
            return kdView;
        }
    }


}
