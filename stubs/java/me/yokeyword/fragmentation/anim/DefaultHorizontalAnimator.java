// Stand-in for the Fragmentation library (not served here): new fragments slide in from the right,
// popped ones slide out to the right.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    @Override
    public Animation create(boolean open, boolean enter) {
        if (open) return enter ? slide(1, 0, 0, 0, DURATION) : slide(0, -0.3f, 0, 0, DURATION);
        return enter ? slide(-0.3f, 0, 0, 0, DURATION) : slide(0, 1, 0, 0, DURATION);
    }
}
