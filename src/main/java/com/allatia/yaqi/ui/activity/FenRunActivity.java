/*
 * Shows a campaign web page in a WebView and lets a logged-in user share it. initEventAndData
 * reads the activity id, page path, type and start/end times from the intent, turns the times into
 * epoch seconds and builds the page URL from them and the user's session details. It then loads
 * the page and fetches share text through getMessage. Page navigations are caught: a goRecommend
 * URL opens one of two share popups, chosen by type, once storage permission is held, or else a
 * login dialog; goBack closes the screen. The link popup needs getMessage's result, while the
 * picture popup shares an image URL taken from the navigation itself.
 */
package com.allatia.yaqi.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.MeassageBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.helper.WeChatHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.ui.fragment.FaceToFaceFragment;
import com.allatia.yaqi.utils.IsQQUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class FenRunActivity extends BaseActivity {

    @BindView(R.id.ib_title_back)
    ImageView ibTitleBack;
    @BindView(R.id.iv_title_other)
    ImageView ivTitleOther;

    @BindView(R.id.web_fh)
    WebView webFh;
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;

    /**
     * Request code sent with the storage permission request in checkPermission.
     */
    private static final int RC_WRITE_PERMISSION = 0;
    private App app;
    /**
     * url is the page path from the intent, url_fr the full URL loaded into the WebView, url_web
     * the share path returned by getMessage, and url_pic the image URL cut out of a goRecommend
     * navigation.
     */
    private String url, url_fr, url_web, url_pic;
    /**
     * Share description, filled by getMessage and used as the web share's description.
     */
    private String message;
    /**
     * Full link shared by showPopWindowForLj, rebuilt each time that popup opens.
     */
    private String url_share;
    private String title;
    private String sharePicture;
    private String activityId, type, startTime, endTime, startDate, endDate;
    /**
     * Start and end times parsed from the intent strings, later turned into epoch seconds for the
     * page URL.
     */
    private Date dateStart, dateEnd;


    @Override
    protected int getLayout() {
        return R.layout.activity_fen_run;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initEventAndData() {
        app = (App) getApplication();
        // Intent times must match this pattern exactly, with 24-hour hours and seconds included.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        activityId = getIntent().getStringExtra("activityId");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        Log.e("type_pic", "type---" + type);
        try {
            dateStart = sdf.parse(startTime);
            dateEnd = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds are divided by 1000 so the page receives epoch seconds; integer division
        // drops the remainder, so 1500000000999 ms becomes "1500000000".
        long l_start = dateStart.getTime() / 1000;
        String startDate = String.valueOf(l_start);
        long l_end = dateEnd.getTime() / 1000;
        String endDate = String.valueOf(l_end);

        // Role type 0 sends type=1 to the page and any other role sends type=2. The rest of the
        // query string is the same in both branches: activity id, person and tenant ids, token,
        // the two second values, account id, app code, phone and invitation code.
        if (DriverRoleUtil.getInstance().getType() == 0) {
            url_fr = HttpConfig.URL_WEB + url + "?activityId=" + activityId + "&personid=" + LoginTask.getUserInfo2().personid
                    + "&tenantid=" + LoginTask.getUserInfo2().lasttenantid + "&type=1" + "&token=" + LoginTask.getUserInfo2().tokenid
                    + "&startTime=" + startDate + "&endTime=" + endDate + "&accountid=" + LoginTask.getUserInfo2().accountId
                    + "&appCode=YOUR_APP_CODE" + "&phone=" + LoginTask.getUserInfo2().mobile + "&invitedcode=" + LoginTask.getUserInfo2().invitationcode;
        } else {
            url_fr = HttpConfig.URL_WEB + url + "?activityId=" + activityId + "&personid=" + LoginTask.getUserInfo2().personid
                    + "&tenantid=" + LoginTask.getUserInfo2().lasttenantid + "&type=2" + "&token=" + LoginTask.getUserInfo2().tokenid
                    + "&startTime=" + startDate + "&endTime=" + endDate + "&accountid=" + LoginTask.getUserInfo2().accountId
                    + "&appCode=YOUR_APP_CODE" + "&phone=" + LoginTask.getUserInfo2().mobile + "&invitedcode=" + LoginTask.getUserInfo2().invitationcode;
        }


        Log.e("url_fh", "url---" + url);

        // The title back button only closes this screen.
        ibTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings webSettings = webFh.getSettings();
        webFh.setWebChromeClient(new WebChromeClient());
        // JavaScript and DOM storage are turned on so the page can run its own scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        // No cache, a cleared cache and removed cookies mean every load fetches the page fresh,
        // with no cookies left over from earlier sessions.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webFh.clearCache(true);//清除缓存
        CookieSyncManager.createInstance(mContext);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.removeAllCookie();// Removes all cookies.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The page talks to the app through navigations. Every URL is swallowed by returning true,
        // so the WebView never leaves the loaded page, and certain substrings act as commands.
        webFh.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webFh != null) {
                    // Everything after the first "url=" becomes the image to share:
                    // "goRecommend?url=abc.png" gives "abc.png". If "url=" is absent, indexOf
                    // returns -1 and the cut starts at index 3.
                    if (url.contains("goRecommend")) {
                        if (LoginTask.isLogin()) {
                            url_pic = url.substring(url.indexOf("url=") + 4);
                            // When permission is missing, checkPermission asks for it and returns
                            // false, so no popup opens and the user has to trigger the action
                            // again.
                            if (checkPermission()) {
                                // Exact string match on the intent's type: only "1.0" opens the
                                // link popup, and any other value, such as "1", opens the picture
                                // popup.
                                if (type.equals("1.0")) {
                                    showPopWindowForLj(view);
                                } else {
                                    showPopWindowForPic(view);
                                }
                            }
                            Log.e("url_pic", "url_pic---" + url_pic);
                        } else {
                            dialogLogin();
                        }
                    }
                    // Checked separately from goRecommend, so a URL that contains both runs both
                    // actions.
                    if (url.contains("goBack")) {
                        finish();
                    }
                }
                Log.e("urllll", "url---" + url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of continuing.
                handler.cancel();
            }
        });
        webFh.loadUrl(url_fr);


        // The share-data request runs asynchronously after loadUrl, so its fields can still be
        // null when the first popup opens; showPopWindowForLj checks for this.
        getMessage(activityId);
    }

    /**
     * Posts {"activityId": id} as application/json. On success it stores the share URL, title,
     * content and picture in fields. A failure leaves those fields as they were, so a null url_web
     * still means no data has arrived yet.
     */
    private void getMessage(String activityId) {
        JSONObject object = new JSONObject();
        try {
            object.put("activityId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance().API().getMessage(requestBody)
                .compose(this.<MeassageBean>setThread())
                .subscribe(new BaseObserver<MeassageBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<MeassageBean> t) throws Exception {
                        MeassageBean meassageBean = t.getData();
                        url_web = meassageBean.shareUrl;
                        title = meassageBean.shareTitle;
                        message = meassageBean.shareContent;
                        sharePicture = meassageBean.sharePicture;
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Every share callback is empty, so results, errors and cancels cause no reaction on this
     * screen.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Shares the image at url_pic as a picture. The popup is full width and screen-height tall and
     * is focusable, because the last constructor argument is true. Each target first checks that
     * its app is installed; if not, it shows a toast and returns, leaving the popup open.
     */
    public void showPopWindowForPic(View view) {
        int screenHeight = app.SCREEN_HEIGHT;
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_share, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String invitationcode = datasBean.invitationcode;
        String personid = datasBean.personid;
        final UMImage image = new UMImage(FenRunActivity.this, url_pic);
        // The image is set as its own thumbnail.
        image.setThumb(image);

        ImageView iv_share = contentView.findViewById(R.id.iv_share);
        // iv_share is drawn at alpha 100 of 255 and only dismisses the popup when tapped, as does
        // the close icon below.
        iv_share.getBackground().setAlpha(100);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        ImageView iv_close = contentView.findViewById(R.id.iv_share_cha);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_weCat = contentView.findViewById(R.id.ll_weCat);
        ll_weCat.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                    return;
                }
                // WeChat chat, WeChat Moments and QQ use the same image and listener and differ
                // only in platform.
                new ShareAction(FenRunActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(umShareListener).share();
                popupWindow.dismiss();
            }
        });

        LinearLayout ll_wxCircle = contentView.findViewById(R.id.ll_wxCircle);
        ll_wxCircle.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                    return;
                }
                new ShareAction(FenRunActivity.this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).share();
                popupWindow.dismiss();
            }
        });


        LinearLayout ll_QQ = contentView.findViewById(R.id.ll_QQ);
        ll_QQ.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!IsQQUtils.isQQClientAvailable(mContext)) {
                    ToastUtils.showShort("请先安装QQ");
                    return;
                }
                new ShareAction(FenRunActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .setCallback(umShareListener).share();
                popupWindow.dismiss();

            }
        });

        // The face-to-face entry shares nothing: it loads FaceToFaceFragment into the
        // fl_invitation container and closes the popup.
        LinearLayout ll_code = contentView.findViewById(R.id.ll_face);
        ll_code.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                loadRootFragment(R.id.fl_invitation, new FaceToFaceFragment(), true, true);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shares a web link built from getMessage's data. A null url_web means that data has not
     * arrived, so the method retries the fetch, shows a toast and returns without a popup; the
     * user taps again later.
     */
    public void showPopWindowForLj(View view) {
        if (url_web == null) {
            ToastUtils.showShort("分享信息加载中，请稍后重试");
            getMessage(activityId);
            return;
        }
        int screenHeight = app.SCREEN_HEIGHT;
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_share, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String invitedcode = datasBean.invitationcode;
        String personid = datasBean.personid;


        // Same role mapping as the page URL: role 0 gives type=1 and any other role gives type=2.
        // The link is URL_WEB + url_web + "?invitedcode=…&personid=…&type=…&activityId=…".
        if (DriverRoleUtil.getInstance().getType() == 0) {
            url_share = String.valueOf(
                    new StringBuffer().append(HttpConfig.URL_WEB)
                            .append(url_web).append("?invitedcode=")
                            .append(invitedcode).append("&personid=")
                            .append(personid).append("&type=1")
                            .append("&activityId=").append(activityId));
        } else {
            url_share = String.valueOf(
                    new StringBuffer().append(HttpConfig.URL_WEB)
                            .append(url_web).append("?invitedcode=")
                            .append(invitedcode).append("&personid=")
                            .append(personid).append("&type=2")
                            .append("&activityId=").append(activityId));
        }
        // Thumbnail, title and description come from the fields set by getMessage.
        UMWeb umWeb = new UMWeb(url_share);
        UMImage image = new UMImage(this, sharePicture);
        umWeb.setThumb(image);
        umWeb.setTitle(title);//标题
        umWeb.setDescription(message);//描述
        ImageView iv_share = contentView.findViewById(R.id.iv_share);
        iv_share.getBackground().setAlpha(100);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        ImageView iv_close = contentView.findViewById(R.id.iv_share_cha);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // The targets behave as in showPopWindowForPic but send umWeb instead of an image.
        LinearLayout ll_weCat = contentView.findViewById(R.id.ll_weCat);
        ll_weCat.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                    return;
                }
                new ShareAction(FenRunActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umWeb)
                        .setCallback(umShareListener).share();
                popupWindow.dismiss();
            }
        });

        LinearLayout ll_wxCircle = contentView.findViewById(R.id.ll_wxCircle);
        ll_wxCircle.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                    return;
                }
                new ShareAction(FenRunActivity.this)
                        .withMedia(umWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).share();
                popupWindow.dismiss();
            }
        });


        LinearLayout ll_QQ = contentView.findViewById(R.id.ll_QQ);
        ll_QQ.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!IsQQUtils.isQQClientAvailable(mContext)) {
                    ToastUtils.showShort("请先安装QQ");
                    return;
                }
                new ShareAction(FenRunActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(umWeb)
                        .setCallback(umShareListener).share();
                popupWindow.dismiss();

            }
        });

        // As in the picture popup, this opens FaceToFaceFragment instead of sharing.
        LinearLayout ll_code = contentView.findViewById(R.id.ll_face);
        ll_code.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                loadRootFragment(R.id.fl_invitation, new FaceToFaceFragment(), true, true);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Needs both read and write external storage on API 16 and above. If either is missing, it
     * asks for both under RC_WRITE_PERMISSION and returns false. Below API 16 it returns true
     * without checking.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                Log.d("SetPersonal", "true");
                return true;
            } else {
                Log.d("SetPersonal", "true");
                EasyPermissions.requestPermissions(this, "需要存储照片", RC_WRITE_PERMISSION, perms);
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a custom login prompt with a confirm button and a cancel button.
     */
    private void dialogLogin() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.dialog_login, null);
        dialog.setContentView(view);
        //设置点击事件
        TextView yes = view.findViewById(R.id.yes);
        yes.setText("立即登录");
        yes.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Passes on the same extras this screen was started with, plus tag "4", to
                // LoginActivity.
                Intent intent = new Intent(FenRunActivity.this, LoginActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("url", url);
                intent.putExtra("type", type);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("tag", "4");
                startActivity(intent);
                // This screen closes before the dialog is dismissed, so the user does not come
                // back to the guest session's page.
                finish();
                dialog.dismiss();
            }
        });
        TextView no = view.findViewById(R.id.no);
        no.setText("取消");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and the page stays open.
                dialog.cancel();
            }
        });
    }

    /**
     * Binds the annotated view fields to this activity once the base class has run its own
     * onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
