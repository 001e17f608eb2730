/*
 * Shows a title bar and three agreement rows. Tapping a row opens LoadWebActivity with that
 * agreement's URL and a localized title, passed in a Bundle. The view binding is made in
 * onCreateView on the root view that the base class returns, and it is released in onDestroyView
 * through destroy. Both the title bar's left button and the back key finish the whole host
 * activity.
 */
package com.allatia.yaqi.ui.userProtocol;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.utils.ResourceUtil;
import com.allatia.yaqi.widget.TitleView;

public class NewFeedbackFragment extends BaseFragment implements TitleView.OnLeftTitleClickListener {

    @BindView(R.id.fragment_new_feed_back_title_view)
    TitleView titleView;


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_new_feed_back;
    }

    @Override
    protected void initEventAndData() {

        initListener();
    }

    private void initListener() {

        titleView.setOnLeftTitleClickListener(this);
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills titleView and attaches the three row click handlers; the Unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        destroy();
    }

    public void destroy() {

        // unbinder stays null if onCreateView never ran. A second unbind on the same binding
        // throws IllegalStateException, so this should run once per bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.fragment_new_feed_back_register_protocol)
    public void registerProtocol() {

        loadWeb(URLConfig.url_user_agreement, ResourceUtil.getString(getActivity(), R.string.setting_feedback));
    }

    /**
     * The receiving activity gets the page address under the key "url" and its heading under
     * "title"; the page is opened through turn.
     */
    public void loadWeb(String url, String title) {

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        turn(LoadWebActivity.class, bundle);
    }

    @OnClick(R.id.fragment_new_feed_back_sharing_agreement)
    public void sharingProtocol() {

        loadWeb(URLConfig.url_share_agreement, ResourceUtil.getString(getActivity(), R.string.sharing_agreement));
    }

    @OnClick(R.id.fragment_new_feed_back_privacy_agreement)
    public void privacyProtocol() {

        loadWeb(URLConfig.url_hide_agreement, ResourceUtil.getString(getActivity(), R.string.privacy_agreement));
    }

    @Override
    public void onLeftTitleClickListener() {

        finishActivity();
    }

    @Override
    public boolean onBackPressedSupport() {

        finishActivity();
        // Returning true marks the back press as handled, so the fragment is not popped and the
        // activity is finished instead.
        return true;
    }

    public void finishActivity() {

        // When mActivity is null, for example when the fragment is not attached, nothing happens.
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
