// Stand-in for the SuspensionIndexBar library (not served here): a list item that is sorted and
// grouped by the initial letter of its target text (the index tag).
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;

    /** The text whose initial letter decides the item's index tag. */
    public abstract String getTarget();

    /** False for items whose target already is the tag (e.g. a header marked with a symbol). */
    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    /** Title shown above the item's group by SuspensionDecoration. */
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public boolean isShowSuspension() {
        return true;
    }
}
