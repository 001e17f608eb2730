// Stand-in for the Fragmentation library (not served here): the fragment transactions shared by
// SupportActivity and SupportFragment, done on the support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

final class SupportHelper {
    /** Back stack name of an entry that put the first fragment into an empty container. */
    static final String ROOT = "fragmentation:root";

    private SupportHelper() {
    }

    static String tag(Object f) {
        return f.getClass().getName();
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack,
                         boolean allowAnim) {
        boolean empty = true;
        for (Fragment f : fm.getFragments()) {
            if (f != null && f.getId() == containerId) empty = false;
        }
        FragmentTransaction ft = fm.beginTransaction().add(containerId, (Fragment) to, tag(to));
        if (allowAnim) ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (addToBackStack) ft.addToBackStack(empty ? ROOT : tag(to));
        ft.commitAllowingStateLoss();
    }

    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            ft.add(containerId, (Fragment) tos[i], tag(tos[i]));
            if (i != showPosition) ft.hide((Fragment) tos[i]);
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows {@code show}; hides {@code hide}, or when null every other shown fragment of the manager. */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == null || show == hide) return;
        FragmentTransaction ft = fm.beginTransaction();
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != null && f != show && f instanceof ISupportFragment && !f.isHidden()) ft.hide(f);
            }
        }
        ft.show((Fragment) show).commitAllowingStateLoss();
    }

    /** Adds {@code to} over {@code from} in the same container, hiding {@code from}, on the back stack. */
    static void start(FragmentManager fm, int containerId, Fragment from, ISupportFragment to) {
        // A started fragment always has an arguments bundle: callers read getArguments() unchecked.
        if (((Fragment) to).getArguments() == null) ((Fragment) to).setArguments(new android.os.Bundle());
        FragmentTransaction ft = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (from != null) ft.hide(from);
        ft.add(containerId, (Fragment) to, tag(to)).addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        Fragment f = fm.findFragmentByTag(cls.getName());
        if (cls.isInstance(f)) return (T) f;
        for (Fragment g : fm.getFragments()) {
            if (g != null && g.getClass() == cls) return (T) g;
        }
        return null;
    }

    static ISupportFragment top(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isAdded()) return (ISupportFragment) f;
        }
        return null;
    }

    /** The deepest shown fragment: the last shown one of the manager, then of its children. */
    static Fragment active(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                Fragment child = active(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }

    /** Offers the back press to the active fragment, then to its parents; true if one consumed it. */
    static boolean dispatchBack(FragmentManager fm) {
        for (Fragment f = active(fm); f != null; f = f.getParentFragment()) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return true;
        }
        return false;
    }
}
