package com.game.vqs456;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.mitaren.utilsLib.UtilLib;
import com.mitaren.viewlib.ViewLib;

public class VqsApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached from the init calls below can already use appContext.
        appContext = this;
        // vqs.serverUrl, empty by default, sends every request to another server (a local stand-in).
        UtilLib.init(this, false, System.getProperty("vqs.serverUrl", ""));
        ViewLib.init(this, R.color.app_default_color);
    }
}
