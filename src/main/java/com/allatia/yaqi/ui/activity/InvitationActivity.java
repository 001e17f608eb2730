/*
 * Runs the invite-a-friend screen. It loads the user's invitation statistics and three promotional
 * images from the backend. A logged-in user can then share a personal invitation link from a
 * bottom popup or open the invitation records. initEventAndData wires the click handlers, then
 * calls getInvitation (only when logged in) and getWelfare. Their success callbacks fill the
 * counters and store title, message, url and text in fields that showPopWindow and dialog read
 * later. Sharing needs a non-null url, which means getInvitation has succeeded, and granted
 * storage permission.
 */
package com.allatia.yaqi.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.InvitationBean;
import com.allatia.yaqi.bean.WelfareBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.helper.WeChatHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.listener.MyUMShareListener;
import com.allatia.yaqi.ui.fragment.FaceToFaceFragment;
import com.allatia.yaqi.ui.fragment.InviteFragment;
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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so the storage request made in checkPermission
 * reports back to onPermissionsGranted and onPermissionsDenied.
 */
public class InvitationActivity extends BaseActivity
        implements EasyPermissions.PermissionCallbacks{
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.iv_ruler)
    ImageView ivRuler;
    @BindView(R.id.iv_invitation)
    ImageView ivInvitation;
    @BindView(R.id.iv_invitation_jl)
    ImageView ivInvitationJl;
    @BindView(R.id.ll_jilu)
    LinearLayout llJilu;
    @BindView(R.id.tv_invitation_dou)
    TextView tvInvitationDou;
    @BindView(R.id.tv_invitation_all)
    TextView tvInvitationAll;
    @BindView(R.id.tv_invitation_success)
    TextView tvInvitationSuccess;
    @BindView(R.id.iv_zhuce)
    ImageView ivZhuce;
    @BindView(R.id.iv_udou)
    ImageView ivUdou;
    @BindView(R.id.fl_invitation)
    FrameLayout flInvitation;
    /**
     * Share link rebuilt by showPopWindow each time the popup opens; its role parameter follows
     * the current driver role.
     */
    private String url_web;
    /**
     * url_zhuce, url_invitation and url_udou hold the image addresses of welfare items 0, 1 and 2,
     * which getWelfare loads into ivZhuce, ivInvitation and ivUdou.
     */
    private String url_zhuce;
    private String url_invitation;
    private String url_udou;
    /**
     * Share card title from getInvitation; null until that request succeeds.
     */
    private String title;


    /**
     * Share card description, copied from the text field of getInvitation's reply.
     */
    private String message;


    /**
     * Thumbnail address for the share card. While it stays null, a tap on ivInvitation fetches the
     * invitation data again instead of sharing.
     */
    private String url;
    @BindView(R.id.tv_invitation_money)
    TextView tvInvitationMoney;
    /**
     * Rule text from the first welfare item, shown by dialog(); it is null if the dialog opens
     * before getWelfare succeeds.
     */
    private String text;

    @Override
    protected int getLayout() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initEventAndData() {
        tvTitleName.setText("邀请有礼");
        ibTitleBack.setOnClickListener((view) -> {
            finish();
        });
        ivRuler.setOnClickListener((view) -> {
            Bundle bundle=new Bundle();
            // LoadWebActivity receives the page address and its title under the url and title
            // keys.
            bundle.putString("url",URLConfig.url_invitation_rule);
            bundle.putString("title","活动规则");
            turn(LoadWebActivity.class,bundle);

        });

        // A logged-out user gets the login prompt. A logged-in user without invitation data starts
        // getInvitation and must tap again after it returns. Otherwise the popup opens only when
        // checkPermission reports that storage access is already held.
        ivInvitation.setOnClickListener((view) -> {
            if (LoginTask.isLogin()){
                if (url==null){
                    getInvitation();
                }else if (checkPermission()){
                    showPopWindow(view);
                }
            }else {
                dialogLogin();
            }
        });

        ivInvitationJl.setOnClickListener((view -> {
            dialog();
        }));
        // Invitation statistics need the cached user, so they are fetched only when logged in,
        // while the welfare images are fetched for every visitor.
        if (LoginTask.isLogin()){
            getInvitation();
        }

        getWelfare();
        // Invitation records open as InviteFragment inside fl_invitation, again only for a
        // logged-in user.
        llJilu.setOnClickListener((view) -> {
            if (LoginTask.isLogin()){
                loadRootFragment(R.id.fl_invitation, new InviteFragment(), true, true);
            }else {
                dialogLogin();
            }

        });

    }

    /**
     * Posts the inviter's person id, tenant id and phone as JSON together with the cached token;
     * the reply fills the four counters and the share fields.
     */
    private void getInvitation(){
        // Both callers check LoginTask.isLogin() first, so the cached login record read here
        // belongs to a logged-in user.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = datasBean.tokenid;
        String invitationPersonid=datasBean.personid;
        String tenantId=datasBean.lasttenantid;
        JSONObject object=new JSONObject();
        try {
            object.put("invitationPersonid",invitationPersonid);
            object.put("tenantid",tenantId);
            object.put("phone",LoginTask.getUserInfo2().mobile);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request still goes out with whatever keys
            // were already put.
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),object.toString());
        RetrofitFactory.getInstance()
                .API().getInvitation(token,body)
                .compose(setThread())
                .subscribe(new BaseObserver<InvitationBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<InvitationBean> t) {
                        InvitationBean invitationBean = t.getData();
                        // Appending an empty string turns each value into a String, so setText
                        // uses its CharSequence form even for numbers, never the int resource-id
                        // form.
                        tvInvitationDou.setText(invitationBean.rewardBean+"");
                        tvInvitationAll.setText(invitationBean.invitedNumber+"");
                        tvInvitationSuccess.setText(invitationBean.effectiveNumber+"");
                        tvInvitationMoney.setText(invitationBean.rewardCash+"");
                        // Kept for showPopWindow: title and message become the share card's title
                        // and description, and url becomes its thumbnail.
                        title=invitationBean.title;
                        message=invitationBean.text;
                        url=invitationBean.url;
                    }

                    // Failure leaves url null, so the next tap on ivInvitation retries the
                    // request.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });

    }


    /**
     * Fetches the welfare image list with imageType "2" and no token, so it also runs for
     * logged-out users.
     */
    private void getWelfare(){
        JSONObject object=new JSONObject();
        try {
            object.put("imageType","2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),object.toString());
        RetrofitFactory.getInstance().API()
                .getWelfare(body)
                .compose(setThread())
                .subscribe(new BaseObserver<List<WelfareBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<WelfareBean>> t) {
                        // The list must hold at least three items, because indexes 0, 1 and 2 are
                        // read without a size check.
                        List<WelfareBean> welfareBean = t.getData();
                        url_zhuce=welfareBean.get(0).imageUrl;
                        url_invitation=welfareBean.get(1).imageUrl;
                        url_udou=welfareBean.get(2).imageUrl;

                        // Only the first item's imageText is kept, for the rule dialog.
                        text=welfareBean.get(0).imageText;
                        GlideLoadUtils.load(InvitationActivity.this,url_zhuce,ivZhuce);
                        // The second image replaces the picture on ivInvitation, the same view
                        // whose tap opens sharing.
                        GlideLoadUtils.load(InvitationActivity.this,url_invitation,ivInvitation);
                        GlideLoadUtils.load(InvitationActivity.this,url_udou,ivUdou);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }



    /**
     * Opens the share sheet at the bottom of view's window and builds one UMWeb card that every
     * share target in the sheet reuses.
     */
    public void showPopWindow(View view){
        //1.加载布局文件
        int height=App.SCREEN_HEIGHT;
        // Inflated with a null parent, so the width and height passed to the PopupWindow size the
        // sheet.
        View contentView= LayoutInflater.from(InvitationActivity.this).inflate(R.layout.popwindow_share,null);
        //2.创建popupwindow
        final PopupWindow popupWindow=new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,height,true);
        // Created focusable with full width and App.SCREEN_HEIGHT height, the popup covers the
        // screen; the handlers below decide when it closes.
        popupWindow.setTouchable(true);
        //3.设置popupwindow显示的位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0,0);

        // The invitation code and person id come from the cached login record and go into the
        // link's query.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String invitedcode=datasBean.invitationcode;
        String personid=datasBean.personid;

        // A role type of zero or below gives role=passenger and any higher value gives
        // role=driver; otherwise both branches build the same link. Example: code AB12 and person
        // id 7 as a passenger give URLConfig.url_invitation followed by
        // ?invitedcode=AB12&personid=7&role=passenger.
        if ( DriverRoleUtil.getInstance().getType()<=0){
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(URLConfig.url_invitation);
            stringBuffer.append("?invitedcode=");
            stringBuffer.append(invitedcode);
            stringBuffer.append("&personid=");
            stringBuffer.append(personid);
            stringBuffer.append("&role=passenger");
            url_web = stringBuffer.toString();
        }else {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(URLConfig.url_invitation);
            stringBuffer.append("?invitedcode=");
            stringBuffer.append(invitedcode);
            stringBuffer.append("&personid=");
            stringBuffer.append(personid);
            stringBuffer.append("&role=driver");
            url_web = stringBuffer.toString();
        }
        // The card links to url_web and takes its thumbnail, title and description from url, title
        // and message, all set by getInvitation.
        UMWeb umWeb = new UMWeb(url_web);
        UMImage image=new UMImage(this,url);
        umWeb.setThumb(image);  //缩略图

        umWeb.setTitle(title);         //标题

        umWeb.setDescription(message);
        ImageView iv_share = contentView.findViewById(R.id.iv_share);
        // Alpha 100 of 255 makes the backdrop image partly transparent, and tapping it closes the
        // popup just like the close icon.
        iv_share.getBackground().setAlpha(100);
        iv_share.setOnClickListener(v -> {
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        });
        ImageView iv_close = contentView.findViewById(R.id.iv_share_cha);
        iv_close.setOnClickListener(v -> {
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        });
        LinearLayout ll_weCat = contentView.findViewById(R.id.ll_weCat);
        ll_weCat.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Without the client only a toast shows and the sheet stays open; the sheet is
                // dismissed only after share() has been called.
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    new ShareAction(InvitationActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umWeb)
                            .setCallback(new MyUMShareListener())
                            .share();

                    popupWindow.dismiss();

                }
            }

        });
        // Same flow as the chat target, but the card goes to the WeChat timeline.
        LinearLayout ll_wxCircle = contentView.findViewById(R.id.ll_wxCircle);
        ll_wxCircle.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!WeChatHelper.isWeChatInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                } else {
                    new ShareAction(InvitationActivity.this).withMedia(umWeb)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new MyUMShareListener())
                            .share();
                    popupWindow.dismiss();
                }
            }

        });
        // QQ availability is checked through IsQQUtils with mContext before the same card is
        // shared.
        LinearLayout ll_QQ = contentView.findViewById(R.id.ll_QQ);
        ll_QQ.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                if (!IsQQUtils.isQQClientAvailable(mContext)) {
                    ToastUtils.showShort("请先安装QQ");
                } else {
                    new ShareAction(InvitationActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(umWeb)
                            .setCallback(new MyUMShareListener())
                            .share();
                    popupWindow.dismiss();
                }
            }

        });
        // The face-to-face option opens FaceToFaceFragment in fl_invitation and needs no installed
        // client.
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
     * Asks a logged-out user to sign in; confirming opens LoginActivity with tag "1", and
     * cancelling just closes the prompt.
     */
    private void dialogLogin() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // show() runs before setContentView, so the alert's own layout is installed first and then
        // replaced by the custom view; in the reverse order the alert layout would overwrite it.
        dialog.show();
        View view=View.inflate(mContext,R.layout.dialog_login,null);
        dialog.setContentView(view);
        TextView sure=view.findViewById(R.id.yes);
        sure.setText("立即登录");
        sure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("tag","1");
                ActivityUtils.startActivity1(mContext,LoginActivity.class,bundle,true);
                dialog.dismiss();
            }
        });
        TextView cancel=view.findViewById(R.id.no);
        cancel.setText("取消");
        cancel.setOnClickListener((view1) -> {
            dialog.cancel();

        });
    }

    /**
     * Shows the rule text from getWelfare in a custom dialog that its iv_close icon closes.
     */
    private void dialog(){
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view=View.inflate(mContext,R.layout.invitation_dialog,null);
        dialog.setContentView(view);
        // This local TextView named message hides the share-description field of the same name,
        // which is left untouched here.
        TextView message=view.findViewById(R.id.tv_text);
        message.setText(text);
        ImageView sure=view.findViewById(R.id.iv_close);
        sure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through InvitationActivity_ViewBinding, and the click
        // handlers in initEventAndData use these views.
        ButterKnife.bind(this);
    }

    /**
     * Request code that links the storage request to its answer in onPermissionsDenied.
     */
    private static final int RC_WRITE_PERMISSION = 0;
    //权限
    private boolean checkPermission() {
        // Below Jelly Bean (API 16) no check is made and sharing proceeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                // Already have permission
                return true;

            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "需要存储照片",
                        RC_WRITE_PERMISSION, perms);
                // False keeps the popup closed for now. Because onPermissionsGranted does nothing,
                // the user taps again after granting in order to share.
                return false;
            }
        } else {
            return true;
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the storage request is handled, and only a permanent denial brings up the settings
        // dialog; an ordinary denial shows nothing.
        if (requestCode == RC_WRITE_PERMISSION) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setPositiveButton("去设置")
                        .setNegativeButton("暂不")
                        .setRationale("您未允许获取写SD卡权限，您可在系统设置中开启")
                        .setTitle("权限设置")
                        .build().show();
            }
        }
    }

}
