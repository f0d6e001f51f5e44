/*
 * A process-wide holder, set once by init, that answers questions about the installed app through
 * the application context and keeps the server URL given to init. Every getter except getServerUrl
 * reads context, so calling one before init throws a NullPointerException.
 */
package com.mitaren.utilsLib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Facts about the app itself, plus the server that replaces every request's host when it is set.
 */
public class AppUtil {
    @SuppressLint("StaticFieldLeak")
    private static final AppUtil instance = new AppUtil();
    private Context context;
    private String serverUrl;

    private AppUtil() {
    }

    public static AppUtil get() {
        return instance;
    }

    public void init(Context context, String serverUrl) {
        // Keeps the application context instead of the caller's, so a passed Activity is not held
        // by this static instance.
        this.context = context.getApplicationContext();
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        // A missing URL reads as "" so callers need no null check.
        return serverUrl == null ? "" : serverUrl;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The application's meta-data value for the key, or "" when there is none.
     */
    public String getChannel(String metaDataKey) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Checked first because String.valueOf would turn a missing key into the text "null";
            // a numeric meta-data value comes back as its string form.
            if (metaData != null && metaData.get(metaDataKey) != null) {
                return String.valueOf(metaData.get(metaDataKey));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
