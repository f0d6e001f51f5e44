// Stand-in for the share SDK (com.umeng.socialize), which no package registry here serves. It has
// only the members the app calls, and hands a share on to Android's own share sheet.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /**
     * The share sheet returns no result to the app, so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
