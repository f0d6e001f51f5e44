/*
 * Default callbacks: onError logs the message, with String.valueOf turning a null message into
 * "null", and onCache and onResult do nothing.
 */
package com.mitaren.utilsLib.http;

import android.util.Log;

public abstract class HttpCallBack implements OnHttpCallBack {
    @Override
    public void onError(Throwable throwable) {
        Log.e("zzs", String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onCache(String response) {
    }

    @Override
    public void onResult(String result) {
    }
}
