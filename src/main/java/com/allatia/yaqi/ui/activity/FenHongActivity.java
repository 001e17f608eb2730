/*
 * Hosts a web page for an activity, invitation or wallet benefit in a WebView, and turns special
 * links on that page into native login, identification, home, back and share actions. Startup
 * reads the intent extras and then fetches the user's info. That callback sets type from the
 * returned status and builds url_fh, and only then is the page loaded. Two share-data requests run
 * alongside and fill two separate sets of fields: one for the share dialog opened from the page,
 * one for the title-bar popup. The isNoData flag links a share request made before the data
 * arrives to the callback that later opens the dialog.
 */
package com.allatia.yaqi.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.ShareData;
import com.allatia.yaqi.bean.ShareUserData;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.dialog.ShareDialog;
import com.allatia.yaqi.helper.WeChatHelper;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.mine.bean.UserRole;
import com.allatia.yaqi.utils.IsQQUtils;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.NavigationBarUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements ShareDialog.OnShareClick so the choice made in the share dialog comes back through
 * onShareClick.
 */
public class FenHongActivity extends BaseActivity implements ShareDialog.OnShareClick {
    @BindView(R.id.web_fh)
    WebView webView;
    @BindView(R.id.ib_title_back)
    ImageView ibTitleBack;
    @BindView(R.id.iv_title_other)
    ImageView ivTitleOther;
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;
    /**
     * Sent to the page as the type query parameter. It starts at 1 and is reset from the user's
     * status in getUserInfo before initData reads it.
     */
    private int type = 1;
    /**
     * Selects the wallet benefits page in initData, but only when isInvite is false, because the
     * invitation branch is checked first.
     */
    private boolean isFromMyWallet;
    private String activityId;
    private String personId, tenantId, url_fh;
    private String mInviteShareUrl;
    /**
     * title, url_pic, message and url_web are filled by getMessage and read only by showPopWindow
     * for the title-bar popup.
     */
    private String title, url_pic;
    private String message;
    private String url_web;
    private boolean isInvite;
    private App app;
    private String tokenId;
    private int toWhere;
    private String platform;
    private String userId;
    private String url_share;
    private ShareDialog shareDialog;
    /**
     * These share fields are filled by getShareDetail and read by qqShare, wxFriendShare and
     * wxShare, the methods behind the share dialog.
     */
    private String mShareContent;
    private String mShareType;
    private String mSharePicture;
    private String mShareTitle;
    private String mShareUrl;
    /**
     * Set when the page asks to share before mShareData has arrived, so that the later
     * getShareDetail callback opens the dialog or shows the failure toast.
     */
    private boolean isNoData;
    private ShareData mShareData;
    /**
     * Path from the intent. It is appended to HttpConfig.URL_WEB for the default page and passed
     * to login and identification along with activityId.
     */
    private String url;

