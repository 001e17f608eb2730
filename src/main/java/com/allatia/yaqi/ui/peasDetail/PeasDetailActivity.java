/*
 * Hosts three account-detail tabs (all, expenditure and income) as fragments in one container,
 * with mIndex naming the shown tab. Index i ties together kdTextViewList[i], kdViewList[i] and
 * mFragments[i], so all three must be filled in the same order. On the first start the fragments
 * are created and loaded with the first one shown. If the fragment manager already holds them, the
 * existing ones are looked up instead. Each tab click sets mIndex, restyles the titles, moves the
 * underline and shows that tab's fragment through showHideFragment.
 */
package com.allatia.yaqi.ui.peasDetail;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.peasDetail.all.AllAccountDetailFragment;
import com.allatia.yaqi.ui.peasDetail.expenditure.ExpenditureAccountDetailFragment;
import com.allatia.yaqi.ui.peasDetail.income.IncomeAccountDetailFragment;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.uiadapter.view.KdView;
import com.allatia.yaqi.utils.ColorUtil;
import com.allatia.yaqi.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class PeasDetailActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener {

    @BindView(R.id.activity_peas_detail_title_view)
    TitleView titleView;
    @BindView(R.id.activity_peas_detail_tv_all)
    KdTextView tvAll;
    @BindView(R.id.activity_peas_detail_tv_expenditure)
    KdTextView tvExpenditure;
    @BindView(R.id.activity_peas_detail_tv_income)
    KdTextView tvIncome;
    @BindView(R.id.activity_peas_detail_v_all)
    KdView vAll;
    @BindView(R.id.activity_peas_detail_v_expenditure)
    KdView vExpenditure;
    @BindView(R.id.activity_peas_detail_v_income)
    KdView vIncome;

    /**
     * Tab titles and their underlines, added by initView in all, expenditure, income order to line
     * up with mFragments.
     */
    private List<KdTextView> kdTextViewList = new ArrayList<>();
    private List<KdView> kdViewList = new ArrayList<>();

    /**
     * Index of the shown tab, from 0 to 2. It starts at 0 to match the fragment that is loaded
     * visible.
     */
    private int mIndex = 0;
    private SupportFragment[] mFragments = new SupportFragment[3];

    @Override
    protected int getLayout() {
        return R.layout.activity_peas_detail;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initListener();

        // One check decides both paths. If the all-accounts fragment is already attached, as when
        // the activity is re-created, all three are fetched rather than adding new copies on top.
        AllAccountDetailFragment allAccountDetailFragment = findFragment(AllAccountDetailFragment.class);
        if (allAccountDetailFragment == null) {
            mFragments[0] = AllAccountDetailFragment.newInstance();
            mFragments[1] = ExpenditureAccountDetailFragment.newInstance();
            mFragments[2] = IncomeAccountDetailFragment.newInstance();


            // The 0 argument makes mFragments[0] the visible one, which matches mIndex = 0.
            loadMultipleRootFragment(R.id.activity_peas_detail_fl_content, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2]);
        } else {
            mFragments[0] = findFragment(AllAccountDetailFragment.class);
            mFragments[1] = findFragment(ExpenditureAccountDetailFragment.class);
            mFragments[2] = findFragment(IncomeAccountDetailFragment.class);
        }

    }

    private void initView() {
        kdTextViewList.add(tvAll);
        kdTextViewList.add(tvExpenditure);
        kdTextViewList.add(tvIncome);

        kdViewList.add(vAll);
        kdViewList.add(vExpenditure);
        kdViewList.add(vIncome);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @OnClick(R.id.activity_peas_detail_tv_all)
    public void showAllAccount() {
        // A click on the tab already shown returns early, so the views and fragments are left as
        // they are.
        if (mIndex == 0)
            return;
        mIndex = 0;

        switchLine();
        switchTitle();

        showHideFragment(mFragments[0]);
    }

    /**
     *  切换底部的线
     */
    private void switchLine() {
        // All underlines are hidden first, then only the one at mIndex is shown. INVISIBLE keeps
        // each line's space in the layout.
        for (KdView kdView : kdViewList) {
            kdView.setVisibility(View.INVISIBLE);
        }
        kdViewList.get(mIndex).setVisibility(View.VISIBLE);
    }

    /**
     *  切换标题颜色
     */
    private void switchTitle() {
        for (KdTextView kdTextView : kdTextViewList) {
            kdTextView.setTextColor(ColorUtil.getColor(this, R.color.limited_time_more_text_color));
            // Every title is reset to size 28 and the muted colour, then the selected one is
            // raised to 30 with the other colour. For example, going from tab 0 to tab 2 resets
            // tvAll and highlights tvIncome.
            KdScreenAdapter.getInstance().scaleTextSize(kdTextView, 28f);
        }
        KdTextView kdTextView = kdTextViewList.get(mIndex);
        kdTextView.setTextColor(ColorUtil.getColor(this, R.color.mine_text_color));
        KdScreenAdapter.getInstance().scaleTextSize(kdTextView, 30f);
    }

    @OnClick(R.id.activity_peas_detail_tv_expenditure)
    public void showExpenditureAccount() {
        if (mIndex ==1)
            return;
        mIndex = 1;
        // switchTitle and switchLine both read mIndex, so it must be set before either is called.
        switchTitle();
        switchLine();
        showHideFragment(mFragments[1]);
    }

    @OnClick(R.id.activity_peas_detail_tv_income)
    public void showIncomeAccount() {
        if (mIndex ==2)
            return;
        mIndex = 2;
        switchTitle();
        switchLine();
        showHideFragment(mFragments[2]);
    }

    @Override
    public void onBackPressedSupport() {
        // Back finishes the activity whatever tab is shown.
        finish();
    }

    @Override
    public void onLeftTitleClickListener() {
        mContext.finish();
    }
}
