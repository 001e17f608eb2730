/*
 * Gives every fragment the same lifecycle. onAttach keeps the context, the host when it is a
 * BaseActivity, and a loading dialog. onCreate registers with EventBus and onDestroy unregisters
 * and clears mDisposables, so event delivery spans creation to destruction rather than the view's
 * life. Navigation helpers start activities from the stored context and can finish the host.
 */
package com.allatia.yaqi.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.yaqi.ui.widget.YqProgressDialog;

import butterknife.ButterKnife;
import org.simple.eventbus.EventBus;
import io.reactivex.disposables.CompositeDisposable;
import pub.devrel.easypermissions.EasyPermissions;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every fragment: inflates getLayoutId(), binds the views and calls initEventAndData()
 * once the view exists (onViewCreated), so subclasses that bind again in onCreateView are ready.
 */
public abstract class BaseFragment extends SupportFragment {

    /**
     * Stays null when the host activity is not a BaseActivity, so subclasses check it before use.
     */
    protected BaseActivity mActivity;
    protected Context mContext;
    protected View mView;
    protected YqProgressDialog loadingDialog;
    /**
     * Cleared in onDestroy, which disposes every subscription added here; the container stays
     * usable afterwards.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();
    protected boolean opDrawer;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
        loadingDialog = YqProgressDialog.getInstance(context);
    }

    /** Screens get their @Subscriber events (picked places, cities, prices) from creation to destruction. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }

    /** Passes permission results on to EasyPermissions, which calls back the screen's callbacks. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void turn(Class<?> cls) {
        turn(cls, null);
    }

    public void turn(Class<?> cls, Bundle bundle) {
        // mContext is set in onAttach, so call this only while the fragment is attached.
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void turnAndFinish(Class<?> cls) {
        // A null bundle adds no extras, as in turn.
        turnAndFinish(cls, null);
    }

    public void turnAndFinish(Class<?> cls, Bundle bundle) {
        turn(cls, bundle);
        // getActivity is null once the fragment is detached; the new activity is still started,
        // but there is nothing to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showLoadDialog() {
        // The isShowing check means repeated calls show the dialog only once.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the loading dialog before the view is torn down, so a dialog shown by this
        // fragment does not stay on screen after its view is gone.
        dismissLoadDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        mDisposables.clear();
        super.onDestroy();
    }
}