    @Override
    protected int getLayout() {
        return R.layout.activity_fen_hong;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Order matters. Settings must be in place before the first load, and getExtra must run before
     * getUserInfo, getShareDetail and getMessage, which read isInvite, url and activityId. The page
     * itself loads later, from the getUserInfo callback.
     */
    @Override
    protected void initEventAndData() {
        setStateBar();
        initWebViewSetting();
        getExtra();
        getUserInfo();
        getShareDetail();
        getMessage(activityId);
        initListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, and the last share dialog is dismissed
        // so it does not outlive the activity.
        if (webView != null) {
            webView.destroy();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }

    }

    /**
     * Installs the link interceptor and then loads url_fh. It is called only from initData after
     * url_fh is built, so the client is in place before the first navigation.
     */
    public void loadWebUrl() {
        if (webView == null)
            return;
        webView.setWebViewClient(new WebViewClient() {
            // The last path segment of the requested URL selects a native action
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggUtil.e("url---->" + url);
                if (!TextUtils.isEmpty(url)) {
                    // Example: for a link ending in /page/toShare, index points at the last slash
                    // and subUrl is toShare. A link ending in a slash gives an empty subUrl, which
                    // matches no action and is loaded in place.
                    int index = url.lastIndexOf("/");
                    String subUrl = url.substring(index + 1);
                    if (TO_LOGIN.equals(subUrl)) {
                        Intent intent = new Intent(FenHongActivity.this, LoginActivity.class);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("url", FenHongActivity.this.url);
                        intent.putExtra("tag", "3");
                        startActivity(intent);
                        finish();
                    } else if (TO_IDENTIFICATION.equals(subUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "1");
                        bundle.putString("url", FenHongActivity.this.url);
                        bundle.putBoolean("isFinish", true);
                        bundle.putString("activityId", activityId);
                        ActivityUtils.startActivity1(mContext, AuthenActivity.class, bundle, true);
                    } else if (TO_HOME.equals(subUrl)) {
                        // Posts event 701 with tag goHome on the event bus before this activity is
                        // replaced by HomeActivity.
                        EventBus.getDefault().post(new Event(701), "goHome");
                        turnAndFinish(HomeActivity.class);
                    } else if (GO_BACK.equals(subUrl)) {
                        finish();
                    } else if (GO_SHARE.equals(subUrl))   {
                        // The flag is cleared first so a value left from an earlier request cannot
                        // reopen the dialog. When the data is still missing, the fetch is repeated
                        // and its callback opens the dialog.
                        isNoData = false;
                        if (mShareData == null) {
                            isNoData = true;
                            getShareDetail();
                        } else {
                            showShareDialog();
                        }
                    }else {
                        // Any other link is loaded in place. Because true is returned below, the
                        // WebView never navigates on its own and every link passes through this
                        // method.
                        webView.loadUrl(url);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }
        });
        webView.loadUrl(url_fh);
    }

    /**
     * Takes personId, tenantId and userId from the stored login, then asks the server for the
     * user's info by role and platform. Both the success and the failure path go on to initData,
     * which builds and loads the page.
     */
    public void getUserInfo() {
        showLoadDialog();
        LoginBeanss.DatasBean user = LoginTask.getUserInfo2();
        app = (App) getApplication();
        if (user != null) {
            personId = user.personid;
            tenantId = user.lasttenantid;
            userId = user.userid;
        }
        platform = app.getPlatform();

        Map<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("tenantid", tenantId);
        // Role type 0 maps to PASSENGER and every other value maps to FREEDRIVER.
        UserRole role = DriverRoleUtil.getInstance().getType()==0?UserRole.PASSENGER:UserRole.FREEDRIVER;
        map.put("typename", role.getUserRole());
        map.put("platform", platform);
        RequestManager.getUserInfo(false, map, new RequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo bean) {
                dismissDialog();
                if (bean != null) {
                    String status = bean.getStatus();
                    // Status maps to type as follows: Y or C gives 2, N or A gives 3, empty or M
                    // gives 1. Any other status, including null, keeps the current type, which
                    // starts at 1.
                    if ("Y".equals(status) || "C".equals(status)) {
                        type = 2;
                    } else if ("N".equals(status) || "A".equals(status)) {
                        type = 3;
                    } else if ("".equals(status) || "M".equals(status)) {
                        type = 1;
                    }
                    initData();
                }
            }

            @Override
            public void onFail(Exception e) {
                dismissDialog();
                // On failure the page still loads, using whatever type is already set, 1 by
                // default.
                initData();
            }
        });
    }

