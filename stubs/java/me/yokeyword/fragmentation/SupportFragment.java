// Stand-in for the Fragmentation library (not served here): a support Fragment with start/pop
// navigation, show/hide of child fragments, back-press handling and visible/invisible callbacks.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    protected FragmentActivity _mActivity;
    private FragmentAnimator mFragmentAnimator;
    private boolean mResumed;
    private boolean mSupportVisible;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        setSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    /** Called when the fragment becomes visible to the user (resumed, shown, visible hint, parent visible). */
    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    /** Back press: return true when handled here; the default lets the parent or activity handle it. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null || (parent instanceof SupportFragment
                ? ((SupportFragment) parent).mSupportVisible
                : parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint());
        setSupportVisible(mResumed && !isHidden() && getUserVisibleHint() && parentVisible);
    }

    private void setSupportVisible(boolean visible) {
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) onSupportVisible();
        else onSupportInvisible();
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    public void setFragmentAnimator(FragmentAnimator animator) {
        mFragmentAnimator = animator;
    }

    /** Own animator, else the host SupportActivity's, else none. */
    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator != null) return mFragmentAnimator;
        if (getActivity() instanceof SupportActivity) return ((SupportActivity) getActivity()).getFragmentAnimator();
        return new FragmentAnimator();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (nextAnim == 0 && (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)) {
            return getFragmentAnimator().create(transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN, enter);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /** Opens {@code to} in this fragment's container, over this one, on the back stack. */
    public void start(ISupportFragment to) {
        FragmentManager fm = getFragmentManager();
        if (fm != null) SupportHelper.start(fm, getId() != 0 ? getId() : android.R.id.content, this, to);
    }

    /** Puts {@code to} in place of this fragment, in the same container. */
    public void replaceFragment(ISupportFragment to, boolean addToBackStack) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        FragmentTransaction ft = fm.beginTransaction().replace(getId(), (Fragment) to, SupportHelper.tag(to));
        if (addToBackStack) ft.addToBackStack(SupportHelper.tag(to));
        ft.commitAllowingStateLoss();
    }

    /** Pops the top entry of the back stack this fragment lives on. */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) fm.popBackStack();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultiple(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        SupportHelper.showHide(getChildFragmentManager(), showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.find(getChildFragmentManager(), fragmentClass);
    }

    /** Keeps the result this fragment hands back when it closes (RESULT_OK / RESULT_CANCELED). */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }
}
