/*
 * Shows short, long or centered toasts from string resource ids or plain text, all through one
 * shared android Toast built from the library's context. Each public method goes through the
 * String form of getSingleToast, which creates the toast once and afterwards only swaps its text
 * and duration.
 */
package com.mitaren.utilsLib.utils;

import android.annotation.SuppressLint;
import android.view.Gravity;

import com.mitaren.utilsLib.UtilLib;

public class Toast {

    /**
     * Null until the first show; after that every method reuses this one instance.
     */
    private static android.widget.Toast mToast;


    private static android.widget.Toast getSingleToast(int id, int duration) {
        // Looks up the resource text with the library context, then takes the String path.
        return getSingleToast((UtilLib.mContext.getResources().getText(id)).toString(), duration);
    }


    /**
     * 屏幕中央显示短时间文本Toast
     */
    public static void showCenterToast(int id) {
        android.widget.Toast toast = getSingleToast(id, android.widget.Toast.LENGTH_SHORT);
        // The gravity stays on the shared toast, so later plain toasts also show centered, since
        // no method here resets it.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 长时间文本Toast
     */
    public static void showLongToast(int id) {
        getSingleToast(id, android.widget.Toast.LENGTH_LONG).show();
    }

    /**
     * 短时间文本Toast
     */
    public static void showToast(int id) {
        getSingleToast(id, android.widget.Toast.LENGTH_SHORT).show();
    }


    @SuppressLint("ShowToast")
    private static android.widget.Toast getSingleToast(String text, int duration) {
        if (mToast == null) {
            mToast = android.widget.Toast.makeText(UtilLib.mContext, text, duration);
        } else {
            // Later calls set the text and the duration of the shared Toast.
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        return mToast;
    }

    /**
     * 长时间文本Toast
     */
    public static void showLongToast(final String s) {
        getSingleToast(s, android.widget.Toast.LENGTH_LONG).show();
    }


    /**
     * 短时间文本Toast
     */
    public static void showToast(final String s) {
        getSingleToast(s, android.widget.Toast.LENGTH_SHORT).show();
    }


    /**
     * 屏幕中央显示短时间文本Toast
     */
    public static void showCenterToast(String msg) {
        android.widget.Toast toast = getSingleToast(msg, android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
