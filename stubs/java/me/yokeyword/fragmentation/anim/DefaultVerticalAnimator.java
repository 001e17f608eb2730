// Stand-in for the Fragmentation library (not served here): new fragments slide up from the bottom,
// popped ones slide down.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

public class DefaultVerticalAnimator extends FragmentAnimator {
    @Override
    public Animation create(boolean open, boolean enter) {
        if (open) return enter ? slide(0, 0, 1, 0, DURATION) : slide(0, 0, 0, 0, DURATION);
        return enter ? slide(0, 0, 0, 0, DURATION) : slide(0, 0, 0, 1, DURATION);
    }
}
