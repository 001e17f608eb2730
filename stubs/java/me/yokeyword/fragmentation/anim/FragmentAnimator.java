// Stand-in for the Fragmentation library (not served here): animations for fragment open/close
// transitions; this base animates nothing.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class FragmentAnimator {
    protected static final long DURATION = 250;

    /**
     * @param open  true for start/add (open), false for pop (close)
     * @param enter true for the fragment coming in, false for the one going away
     */
    public Animation create(boolean open, boolean enter) {
        return slide(0, 0, 0, 0, 0);
    }

    protected static Animation slide(float fromX, float toX, float fromY, float toY, long duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        a.setDuration(duration);
        return a;
    }
}
