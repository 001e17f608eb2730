/*
 * Runs the home screen: it mounts a MainFragment, creates six presenters that call back into this
 * activity as their views, and at start asks the server about updates and a dividend popup. An
 * update status of 1 opens a forced-update dialog. Its download button leads through a storage
 * permission check to an OkDownload of the apk, then to installation through a content or file
 * uri, with a trip to the unknown-sources settings screen first on API 26 and above. Status 2 only
 * offers to open the apk link in another app. Every request method skips silently while its
 * presenter is null, so initPresenter has to run before any request. onDestroy dismisses the
 * dialogs, unbinds the presenters and unregisters the download listener.
 */
package com.allatia.yaqi.ui.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.MovableData;
import com.allatia.yaqi.dialog.AppUpdateDialog;
import com.allatia.yaqi.dialog.DividendDialog;
import com.allatia.yaqi.dialog.ForceUpdateDialog;
import com.allatia.yaqi.dialog.OldDividendDialog;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.bean.OrderDetailBean;
import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.fragment.OrderFragment;
import com.allatia.yaqi.ui.home.bean.AppUpdateData;
import com.allatia.yaqi.ui.home.bean.FindDriverInfoData;
import com.allatia.yaqi.ui.home.bean.FindMemberInfoData;
import com.allatia.yaqi.ui.home.bean.HomeDividendData;
import com.allatia.yaqi.ui.home.contract.CheckAppUpdateContract;
import com.allatia.yaqi.ui.home.contract.DividendContract;
import com.allatia.yaqi.ui.home.contract.FindDriverInfoContract;
import com.allatia.yaqi.ui.home.contract.FindMemberInfoContract;
import com.allatia.yaqi.ui.home.contract.GetUserInfoContract;
import com.allatia.yaqi.ui.home.contract.OldDividendContract;
import com.allatia.yaqi.ui.home.presenter.CheckAppUpdatePresenter;
import com.allatia.yaqi.ui.home.presenter.DividendPresenter;
import com.allatia.yaqi.ui.home.presenter.FindDriverInfoPresenter;
import com.allatia.yaqi.ui.home.presenter.FindMemberInfoPresenter;
import com.allatia.yaqi.ui.home.presenter.GetUserInfoPresenter;
import com.allatia.yaqi.ui.home.presenter.OldDividendPresenter;
import com.allatia.yaqi.utils.AppUtils;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.UrlUtils;
import com.allatia.yaqi.utils.user.LoginTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the view side of six presenter contracts plus the listeners for the dividend dialogs,
 * the forced-update dialog and EasyPermissions, so every callback from those objects lands in a
 * method of this class.
 */
