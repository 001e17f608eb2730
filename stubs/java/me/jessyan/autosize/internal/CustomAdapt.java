// Stand-in for the AndroidAutoSize library (not served here): an activity's own screen-adaptation
// base (width or height) and design size in dp.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
