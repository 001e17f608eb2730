/*
 * Reports how a share goes: the start and errors go to the log, and success, failure or cancel
 * each show a short toast.
 */
package com.allatia.yaqi.listener;

import com.allatia.yaqi.utils.LoggUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share callback: logs progress and tells the user how the share ended.
 */
public class MyUMShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LoggUtil.e("开始分享-->" + platform);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // The platform is ignored, so every platform shows the same message.
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // A null throwable logs an empty reason instead of throwing inside the callback.
        LoggUtil.e("分享出错-->" + (t == null ? "" : t.getMessage()));
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showShort("分享已取消");
    }
}
