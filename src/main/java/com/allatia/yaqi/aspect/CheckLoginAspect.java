/*
 * AspectJ around-advice for every method annotated with CheckLogin. When LoginTask reports a
 * login, the original body runs and its result is returned. Otherwise the body is skipped,
 * LoginActivity is started from the calling Fragment's activity or the calling Activity, and null
 * is returned.
 */
package com.allatia.yaqi.aspect;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.utils.user.LoginTask;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * description: 拦截 @CheckLogin 方法，未登入时跳转到登入页
 */
@Aspect
public class CheckLoginAspect {
    @Pointcut("execution(@com.allatia.yaqi.annotation.CheckLogin * *(..))")
    public void checkLogin() {

    }

    @Around("checkLogin()")
    public Object jointPotin(ProceedingJoinPoint point) throws Throwable {
        Object THIS = point.getThis();
        if (LoginTask.isLogin()) { //表示 已经进行登入操作
            return point.proceed();//表示执行 原来的方法的执行体
        }
        if (THIS instanceof Fragment){
            Fragment fragment = (Fragment) THIS;
            ActivityUtils.startActivity1(fragment.getActivity(), LoginActivity.class, null, true);
        }else if (THIS instanceof Activity){
            Activity activity = (Activity) THIS;
            ActivityUtils.startActivity1(activity, LoginActivity.class, null, true);
        }
        // Also reached when the receiver is neither a Fragment nor an Activity; in that case
        // nothing is started and the body still does not run.
        return null;
    }
}
