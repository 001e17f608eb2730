// Stand-in for the Fragmentation library (not served here): no transition animation.
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {
}
