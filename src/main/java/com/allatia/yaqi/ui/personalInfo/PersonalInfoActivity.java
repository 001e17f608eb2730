/*
 * Shows and edits the signed-in user's profile: nickname, avatar and gender. On start it sets up
 * the gender picker, creates both presenters, requests the stored profile and hooks the title bar;
 * the profile response fills the views and the sex and imageUrl fields. Tapping the avatar checks
 * storage and camera permissions, opens an image picker, shows the chosen image and uploads it,
 * replacing imageUrl. The right title action sends nickname, imageUrl and sex as an update, and a
 * success code closes the screen.
 */
package com.allatia.yaqi.ui.personalInfo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickersView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.helper.UploadHelper;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.personalInfo.bean.PersonalInfoData;
import com.allatia.yaqi.ui.personalInfo.contract.UpdateUserInfoContract;
import com.allatia.yaqi.ui.personalInfo.contract.UserInfoContract;
import com.allatia.yaqi.ui.personalInfo.presenter.UpdateUserInfoPresenter;
import com.allatia.yaqi.ui.personalInfo.presenter.UserInfoPresenter;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.GlideLoadUtils;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.MyImageEngine;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 类描述：个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener,
        TitleView.OnRightTitleClickListener, UserInfoContract.PV, EasyPermissions.PermissionCallbacks,
        UpdateUserInfoContract.PV {

    @BindView(R.id.activity_personal_info_title_view)
    TitleView titleView;
    @BindView(R.id.activity_personal_info_iv_avatar)
    KdImageView ivAvatar;
    @BindView(R.id.activity_personal_info_et_nick_name)
    KdEditText etNickName;
    @BindView(R.id.activity_personal_info_tv_select_sex)
    KdTextView tvSelectSex;

    /**
     * Request code matched in onActivityResult to recognize the picker's result; results with any
     * other code are ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE = 250;

    private OptionsPickersView<String> mGenderPicker;
    private static final int READ_EXTERNAL_STORAGE = 102;//读写权限
    /**
     * 0 means male and 1 female, matching the picker's list order and the "M"/"W" mapping in
     * updateUserInfo.
     */
    private int sex;//记录选择的性别
    /**
     * Null until the profile loads or an upload returns; if no new image is picked, the URL loaded
     * from the server is sent back unchanged as photourl.
     */
    private String imageUrl;//记录服务器返回的图片地址

    private UserInfoPresenter userInfoPresenter;//获取用户信息的P
    private UpdateUserInfoPresenter updateUserInfoPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info;
    }

    /**
     * Order matters: the presenters must exist before requestUserInfo, because
     * requestUserInfo(Map) skips the call without notice while userInfoPresenter is null.
     */
    @Override
    protected void initEventAndData() {
        initPicker();
        initPresenter();
        requestUserInfo();//获取用户服务器数据
        initListener();
    }

    private void initPicker() {
        mGenderPicker = new OptionsPickersView<>(mContext);
        ArrayList<String> genderList = new ArrayList<>();
        genderList.add("男");
        genderList.add("女");
        mGenderPicker.setPicker(genderList);
        mGenderPicker.setCyclic(false);
        mGenderPicker.setCancelable(true);
        // Preselects index 0, the male entry, though sex itself changes only from the loaded
        // profile or a pick.
        mGenderPicker.setSelectOptions(0);
        // options1 is the list index, so picking the second entry sets sex to 1 and shows the
        // female label.
        mGenderPicker.setOnoptionsSelectListener((options1, option2, options3) -> {
            sex = options1;
            tvSelectSex.setText(options1 == 0 ? "男" : "女");
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Expects a signed-in user, since the cached login info is dereferenced directly; only userid
     * and tenantid go into the query.
     */
    private void requestUserInfo() {
        Map<String, Object> map = new HashMap<>();
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        map.put("userid", userInfo.userid);
        map.put("tenantid", userInfo.lasttenantid);
        requestUserInfo( map);
    }

    @Override
    public void requestUserInfo(Map<String, Object> map) {
        if (userInfoPresenter != null) {
            userInfoPresenter.requestUserInfo(map);
        }
    }

    @Override
    public void responseUserInfoData(PersonalInfoData personalInfoData) {
        dealData(personalInfoData);
    }

    /**
     * Checks in order for a null response, a code other than "0000", then missing datas; each case
     * shows a toast and leaves the views, sex and imageUrl untouched.
     */
    private void dealData(PersonalInfoData personalInfoData) {
        if (personalInfoData == null) {
            ToastUtil.showToast("获取用户信息失败");
            return;
        }
        if (!"0000".equals(personalInfoData.getCode())) {
            ToastUtil.showToast(personalInfoData.getMsg());
            return;
        }

        if (personalInfoData.getDatas() == null) {
            ToastUtil.showToast("获取用户信息失败");
            return;
        }

        PersonalInfoData.DatasBean dataBean = personalInfoData.getDatas();
        String shoreName = dataBean.getShortname();
        etNickName.setText(shoreName);
        //图片地址
        GlideLoadUtils.loadCirCleImg(this, dataBean.getPhotourl(),
                R.drawable.default_avatar, ivAvatar);
        // Moves the cursor to the end of the loaded nickname, and is skipped when the name is null
        // or empty.
        if (!TextUtils.isEmpty(shoreName)) {
            etNickName.setSelection(shoreName.length());
        }
        //性别
        String general = dataBean.getGeneral();
        // Any value other than "M", null included, is treated as female, so "M" gives sex 0 and
        // anything else gives sex 1.
        tvSelectSex.setText("M".equals(general) ? "男" : "女");
        sex = "M".equals(general) ? 0 : 1;
        imageUrl = dataBean.getPhotourl();
    }


    @Override
    public void responseUserInfoFail() {
        ToastUtil.showToast("获取用户数据失败");
    }


    /**
     * Both presenters take this activity as their view, and onDestroy unbinds both of them.
     */
    private void initPresenter() {
        updateUserInfoPresenter = new UpdateUserInfoPresenter(this);
        userInfoPresenter = new UserInfoPresenter(this);
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
        titleView.setOnRightTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    @Override
    public void onRightTitleClickListener() {
        KeyboardUtils.hideSoftInput(this);
        updateUserInfo();
    }

    /**
     * Stops with a toast on an empty nickname before building the request; gender goes out as "M"
     * for sex 0 and "W" otherwise, and photourl is null if neither the profile nor an upload has
     * set imageUrl.
     */
    private void updateUserInfo() {
        String nickName = etNickName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginTask.getUserInfo2().userid);
        map.put("shortname", nickName);
        map.put("photourl", imageUrl);
        map.put("general", sex == 0 ? "M" : "W");
        updateUserInfo(map);
    }

    /**
     * Each presenter that was created is told to unbind from this activity as it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userInfoPresenter != null) {
            userInfoPresenter.unBindView();
        }
        if (updateUserInfoPresenter != null) {
            updateUserInfoPresenter.unBindView();
        }
    }

    @OnClick(R.id.activity_personal_info_tv_select_sex)
    public void selectSex() {
        // The isShowing check stops a second tap from showing the picker again while it is still
        // open.
        if (mGenderPicker != null && !mGenderPicker.isShowing()) {
            mGenderPicker.show();
        }
    }

    @OnClick(R.id.activity_personal_info_iv_avatar)
    public void selectPhoto() {
        // The same three permissions are checked here and in hasPhotoPermissions; if any is
        // missing, EasyPermissions asks for all three, and the outcome arrives in
        // onPermissionsGranted or onPermissionsDenied.
        if (hasPhotoPermissions()) {
            openPhoto();
        } else {
            String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            EasyPermissions.requestPermissions(this, getString(R.string.apply_location_permission), READ_EXTERNAL_STORAGE, perms);
        }
    }

    private void openPhoto() {
        // Allows a single image and can capture one through the "com.allatia.yaqi.fileprovider"
        // authority. The result comes back to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(PersonalInfoActivity.this)
                .choose(MimeType.ofImage())
                .countable(false)
                .captureStrategy(new CaptureStrategy(true, "com.allatia.yaqi.fileprovider"))
                .capture(true)
                .spanCount(3)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new MyImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the picker whatever the requestCode is, once every required permission is held.
        // Only READ_EXTERNAL_STORAGE is requested in this class.
        if (hasPhotoPermissions()) {
            openPhoto();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.showToast("没有权限暂不能更改头像");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // A null or empty path list is reported with a toast instead of reaching get(0) below.
            if (Matisse.obtainPathResult(data) == null || Matisse.obtainPathResult(data).isEmpty()) {
                ToastUtil.showToast("选择图片地址为空");
                return;
            }
            // Only the first path is used, matching the single selection allowed in openPhoto, and
            // it is shown locally before uploadImage runs.
            String imagePath = Matisse.obtainPathResult(data).get(0);
            if (!TextUtils.isEmpty(imagePath)) {
                GlideLoadUtils.loadCirCleImg(this, imagePath, ivAvatar);
                uploadImage(imagePath);
            } else {
                ToastUtil.showToast("选择图片地址为空");
            }
        }
    }

    /**
     * Replaces imageUrl with whatever UploadHelper returns for the local path, and that value, not
     * the local path, is what updateUserInfo later sends as photourl.
     */
    private void uploadImage(String imageUri) {
        imageUrl = UploadHelper.uploadImage(imageUri);
        LoggUtil.e("上传阿里云后的图片--->" + imageUrl);
    }

    /**
     * Checks the read, write and camera permissions together; the annotation ties this method to
     * the READ_EXTERNAL_STORAGE request code so EasyPermissions calls it once all of them are
     * granted.
     */
    @AfterPermissionGranted(READ_EXTERNAL_STORAGE)
    public boolean hasPhotoPermissions() {
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        return EasyPermissions.hasPermissions(this, perms);
    }

    @Override
    public void updateUserInfo(Map<String, Object> map) {
        if (updateUserInfoPresenter != null) {
            updateUserInfoPresenter.updateUserInfo(map);
        }
    }

    /**
     * Only code "0000" counts as success and closes the screen; a null bean gets a generic toast,
     * and any other code shows the server message and leaves the user on the form to retry.
     */
    @Override
    public void responseUpdateUserInfoData(BaseBean baseBean) {
        if (baseBean == null) {
            ToastUtil.showToast("用户信息更新失败");
            return;
        }
        if (!"0000".equals(baseBean.getCode())) {
            ToastUtil.showToast(baseBean.getMsg());
            return;
        }
        finish();
    }

    @Override
    public void responseUpdateUserInfoFail() {
        ToastUtil.showToast("用户信息更新失败");
    }
}
