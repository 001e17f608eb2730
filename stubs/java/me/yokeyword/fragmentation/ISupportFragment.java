// Stand-in for the Fragmentation library (not served here): what SupportActivity needs of a fragment.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** Back press offered to the fragment first; true = consumed. */
    boolean onBackPressedSupport();

    void onSupportVisible();

    void onSupportInvisible();
}
