// Stand-in for the share SDK (com.umeng.socialize), which no package registry here serves. It has
// only the members the app calls, and hands a share on to Android's own share sheet.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A thumbnail from a drawable resource. A text share sends no thumbnail, so it is only kept.
 */
public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