    /**
     * Fetches the share data for activityId into mShareData and the mShare fields. It runs at
     * startup and again when the page asks to share before the data has arrived.
     */
    private void getShareDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        RequestManager.getShareData(true, map, new RequestCallBack<ShareData>() {
            @Override
            public void onSuccess(ShareData bean) {
                if (bean != null && bean.getDatas() != null) {
                        mShareData = bean;
                        mShareContent  = mShareData.getDatas().getShareContent();
                        mShareType     = mShareData.getDatas().getType();
                        mSharePicture  = mShareData.getDatas().getSharePicture();
                        mShareTitle    = mShareData.getDatas().getShareTitle();
                        mShareUrl      = mShareData.getDatas().getShareUrl();

                        if (isNoData){
                            showShareDialog();
                        }
                } else {
                    // This toast also appears when the startup fetch returns no data, not only
                    // after a share request.
                    ToastUtil.showToast("获取数据失败");
                }

            }

            @Override
            public void onFail(Exception e) {
                // A failed startup fetch stays silent. Only a fetch started by a share request
                // reports the failure.
                if (isNoData) {
                    ToastUtil.showToast("获取数据失败");
                }
            }
        });
    }


    /**
     * 弹出分享dialog
     */
    private void showShareDialog() {
        // A new dialog is built on each call and kept in shareDialog, which onDestroy dismisses.
        shareDialog = new ShareDialog(this);
        shareDialog.show();
        shareDialog.setOnShareClick(this);
    }

    /**
     * The title-bar share icon needs both a login and storage permission. Without a login it
     * offers the login dialog. Without permission it starts the request and returns, so the user
     * has to tap again after granting.
     */
    private void initListener() {
        ibTitleBack.setOnClickListener(v -> finish());
        ivTitleOther.setVisibility(View.VISIBLE);
        ivTitleOther.setOnClickListener(v -> {
            if (LoginTask.isLogin()) {
                if (this.checkPermission()) {
                    showPopWindow(v);
                }
            } else {
                dialogLogin();
            }
        });
    }

    /**
     * Request code that EasyPermissions passes back with the storage permission result.
     */
    private static final int RC_WRITE_PERMISSION = 0;

    private boolean checkPermission() {
        // Below Jelly Bean the storage permissions are treated as granted without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                Log.d("SetPersonal", "true");
                return true;
            } else {
                Log.d("SetPersonal", "true");
                EasyPermissions.requestPermissions(this, "需要存储照片", RC_WRITE_PERMISSION, perms);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Builds url_fh from the stored login and loads it; without a stored user nothing loads. The
     * page is chosen in this order: the invitation page when isInvite is set, the wallet benefits
     * page when isFromMyWallet is set, otherwise the intent's url path with activityId and type.
     */
    private void initData() {
        LoginBeanss.DatasBean user = LoginTask.getUserInfo2();
        if (user != null) {
            personId = user.personid;
            tenantId = LoginTask.getUserInfo2().lasttenantid;
            tokenId = LoginTask.getUserInfo2().tokenid;
            if (isInvite) {
                // Role type 0 shares a passenger link, any other role a driver link. The share
                // methods read it whenever isInvite is set.
                if (DriverRoleUtil.getInstance().getType() == 0) {
                    mInviteShareUrl =  URLConfig.url_invitation+ "?invitedcode=" + user.invitationcode + "&personid=" + user.personid +
                            "&role=passenger"+"&userid="+user.userid;
                } else {
                    mInviteShareUrl =  URLConfig.url_invitation+ "?invitedcode=" + user.invitationcode + "&personid=" + user.personid +
                            "&role=driver"+"&userid="+user.userid;
                }
                // The invitation page is always sent activityId 2, whatever activityId the intent
                // carried.
                url_fh = HttpConfig.URL_WEB + "/invitation/index.html?personid=" + personId + "&tenantid=" + tenantId
                        + "&token=" + tokenId + "&ucAccountId=" + LoginTask.getUserInfo2().accountId
                        + "&activityId=2"+"&userid="+user.userid;
            } else if (isFromMyWallet) {
                // The wallet page receives toWhere from the intent (1 by default) and the type set
                // from the user's status.
                url_fh = HttpConfig.URL_WEB + "/newEmployeeBenefits/index.html?personid=" + personId + "&tenantid=" + tenantId
                        + "&token=" + tokenId + "&toWhere=" + toWhere + "&type=" + type+"&userid="+user.userid;
            } else {
                url_fh = HttpConfig.URL_WEB + url +
                        "?activityId=" + activityId + "&personid=" +
                        personId + "&tenantid=" + tenantId + "&type=" + type + "&token=" + tokenId+"&userid="+user.userid;
            }
            loadWebUrl();
            // The token is masked so it does not end up in the log
            LoggUtil.e("加载的网页url-->" + (TextUtils.isEmpty(tokenId) ? url_fh : url_fh.replace(tokenId, "***")));
        }
    }

    /**
     * Runs before any load so that JavaScript, DOM storage and the layout settings apply to the
     * first page. The cache and all cookies are cleared on every start, so each visit begins
     * without earlier web state.
     */
    private void initWebViewSetting() {
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        webView.setWebChromeClient(new WebChromeClient());
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.clearCache(true);
        CookieSyncManager.createInstance(mContext);
        CookieManager.getInstance().removeAllCookie();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Reads the launch extras. toWhere defaults to 1 and both flags default to false; activityId
     * and url stay null when absent.
     */
    private void getExtra() {
        Intent intent = getIntent();
        isFromMyWallet = intent.getBooleanExtra("isFromMyWallet", false);
        activityId = intent.getStringExtra("activityId");
        isInvite = intent.getBooleanExtra("isInvite", false);
        url = intent.getStringExtra("url");
        toWhere = intent.getIntExtra("toWhere", 1);
    }

    /**
     * Requests the same share data as getShareDetail but stores it in url_web, title, message and
     * url_pic for the popup. A response is used only when its code equals "0000" and its data is
     * present; a failure leaves those fields unchanged.
     */
    private void getMessage(String activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        RequestManager.getShareData(true, map, new RequestCallBack<ShareData>() {
            @Override
            public void onSuccess(ShareData shareData) {
                if (shareData != null && "0000".equals(shareData.getCode())) {
                    ShareUserData.DatasBean.ShareBOBean datas = shareData.getDatas();
                    if (datas != null) {
                        url_web = datas.getShareUrl();
                        title = datas.getShareTitle();
                        message = datas.getShareContent();
                        url_pic = datas.getSharePicture();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    public void showPopWindow(View view) {
        int mHeight = App.SCREEN_HEIGHT;
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_share, null);
        // Bottom padding keeps the share buttons above the navigation bar on devices that have
        // one.
        if (NavigationBarUtils.checkDeviceHasNavigationBar(mContext)) {
            contentView.setPadding(0, 0, 0, getNavigationBarHeight());
        }
        // The popup height adds the status bar, screen and navigation bar heights. Clipping is
        // turned off so the popup can extend over the system bars, and it is anchored to the
        // bottom.
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(mContext) + mHeight + getNavigationBarHeight(),
                true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        LoginBeanss.DatasBean user = LoginTask.getUserInfo2();
        String invitedcode = user.invitationcode;
        String personid = user.personid;
        // The shared link carries type 1 for role type 0 and type 2 for any other role. It joins
        // HttpConfig.URL_WEB, url_web from getMessage and the user's invitation code.
        if (DriverRoleUtil.getInstance().getType() == 0) {
            url_share = HttpConfig.URL_WEB + url_web + "?invitedcode=" + invitedcode + "&personid=" + personid + "&type=" + 1 +
                    "&activityId=" + activityId;
        } else {
            url_share = HttpConfig.URL_WEB + url_web + "?invitedcode=" + invitedcode + "&personid=" + personid + "&type=" + 2 +
                    "&activityId=" + activityId;
        }
        UMWeb web = new UMWeb(url_share);
        UMImage umImage = new UMImage(this, url_pic);
        web.setThumb(umImage);
        web.setTitle(title);
        web.setDescription(message);


        ImageView iv_share = contentView.findViewById(R.id.iv_share);
        // Alpha 100 out of 255 makes the backdrop partly transparent. Tapping the backdrop closes
        // the popup, just like the close icon.
        iv_share.getBackground().setAlpha(100);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_share_cha);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_weCat = (LinearLayout) contentView.findViewById(R.id.ll_weCat);
        ll_weCat.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // The popup closes only once a share has started; when WeChat is missing it stays
                // open and shows a toast.
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    new ShareAction(FenHongActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
                    popupWindow.dismiss();
                }
            }
        });

        LinearLayout ll_wxCircle = (LinearLayout) contentView.findViewById(R.id.ll_wxCircle);
        ll_wxCircle.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    new ShareAction(FenHongActivity.this).withMedia(web).
                            setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                    popupWindow.dismiss();
                }
            }
        });

        LinearLayout ll_QQ = (LinearLayout) contentView.findViewById(R.id.ll_QQ);
        ll_QQ.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!IsQQUtils.isQQClientAvailable(mContext)) {
                    ToastUtils.showShort("请先安装QQ");
                } else {
                    new ShareAction(FenHongActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umShareListener).share();
                    popupWindow.dismiss();
                }
            }
        });

        LinearLayout ll_face = (LinearLayout) contentView.findViewById(R.id.ll_face);
        // This option is hidden, so only the WeChat, WeChat Moments and QQ options remain.
        ll_face.setVisibility(View.GONE);

    }

    /**
     * Looks up the system dimension by name in the android package and returns its size in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);

        return statusBarHeight;
    }

    public int getNavigationBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("navigation bar>>>", "height:" + height);
        return height;
    }

    /**
     * Shared by every share call in this activity. It logs start, error and cancel; a successful
     * share does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LoggUtil.e("开始分享-->");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LoggUtil.e("分享出错-->" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LoggUtil.e("取消分享");
        }
    };

    /**
     * Last path segments that shouldOverrideUrlLoading turns into native actions instead of loads.
     */
    private static final String GO_SHARE = "toShare";
    private static final String GO_BACK = "goBack";
    private static final String TO_HOME = "toHome";
    private static final String TO_IDENTIFICATION = "toIdentification";
    private static final String TO_LOGIN = "toLogin";

    /**
     * Confirming opens LoginActivity with this page's activityId, url and tag 3, the same extras
     * the page's toLogin link sends, and finishes this activity. Cancelling just closes the
     * dialog.
     */
    private void dialogLogin() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View inflate = View.inflate(mContext, R.layout.dialog_login, null);
        dialog.setContentView(inflate);

        TextView tv_sure = (TextView) inflate.findViewById(R.id.yes);
        tv_sure.setText("立即登录");
        tv_sure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                Intent intent = new Intent(FenHongActivity.this, LoginActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("url", url);
                intent.putExtra("tag", "3");
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.no);
        tv_cancel.setText("取消");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    @Override
    public void onShareClick(int id) {

        // Ids from ShareDialog: 1 shares to a WeChat chat, 2 to WeChat Moments, 3 to QQ. Any other
        // id does nothing.
        switch (id) {
            case 1:
                wxShare();
                break;
            case 2:
                wxFriendShare();
                break;
            case 3:
                qqShare();
                break;
        }

    }

    /**
     * When isInvite is set, the role-based invite link built in initData is shared; otherwise
     * mShareUrl is appended to HttpConfig.URL_WEB. The title, text and picture come from
     * getShareDetail in both cases, and the QQ install check runs first.
     */
    private void qqShare() {
        if (!IsQQUtils.isQQClientAvailable(mContext)) {
            ToastUtils.showShort("请先安装QQ");
            return;
        } else {
            LoggUtil.e("分享链接-->"+mShareUrl);
            UMWeb web = null;
            if (isInvite) {
                web = new UMWeb(mInviteShareUrl);
            } else {
                web = new UMWeb(HttpConfig.URL_WEB + mShareUrl);
            }
            UMImage image = new UMImage(FenHongActivity.this, mSharePicture);
            web.setThumb(image);
            web.setTitle(mShareTitle);
            web.setDescription(mShareContent);

            new ShareAction(FenHongActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                    .withText(mShareContent)
                    .withSubject(mShareTitle)
                    .setCallback(umShareListener).share();
        }
    }


    /**
     * Shares the same link and content as qqShare to WeChat Moments. The media is built before the
     * install check, and nothing is sent when WeChat is not installed.
     */
    private void wxFriendShare() {
        UMWeb web;
        if (isInvite) {
            web = new UMWeb(mInviteShareUrl);
        } else {
            web = new UMWeb(HttpConfig.URL_WEB + mShareUrl);
        }
        UMImage image = new UMImage(FenHongActivity.this, mSharePicture);
        web.setThumb(image);
        web.setTitle(mShareTitle);
        web.setDescription(mShareContent);

        if (!WeChatHelper.isWeChatInstalled()) {
            ToastUtils.showShort("请先安装微信");
        } else {
            new ShareAction(FenHongActivity.this).withMedia(web).
                    setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
        }
    }



    /**
     * Shares the same link and content to a WeChat chat. Unlike the popup, the dialog is not
     * closed here, because ShareDialog owns its own dismissal.
     */
    private void wxShare() {
        UMWeb web;
        if (isInvite) {
            web = new UMWeb(mInviteShareUrl);
        } else {
            web = new UMWeb(HttpConfig.URL_WEB + mShareUrl);
        }
        UMImage image = new UMImage(FenHongActivity.this, mSharePicture);

        web.setThumb(image);
        web.setTitle(mShareTitle);
        web.setDescription(mShareContent);

        if (!WeChatHelper.isWeChatInstalled()) {
            ToastUtils.showShort("请先安装微信");
        } else {
            new ShareAction(FenHongActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                    .setCallback(umShareListener).share();
        }
    }
}
