package com.mitaren.utilsLib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Share {
    private static final Share instance = new Share();

    private Share() {
    }

    public static Share get() {
        return instance;
    }

    /**
     * Runs on the main thread, since a web page's JavaScript calls this from its own thread.
     */
    public void copyLink(Context context, String label, String text) {
        // The post returns at once, so the clip is set after copyLink has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
            // Shown only once the clip has been set.
            Toast.showToast("已复制");
        });
    }
}
