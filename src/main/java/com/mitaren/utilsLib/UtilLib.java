/*
 * Stores the application Context statically and hands it to the helpers in one init call. AppUtil
 * also receives serverUrl, whose server URL Http later reads; SP and Screen get the Context, and
 * log sets Log's switch.
 */
package com.mitaren.utilsLib;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mitaren.utilsLib.utils.AppUtil;
import com.mitaren.utilsLib.utils.Log;
import com.mitaren.utilsLib.utils.SP;
import com.mitaren.utilsLib.utils.Screen;

public class UtilLib {
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;

    public static void init(Context context, boolean log, String serverUrl) {
        mContext = context;
        AppUtil.get().init(context, serverUrl);
        SP.init(context);
        Screen.get().init(context);
        Log.LOG_SWITCH = log;
    }

}
