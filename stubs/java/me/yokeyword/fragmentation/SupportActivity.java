// Stand-in for the Fragmentation library (not served here): an AppCompatActivity that loads root
// fragments, starts/shows/hides/finds them and routes the back press through the shown fragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;

    /** Animator for fragments that set none themselves; subclasses may return another. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) mFragmentAnimator = onCreateFragmentAnimator();
        return mFragmentAnimator;
    }

    /** Adds the fragment to the container and to the back stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack,
                                 boolean allowAnim) {
        SupportHelper.loadRoot(getSupportFragmentManager(), containerId, toFragment, addToBackStack, allowAnim);
    }

    /** Adds all fragments to one container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultiple(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        SupportHelper.showHide(getSupportFragmentManager(), showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.top(getSupportFragmentManager());
    }

    /** Opens the fragment over the top one (in its container), or over the whole content if none. */
    public void start(ISupportFragment toFragment) {
        ISupportFragment top = getTopFragment();
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).start(toFragment);
        } else {
            SupportHelper.start(getSupportFragmentManager(), android.R.id.content, (Fragment) top, toFragment);
        }
    }

    @Override
    public void onBackPressed() {
        if (!SupportHelper.dispatchBack(getSupportFragmentManager())) onBackPressedSupport();
    }

    /** No fragment took the back press: pop the last started fragment, or finish at the root. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        int n = fm.getBackStackEntryCount();
        if (n > 0 && !SupportHelper.ROOT.equals(fm.getBackStackEntryAt(n - 1).getName())) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
