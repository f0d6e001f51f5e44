package com.mitaren.utilsLib.utils;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import com.mitaren.utilsLib.UtilLib;

public class DeviceUtil {

    /**
     * The OAID, else the IMEI, as the app stored them in SP; null when it has neither.
     */
    public static String getDeviceId() {
        String oaid = SP.get().getString("ID_oaid");
        // An empty string counts as missing, so a blank OAID falls through to the IMEI.
        if (!TextUtils.isEmpty(oaid)) return oaid;
        String imei = SP.get().getString("ID_imei");
        if (!TextUtils.isEmpty(imei)) return imei;
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Needs UtilLib.mContext to be set.
        return Settings.Secure.getString(UtilLib.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
