/*
 * Holds the application context and turns dp into pixels with the display density, which is read
 * again on every call. init must run first, or metrics() dereferences a null context.
 */
package com.mitaren.utilsLib.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion, read from the current display metrics on each call.
 */
public class Screen {
    private static final Screen instance = new Screen();
    private Context context;

    private Screen() {
    }

    public static Screen get() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int getWidth() {
        return metrics().widthPixels;
    }

    public float dpToPx(float dp) {
        return dp * metrics().density;
    }

    public int dpToPxInt(float dp) {
        // Adding 0.5 before the cast rounds to nearest for non-negative input: 10dp at density
        // 2.75 gives 27.5, then 28.
        return (int) (dpToPx(dp) + 0.5f);
    }
}
