/*
 * Shows the store's about screen. It sets the title, makes the back button pop the fragment, and
 * shows the app's version name read through the PackageManager. ButterKnife binds the view fields
 * in onCreateView and unbinds them in onDestroyView, so the fields can only be used between those
 * two calls.
 */
package com.allatia.yaqi.store.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;

/**
 * @Description 关于
 */
public class AboutFragment extends BaseFragment {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.ll_fuwu)
    LinearLayout llFuwu;
    @BindView(R.id.ll_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.tv_edition)
    TextView tvEdition;

    /**
     * Holds the binding created in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_store;
    }

    @Override
    protected void initEventAndData() {
        tvTitleName.setText("关于商城");
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        //隐私设置
        llYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //服务条款
        llFuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //关于
        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The version is read from the running package's own PackageInfo; flags 0 asks for no
        // extra data.
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            String version = packageInfo.versionName;
            // For a version name of 1.2.0, for example, the label reads "版本1.2.0".
            tvEdition.setText("版本"+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this bind runs on the view returned by the base
        // class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the references to the destroyed view so that they are not used after it
        // is gone.
        unbinder.unbind();
    }
}