public class HomeActivity extends BaseActivity
    implements EasyPermissions.PermissionCallbacks,
    DividendDialog.OnBannerClickListener,
    DividendContract.PV, CheckAppUpdateContract.PV,
    FindMemberInfoContract.PV, FindDriverInfoContract.PV, GetUserInfoContract.PV,
    OldDividendContract.PV, OldDividendDialog.OnDividendListener,
    ForceUpdateDialog.OnDownLoadListener, XExecutor.OnAllTaskEndListener{

  /**
   * Set by loadFragment either to a fresh instance or to the one already in the fragment manager;
   * switchPassenger and switchDriver forward to it and do nothing while it is null.
   */
  private MainFragment mainFragment;
  private DividendPresenter dividendPresenter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);
    loadFragment();
  }

  public void loadFragment() {
    // Looking up an existing MainFragment first means a recreated activity, whose fragments come
    // back from saved state, reuses that one instead of stacking a second root fragment into
    // fl_container.
    MainFragment mMainFragment = findFragment(MainFragment.class);
    if (mMainFragment == null) {
      mainFragment = MainFragment.newInstance();
      loadRootFragment(R.id.fl_container,
          mainFragment);
    } else {
      mainFragment = mMainFragment;
    }
  }

  @Override protected int getLayout() {
    return R.layout.activity_home;
  }

  /**
   * initPresenter must come first: checkUpdate and getFenHong go through checkAppUpdate and
   * requestDividend, which drop the request when their presenter is still null.
   */
  @Override protected void initEventAndData() {
    initPresenter();
    registerReceiver();
    checkUpdate();
    getFenHong();
  }


  private void initPresenter(){
    oldDividendPresenter = new OldDividendPresenter(this);
    getUserInfoPresenter = new GetUserInfoPresenter(this);
    findDriverInfoPresenter = new FindDriverInfoPresenter(this);
    findMemberInfoPresenter = new FindMemberInfoPresenter(this);
    checkAppUpdatePresenter = new CheckAppUpdatePresenter(this);
    dividendPresenter = new DividendPresenter(this);
  }



  private void getFenHong(){

    // App.isShowHomeDialog is a process-wide flag set by dealOldDividendData once the old-style
    // popup has been shown, so after that the newer dividend request is not sent again, even by a
    // later HomeActivity instance.
    if (App.isShowHomeDialog){
      return;
    }

    Map<String,Object> map = new HashMap<>();
    // The tenant id here is derived from HttpConfig.URL, whereas getMap uses the stored
    // lasttenantid.
    map.put("tenantid", UrlUtils.tenantId(HttpConfig.URL));
    map.put("personid", LoginTask.getUserInfo2().personid);
    requestDividend(map);

  }


  private DividendDialog dividendDialog;
  /**
   * Accepts only a response whose code is "0000"; a null response or any other code ends here and
   * no dialog appears.
   */
  private void dealMovableData(MovableData movableData){
    if (movableData==null){
      return;
    }
    if (!"0000".equals(movableData.getCode())){
      return;
    }
    List<MovableData.DatasBean> dataDataList = movableData.getDatas();
    showDividendDialog(dataDataList);
  }

  private void showDividendDialog(List<MovableData.DatasBean> datasBeanList){
    // A null or empty banner list shows nothing, so no blank dialog is created.
    if (datasBeanList==null||datasBeanList.isEmpty()){
      return;
    }
    // The dialog is shown before its data and click listener are set; the reference is kept so
    // dismissDividendDialog and onDestroy can close it.
    dividendDialog = new DividendDialog(this);
    dividendDialog.show();
    dividendDialog.setData(datasBeanList);
    dividendDialog.setOnBannerClickListener(this);

  }

  private CheckAppUpdatePresenter checkAppUpdatePresenter;

  private void checkUpdate() {

    // Sends the platform name and this build's version name; the reply's verStatus, handled in
    // dealAppUpdate, decides which dialog, if any, follows.
    Map<String,Object> map = new HashMap<>();
    map.put("platform","Android");
    map.put("versionNumber",AppUtils.getVersionName(this));
    checkAppUpdate(map);

  }

  private ForceUpdateDialog forceUpdateDialog;

  /**
   * Registers this activity as the dialog's download listener, so the dialog's button calls
   * onDownLoadListener, which starts the permission and download chain.
   */
  private void coerceUpdate(AppUpdateData.DatasBean data) {
    forceUpdateDialog = new ForceUpdateDialog(this);
    forceUpdateDialog.show();
    forceUpdateDialog.setData(data);
    forceUpdateDialog.setOnDownLoadListener(this);
  }

  public void dismissForceUpdateDialog() {
    if (forceUpdateDialog != null) {
      forceUpdateDialog.dismiss();
    }
  }

  public void goToMarket(String url) {
    openUrl(url);
  }

  public void openUrl(String url) {
    // Starts whatever activity handles a VIEW intent for the uri; both the market link and the apk
    // link go through here.
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    startActivity(intent);
  }

  private AppUpdateDialog appUpdateDialog;

  public void showAppUpdateDialog() {
    appUpdateDialog = new AppUpdateDialog(this);
    appUpdateDialog.show();
    // The optional-update path does not download in-app; confirming hands the fixed apk link to
    // another app through goToMarket.
    appUpdateDialog.setOnConfirmListener(() -> goToMarket("https://apk-cdn.example/apk/app-release.apk"));
  }

  public void dismissAppUpdateDialog() {
    if (appUpdateDialog != null) {
      if (appUpdateDialog.isShowing()){
        appUpdateDialog.dismiss();
      }
    }
  }


  private FindMemberInfoPresenter findMemberInfoPresenter;
  private FindDriverInfoPresenter findDriverInfoPresenter;
  private GetUserInfoPresenter getUserInfoPresenter;
  private OldDividendPresenter oldDividendPresenter;

  public void getMember() {
    requestFindMemberInfo(getMap());
  }

  public void getDriver() {
    requestFindDriverInfo(getMap());
  }

  /**
   * Returns an empty map when LoginTask has no stored login data, so getMember and getDriver then
   * send a request with no user fields.
   */
  public Map<String, Object> getMap() {
    Map<String, Object> map = new HashMap<>();
    LoginBeanss.DatasBean data = LoginTask.getUserInfo2();
    if (data != null) {
      map.put("personid", data.personid);
      map.put("tenantid", data.lasttenantid);
      map.put("name", data.personname);
      map.put("phone", data.mobile);
      map.put("deviceToken", LoginTask.getToken());
    }
    return map;
  }


  private void registerReceiver() {
    // The receiver is registered through the BaseActivity helper with the single action that
    // OpenOrderReceiver also checks for.
    addBroadcastReceiver(new OpenOrderReceiver(), "com.allatia.action.open_order");
  }

  /**
   * Ignores the broadcast when OrderFragment is already the top fragment; otherwise it copies the
   * "sn" extra into a new OrderDetailBean.
   */
  class OpenOrderReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) {
      if ("com.allatia.action.open_order".equals(intent.getAction())) {
        if (getTopFragment() instanceof OrderFragment){
          return;
        }
        String sn = intent.getStringExtra("sn");
        OrderDetailBean orderDetailBean = new OrderDetailBean();
        orderDetailBean.sn = sn;
      }
    }

  }

  public void dismissDividendDialog(){
    if (dividendDialog!=null){
      if (dividendDialog.isShowing()){
        dividendDialog.dismiss();
      }
    }

  }



  /**
   * The null checks cover a destroy that happens before initEventAndData has created the
   * presenters; the dialogs are dismissed so none stays attached to the finished activity's
   * window.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    dismissForceUpdateDialog();
    dismissAppUpdateDialog();
    dismissDividendDialog();
    dismissOldDividendDialog();
    if (dividendPresenter!=null){
      dividendPresenter.unBindView();
    }
    if (checkAppUpdatePresenter!=null){
      checkAppUpdatePresenter.unBindView();
    }
    if (findMemberInfoPresenter!=null){
      findMemberInfoPresenter.unBindView();
    }
    if (findDriverInfoPresenter!=null){
      findDriverInfoPresenter.unBindView();
    }
    if (getUserInfoPresenter!=null){
      getUserInfoPresenter.unBindView();
    }
    if (oldDividendPresenter!=null){
      oldDividendPresenter.unBindView();
    }
    // Unregistering the stored listener stops a download still running from calling back into this
    // activity and its forced-update dialog.
    if (downloadTask != null && downloadListener != null) {
      downloadTask.unRegister(downloadListener);
    }
  }

  /**
   * Request code 303, storage, resumes the download. Request code 304, install permission,
   * installs the apk kept in apkFile by install.
   */
  @Override public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    if (APPLY_INSTALL_PERMISSION == requestCode) {
      reallyDownLoad();
    }
    if (APPLY_NEW_INSTALL_PERMISSION == requestCode){
      installApk(apkFile);
    }
  }

  @Override public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    if (APPLY_INSTALL_PERMISSION == requestCode) {
      ToastUtils.showShort("文件存储权限申请失败,无法更新最新的apk包");
    }
    if (APPLY_NEW_INSTALL_PERMISSION == requestCode){
      ToastUtils.showShort("安装权限申请失败,无法更新最新的apk包");
    }
  }

  /**
   * Closes the banner dialog first, then opens FenHongActivity with the clicked banner's activity
   * id and jump url.
   */
  @Override public void onBannerClickListener(MovableData.DatasBean datasBean) {
    dismissDividendDialog();
    Intent intent = new Intent(this,FenHongActivity.class);
    intent.putExtra("activityId",datasBean.getActivityId());
    intent.putExtra("url",datasBean.getSkipUrl());
    startActivity(intent);


  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override public void requestDividend(Map<String, Object> map) {
    if (dividendPresenter != null){
      dividendPresenter.requestDividend(map);
    }
  }

  @Override public void responseDividendData(MovableData movableData) {
    dealMovableData(movableData);
  }

  @Override public void checkAppUpdate(Map<String, Object> map) {
    if (checkAppUpdatePresenter != null){
      checkAppUpdatePresenter.checkAppUpdate(map);
    }
  }

  @Override public void responseAppUpdateData(AppUpdateData appUpdateData) {
    dealAppUpdate(appUpdateData);
  }

  /**
   * verStatus picks the path: for example 1 shows the forced dialog through coerceUpdate, 2 shows
   * the optional AppUpdateDialog, and any other value, like 0, shows nothing. A null body or a
   * code other than "0000" returns before the status is read.
   */
  private void dealAppUpdate(AppUpdateData appUpdateData) {
    if (appUpdateData == null || appUpdateData.getDatas() == null) {
      return;
    }
    if (!"0000".equals(appUpdateData.getCode())) {
      return;
    }
    int verStatus = appUpdateData.getDatas().getVerStatus();
    if (verStatus == 1) {
      coerceUpdate(appUpdateData.getDatas());
    } else if (verStatus == 2) {
      showAppUpdateDialog();
    }
  }

  @Override public void requestFindMemberInfo(Map<String, Object> map) {
    if (findMemberInfoPresenter != null){
      findMemberInfoPresenter.requestFindMemberInfo(map);
    }
  }

  @Override public void responseFindMemberInfoData(FindMemberInfoData findMemberInfoData) {

  }

  @Override public void requestFindDriverInfo(Map<String, Object> map) {
    if (findDriverInfoPresenter != null){
      findDriverInfoPresenter.requestFindDriverInfo(map);
    }
  }

  @Override public void responseFindDriverInfoData(FindDriverInfoData findDriverInfoData) {

  }

  @Override public void requestUserInfo(Map<String, Object> map) {
    if (getUserInfoPresenter != null){
      getUserInfoPresenter.requestUserInfo(map);
    }
  }

  @Override public void responseUserInfoData(UserInfo userInfo) {
    dealUserData(userInfo);
  }


  /**
   * Passes the real-name status, name, id card and mobile from the reply to
   * LoginTask.statusByThree; a null reply is ignored.
   */
  private void dealUserData(UserInfo userInfo){
    if (userInfo==null){
      return;
    }
    LoginTask.statusByThree(userInfo.realnamestatusbythree,userInfo.personname,userInfo.idcard,userInfo.mobile);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override public void requestOldDividend(Map<String, Object> map) {
    if (oldDividendPresenter!=null){
      oldDividendPresenter.requestOldDividend(map);
    }
  }

  @Override public void responseOldDividendData(HomeDividendData homeDividendData) {
    dealOldDividendData(homeDividendData);
  }

  private HomeDividendData.DatasBean dividendData;
  private OldDividendDialog oldDividendDialog;

  /**
   * Shows the old-style popup only when the code is "0000", the image url is non-empty and isopen
   * is 1. It then sets App.isShowHomeDialog so that getFenHong skips its request from then on.
   */
  private void dealOldDividendData(HomeDividendData homeDividendData){
    if (homeDividendData==null){
      return;
    }
    if (!"0000".equals(homeDividendData.getCode())){
      return;
    }
    HomeDividendData.DatasBean datasBean = homeDividendData.getDatas();
    if (datasBean==null||TextUtils.isEmpty(datasBean.getImageUrl())){
      return;
    }
    //0不显示 1显示
    if (datasBean.getIsopen()!=1){
      return;
    }
    App.isShowHomeDialog = true;
    // Kept so onDividendListener can read isskip, the activity id and the jump url when the popup
    // is tapped.
    this.dividendData = datasBean;
    oldDividendDialog = new OldDividendDialog(this);
    oldDividendDialog.show();
    oldDividendDialog.setData(datasBean.getImageUrl());
    oldDividendDialog.setOnDividendListener(this);
  }

  @Override public void onDividendListener() {
    // With isskip equal to 1 the tap opens FenHongActivity before dismissing; any other value only
    // dismisses the popup.
    if (dividendData!=null&&dividendData.getIsskip()==1){
      Intent intent = new Intent(this,FenHongActivity.class);
      intent.putExtra("activityId",dividendData.getActivityId());
      intent.putExtra("url",dividendData.getSkipUrl());
      startActivity(intent);
      dismissOldDividendDialog();
    }else {
      dismissOldDividendDialog();
    }
  }

  public void dismissOldDividendDialog(){
    if (oldDividendDialog!=null){
      if (oldDividendDialog.isShowing()){
        oldDividendDialog.dismiss();
      }
    }
  }

  @Override public void onBackPressedSupport() {
    super.onBackPressedSupport();
  }

  @Override public FragmentAnimator onCreateFragmentAnimator() {
    return new DefaultHorizontalAnimator();
  }

  public void switchPassenger() {
    if (mainFragment != null) {
      mainFragment.switchPassenger();
    }
  }

  public void switchDriver() {
    if (mainFragment != null) {
      mainFragment.switchDriver();
    }
  }




  private long mExitTime;
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first back-key event is consumed and routed to exit; repeat events from a held key
    // go to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      exit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public void exit() {
    // Two presses within 2000 ms quit. Because mExitTime starts at 0, the first press always shows
    // the toast. For example, a press at t=10000 sets mExitTime to 10000; a press at 11500 (1500
    // ms later) finishes and ends the process with System.exit(0), while one at 12500 only toasts
    // again.
    if ((System.currentTimeMillis() - mExitTime) > 2000) {
      ToastUtil.showToast("再按一次退出应用");
      mExitTime = System.currentTimeMillis();
    } else {
      finish();
      System.exit(0);
    }
  }



  /**
   * Downloads at once when the storage permissions are held; otherwise applyPermission asks with
   * code 303, and onPermissionsGranted calls reallyDownLoad when they are granted.
   */
  @RequiresApi(api = Build.VERSION_CODES.M) @Override public void onDownLoadListener() {
    LoggUtil.e("是否有权限--->" + isApplyPermission());
    if (isApplyPermission()) {
      reallyDownLoad();
    } else applyPermission();
  }

  private DownloadTask downloadTask;
  private DownloadListener downloadListener;

  private void reallyDownLoad() {
    // The task tag is the current time in milliseconds, so every call makes a new OkDownload task
    // rather than resuming an earlier one.
    long id = System.currentTimeMillis();
    GetRequest<File> request = OkGo.get("https://apk-cdn.example/apk/app-release.apk");
    // save() records the task with OkDownload before register and start; the listener is stored in
    // a field so onDestroy can unregister it from downloadTask.
    downloadTask = OkDownload.request(String.valueOf(id), request)
        .priority(100)
        .save()
        .register(downloadListener = new DownloadListener(System.currentTimeMillis()) {
          @Override public void onStart(Progress progress) {
            // Each callback checks forceUpdateDialog for null, since the download reports progress
            // to that dialog only.
            if (forceUpdateDialog != null) {
              forceUpdateDialog.setDownLoadStatus(ForceUpdateDialog.DownLoadStatus.Start);
            }
            LoggUtil.e("开始下载--onStart->");
          }

          @Override public void onProgress(Progress progress) {
            LoggUtil.e("开始下载--onProgress->");
            if (forceUpdateDialog != null) {
              forceUpdateDialog.setProgress(progress);
              forceUpdateDialog.setDownLoadStatus(ForceUpdateDialog.DownLoadStatus.Loading);
            }
          }

          @Override public void onError(Progress progress) {
            if (forceUpdateDialog != null) {
              forceUpdateDialog.setDownLoadStatus(ForceUpdateDialog.DownLoadStatus.Error);
            }
            LoggUtil.e("开始下载--onError->" + progress.exception.getMessage());
          }

          // On success the dialog is marked finished and closed before install decides whether the
          // install-permission screen is needed.
          @Override public void onFinish(File file, Progress progress) {
            if (forceUpdateDialog != null) {
              forceUpdateDialog.setDownLoadStatus(ForceUpdateDialog.DownLoadStatus.Finish);
            }
            dismissForceUpdateDialog();
            install(file);
          }

          @Override public void onRemove(Progress progress) {
            LoggUtil.e("开始下载--onRemove->");
          }
        });
    downloadTask.start();
  }

  public void install(File file) {
    // From API 26 the app must be allowed to install unknown apps. Without that, the file is kept
    // in apkFile and the system settings page for this package opens with code 305, and
    // onActivityResult finishes the install. Earlier versions install directly.
    if (Build.VERSION.SDK_INT >= 26) {
      LoggUtil.e("没有安装权限----->" + checkInstallPermission());
      //没有安装权限
      if (!checkInstallPermission()){
        this.apkFile = file;
        //获取packageURI
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());

        //注意这个是8.0新API
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
      }else {
        installApk(file);
      }
    } else {
      installApk(file);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK return with code 305 installs the apk saved by install; other results do
    // nothing.
    if (resultCode == RESULT_OK){
      switch (requestCode){
        case INSTALL_PERMISS_CODE:
          installApk(apkFile);
          break;
      }
    }
  }

  /**
   * Written by install before the settings round trip and read by onActivityResult and by
   * onPermissionsGranted for code 304.
   */
  private File apkFile;
  /**
   * The three request codes are distinct, so the permission and activity-result callbacks can tell
   * which step to resume.
   */
  private static final int APPLY_INSTALL_PERMISSION = 303;
  private static final int APPLY_NEW_INSTALL_PERMISSION = 304;
  private static final int INSTALL_PERMISS_CODE = 305;

  /*** 当android8.0后，申请安装未知来源应用的权限 */
  public void applyInstallPermission() {
    String[] perms = new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};
    // Uses code 304, whose grant leads onPermissionsGranted to install the apk stored in apkFile.
    EasyPermissions.requestPermissions(this, getString(R.string.apply_install_permission),
        APPLY_NEW_INSTALL_PERMISSION, perms);
  }

  @AfterPermissionGranted(APPLY_NEW_INSTALL_PERMISSION) private boolean checkInstallPermission() {
    String[] perms = new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES};
    if (EasyPermissions.hasPermissions(this, perms)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * getInstallAppIntent returns null when the file does not exist, after it has shown its own
   * toast, so no install is attempted.
   */
  private void installApk(File file) {
    Intent intent = getInstallAppIntent(mContext,file.getAbsolutePath());
    // the file is missing and the user was already told so
    if (intent == null) {
      return;
    }
    mContext.startActivity(intent);
  }

  public static Intent getInstallAppIntent(Context context, String filePath) {
    File apkfile = new File(filePath);
    if (!apkfile.exists()) {
      ToastUtil.showToast("apk文件不存在");
      return null;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri contentUri = getUriForFile(context,apkfile);
    // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a plain Context. From Android N the
    // uri grant flags let the installer read the content uri that getUriForFile returns.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
    return intent;
  }

  public static Uri getUriForFile(Context mContext,File file) {
    Uri fileUri = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
    } else {
      fileUri = Uri.fromFile(file);
    }
    return fileUri;
  }

  private void applyPermission() {
    // Asks for read and write external storage with code 303; the grant resumes reallyDownLoad and
    // a denial shows the storage-failure toast.
    String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    EasyPermissions.requestPermissions(this, getString(R.string.apply_install_permission),
        APPLY_INSTALL_PERMISSION, perms);
  }

  /**
   * Checked by onDownLoadListener before each download; it returns true only when both storage
   * permissions are already held.
   */
  @AfterPermissionGranted(APPLY_INSTALL_PERMISSION) public boolean isApplyPermission() {
    String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    if (EasyPermissions.hasPermissions(this, perms)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Required by XExecutor.OnAllTaskEndListener; it does nothing, so a finished download is handled
   * only in the per-task listener's onFinish.
   */
  @Override public void onAllTaskEnd() {

  }
}
