// Stand-in for the Matisse image picker library (not served here): where captured photos go.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    /** isPublic: save captures in the public pictures folder; authority: the FileProvider that shares them. */
    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
