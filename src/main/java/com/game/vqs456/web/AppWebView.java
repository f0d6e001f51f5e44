/*
 * Exposes a copyLink method to page JavaScript; WebViewActivity registers it under the name
 * "appWebView", and the call passes the link on to Share.copyLink with this context.
 */
package com.game.vqs456.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.mitaren.utilsLib.utils.Share;

public class AppWebView {
    private final Context mContext;

    public AppWebView(Context context){
        mContext = context;
    }

    @JavascriptInterface
    public void copyLink(String link){
        Share.get().copyLink(mContext, "", link);
    }

}
