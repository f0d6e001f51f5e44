/*
 * Plain web page screen. It registers AppWebView as the "appWebView" script object and adds a pt=1
 * parameter to the url before loading it. When a page finishes, it hides the loading status, shows
 * the web layout and measures the content to set an initial zoom that fits the screen width.
 */
package com.game.vqs456.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.game.vqs456.databinding.ActivityWebBinding;
import com.game.vqs456.utils.StatusBar;
import com.mitaren.utilsLib.utils.Screen;

public class WebViewActivity extends WebActivity {
    /**
     * Set from the WebView's size each time a page finishes loading.
     */
    int viewWidth;
    int viewHeight;
    int contentHeight;

    @Override
    public void setView() {
        StatusBar.透明化状态栏(this);
        StatusBar.setStatusBarMode(this, true);
    }

    @Override
    protected void initWebView() {
        webView.addJavascriptInterface(new AppWebView(this), "appWebView");
        webView.setWebViewClient(mWebViewClient);
    }


    @Override
    protected void load() {

        // Example: "a?x=1" becomes "a?x=1&&pt=1" and "a" becomes "a?&pt=1", because "&pt=1" is
        // always appended after the separator.
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }

        url += "&pt=1";

        webView.loadUrl(url);
        Log.i("zzs", "url == " + url);
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mBinding.pageStatus.hide();
            mBinding.webViewLayout.setVisibility(View.VISIBLE);
            viewWidth = view.getWidth();
            viewHeight = view.getHeight();

            // Measuring with UNSPECIFIED asks for the content's natural size. For example, a
            // screen width of 1080 and a measured width of 540 give scale 2.0, so contentHeight is
            // twice the measured height and the initial scale is 200 percent.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = view.getMeasuredWidth();
            float scale = Screen.get().getWidth() / (float)measuredWidth;
            int measuredHeight = view.getMeasuredHeight();
            contentHeight = (int) (measuredHeight * scale);
            view.setInitialScale((int)(scale * 100));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load every link itself.
            return false;
        }
    };

}
