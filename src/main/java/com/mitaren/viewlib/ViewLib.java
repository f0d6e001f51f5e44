/*
 * Holds an app-wide Context and a color integer in static fields, both assigned together by init.
 */
package com.mitaren.viewlib;

import android.annotation.SuppressLint;
import android.content.Context;

public class ViewLib {

    public static int color;

    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    public static void init(Context context, int colorValue) {
        mContext = context;
        color = colorValue;
    }

}
