/*
 * Shows a QR code holding an invitation link for the logged-in user. initEventAndData reads the
 * invitation code and person id from LoginTask.getUserInfo2, picks the role from DriverRoleUtil,
 * builds the link on URLConfig.url_invitation and renders it as an 800x800 bitmap in ivFace. Both
 * the title back button and the system back key pop the fragment. View fields are bound in
 * onCreateView and released in onDestroyView.
 */
package com.allatia.yaqi.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.utils.CodeUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;

public class FaceToFaceFragment extends BaseFragment {
    private App app;
    private String url;
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face;
    }

    @Override
    protected void initEventAndData() {
        app = (App) mActivity.getApplication();
        tvTitleName.setText("面对面分享");
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        // The result is dereferenced directly, so a null user object would throw
        // NullPointerException here.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String invitedcode = datasBean.invitationcode;
        String personid = datasBean.personid;
        // 类型0为乘客
        if (DriverRoleUtil.getInstance().getType() == 0){
            url = URLConfig.url_invitation + "?" + "invitedcode=" + invitedcode + "&personid=" + personid + "&role=passenger";
        } else {
            url = URLConfig.url_invitation + "?" + "invitedcode=" + invitedcode + "&personid=" + personid + "&role=driver";
        }
        Log.e("url_code","url---"+url);
        // Uses square 800x800 dimensions, and the bitmap is handed straight to the ImageView.
        Bitmap bitmap = CodeUtils.createQRImage(url, 800, 800);
        ivFace.setImageBitmap(bitmap);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }
}
