/*
 * Reward-campaign screen that fetches three images and share text from the server, shows them by
 * user role, and lets a logged-in user share an invitation link to WeChat, WeChat Moments or QQ.
 * initEventAndData wires the buttons and calls getWelfare. Its success handler fills the image,
 * url, title and message fields that showPopWindow later reads. The share button goes through a
 * login check, then a storage permission check, then waits until url is set and fetches again if
 * it is not. Users who are not logged in get a dialog that opens LoginActivity.
 */
package com.allatia.yaqi.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.WelfareBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.helper.WeChatHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.listener.MyUMShareListener;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.IsQQUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class WelfareActivity extends BaseActivity {
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_welfare_ruler)
    ImageView ivWelfareRuler;
    @BindView(R.id.iv_welfare)
    ImageView ivWelfare;
    @BindView(R.id.iv_title_other)
    ImageView ivTitleOther;
    @BindView(R.id.iv_welfares)
    ImageView ivWelfares;

    /**
     * Request code sent with the storage permission request in checkPermission.
     */
    private static final int RC_WRITE_PERMISSION = 0x0;

    @Override
    protected int getLayout() {
        return R.layout.activity_welfare;
    }

    @Override
    protected void initEventAndData() {
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                finish();
            }
        });
        tvTitleName.setText("用车领奖");

        // Sharing needs login, then storage permission; when checkPermission returns false it has
        // already started the request, so the user must tap again after granting.
        ivTitleOther.setOnClickListener(v -> {
            if (LoginTask.isLogin()) {
                if (checkPermission()) {
                    // url is null until getWelfare has succeeded, so it marks whether share data
                    // is ready; if it is not, the fetch is retried rather than opening an empty
                    // share.
                    if (url == null) {
                        ToastUtils.showShort("分享内容加载失败，请稍后重试");
                        getWelfare();
                    } else {
                        showPopWindow(v);
                    }
                }
            } else {
                dialogLogin();
            }
        });
        //活动规则
        ivWelfareRuler.setOnClickListener(v -> {
            // Opens the rules page in the web screen, passing its address and title as extras.
            Bundle bundle = new Bundle();
            bundle.putString("url", URLConfig.url_welfare_ruler);
            bundle.putString("title", "活动规则");
            turn(LoadWebActivity.class, bundle);
        });
        //首页跳转
        ivWelfare.setOnClickListener(v -> {
            // The main picture opens the home screen for logged-in users; everyone else gets the
            // login dialog.
            if (LoginTask.isLogin()) {
                Intent intent = new Intent(this, HomeActivity.class);
                mContext.startActivity(intent);
            } else {
                dialogLogin();
            }
        });
        getWelfare();
    }

    /**
     * Filled only by a successful getWelfare; img_welfare is the top picture, and either the
     * passenger or the driver picture goes to ivWelfare.
     */
    private String img_welfare;
    private String img_passenger;
    private String img_driver;
    /**
     * Icon address of the first item, used as the share thumbnail and as the readiness check of
     * the share button.
     */
    private String url;
    private String title;
    private String message;

    @SuppressLint("CheckResult")
    private void getWelfare() {
        JSONObject object = new JSONObject();
        try {
            // Request body is {"imageType":"4"}; a JSON error is only printed and the request
            // still goes out.
            object.put("imageType", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().getWelfare(requestBody).compose(setThread())
                .subscribe(new BaseObserver<List<WelfareBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<WelfareBean>> t) {
                        // The list must hold at least three items: index 0 gives the top image and
                        // all share data, 1 the passenger image, 2 the driver image; with fewer
                        // items get throws IndexOutOfBoundsException.
                        List<WelfareBean> welfareBean = t.getData();
                        img_welfare = welfareBean.get(0).imageUrl;
                        img_passenger = welfareBean.get(1).imageUrl;
                        img_driver = welfareBean.get(2).imageUrl;

                        url = welfareBean.get(0).iconUrl;
                        title = welfareBean.get(0).imageTitle;
                        message = welfareBean.get(0).imageText;

                        GlideLoadUtils.load(WelfareActivity.this, img_welfare, ivWelfares);
                        // A role type of zero or below counts as passenger and anything above as
                        // driver; showPopWindow uses the same split.
                        if (DriverRoleUtil.getInstance().getType() <= 0) {
                            GlideLoadUtils.load(WelfareActivity.this, img_passenger, ivWelfare);
                        } else {
                            GlideLoadUtils.load(WelfareActivity.this, img_driver, ivWelfare);
                        }
                    }

                    // On failure nothing is loaded. url, title and message stay null, and the
                    // share popup is not opened until a request succeeds.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                });

    }

    /**
     * Share link for the current user and role, rebuilt each time the popup opens.
     */
    private String url_web;

    /**
     * @param view
     * Description:显示PopWindows
     */
    public void showPopWindow(View view) {
        // The popup spans the full width and the stored screen height, and is created focusable.
        int height1 = App.SCREEN_HEIGHT;
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_share, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, RadioGroup.LayoutParams.MATCH_PARENT,
                height1, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Example: invitationcode AB12, personid 7 and a passenger role give url_welfare followed
        // by "?invitedcode=AB12&personid=7&role=passenger".
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String invitedcode = datasBean.invitationcode;
        String personid = datasBean.personid;
        if (DriverRoleUtil.getInstance().getType() <= 0) {
            url_web = String.valueOf(new StringBuffer().append(URLConfig.url_welfare)
                    .append("?invitedcode=").append(invitedcode)
                    .append("&personid=").append(personid)
                    .append("&role=passenger"));
        } else {
            url_web = String.valueOf(new StringBuffer().append(URLConfig.url_welfare)
                    .append("?invitedcode=").append(invitedcode)
                    .append("&personid=").append(personid)
                    .append("&role=driver"));
        }

        // The shared card links to url_web, with the icon from url as its thumbnail and the
        // fetched title and text.
        final UMWeb umWeb = new UMWeb(url_web);
        UMImage image = new UMImage(this, url);
        umWeb.setThumb(image);
        umWeb.setTitle(title);
        umWeb.setDescription(message);

        ImageView iv_share = contentView.findViewById(R.id.iv_share);
        // Alpha 100 of 255 makes the backdrop partly see-through; tapping it closes the popup, as
        // the close icon does.
        iv_share.getBackground().setAlpha(100);
        iv_share.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        ImageView iv_close = contentView.findViewById(R.id.iv_share_cha);
        iv_close.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        LinearLayout ll_weCat = contentView.findViewById(R.id.ll_weCat);
        ll_weCat.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Each share target checks its client app first; the popup stays open when the app
                // is missing and closes only after a share is started.
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    new ShareAction(WelfareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umWeb)
                            .setCallback(new MyUMShareListener())
                            .share();
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_wxCircle = contentView.findViewById(R.id.ll_wxCircle);
        ll_wxCircle.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    new ShareAction(WelfareActivity.this).withMedia(umWeb)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new MyUMShareListener())
                            .share();
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_QQ = contentView.findViewById(R.id.ll_QQ);
        ll_QQ.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!IsQQUtils.isQQClientAvailable(mContext)) {
                    ToastUtils.showShort("请先安装QQ");
                } else {
                    new ShareAction(WelfareActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(umWeb)
                            .setCallback(new MyUMShareListener())
                            .share();
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_face = contentView.findViewById(R.id.ll_face);
        // The fourth share option is hidden.
        ll_face.setVisibility(View.GONE);
    }

    /**
     * 未登录对话框
     */
    private void dialogLogin() {
        // show() comes before setContentView so the custom layout replaces the dialog's default
        // content instead of being replaced by it.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.dialog_login, null);
        dialog.setContentView(view);
        TextView confirm = view.findViewById(R.id.yes);
        confirm.setText("立即登录");
        confirm.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                Bundle bundle = new Bundle();
                // LoginActivity receives tag "2" in its extras, and the dialog is dismissed after
                // it is started.
                bundle.putString("tag", "2");
                ActivityUtils.startActivity1(mContext, LoginActivity.class, bundle, true);
                dialog.dismiss();
            }
        });
        TextView cancel = view.findViewById(R.id.no);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.cancel());
    }


    private boolean checkPermission() {
        // On API 16 and above, both storage read and write are needed; if either is missing the
        // request is started and false is returned so the caller stops. Older versions always
        // pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                Log.d("SetPersonal", "true");
                return true;
            }
            Log.d("SetPersonal", "true");
            EasyPermissions.requestPermissions(this, "需要存储照片", RC_WRITE_PERMISSION, perms);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through WelfareActivity_ViewBinding against the decor view
        // once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and is consumed; other keys return false without reaching the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

}
