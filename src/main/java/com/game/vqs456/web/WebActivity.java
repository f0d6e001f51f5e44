/*
 * Base screen for in-app web pages. initViews reads the "url" and "title" extras and closes at
 * once when url is empty. It then sets up the title bar and loading status, and builds a WebView
 * that it adds to the layout. Subclass hooks run in a fixed order: setView before the title bar,
 * initWebView once webView exists but before the chrome client and settings are applied, and load
 * last, when the url, intent, webView and settings fields are all set.
 */
package com.game.vqs456.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.game.vqs456.R;
import com.game.vqs456.databinding.ActivityWebBinding;
import com.game.vqs456.ui.activity.BaseActivity;

public abstract class WebActivity extends BaseActivity<ActivityWebBinding> {

    protected String url;
    protected String title;
    protected WebView webView;
    protected WebSettings settings;
    protected Intent intent;
    /**
     * The progress handler does nothing; it is set after initWebView, so a chrome client a
     * subclass sets there is replaced.
     */
    protected WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };


    @Override
    @SuppressLint({"SetJavaScriptEnabled","AddJavascriptInterface"})
    public void initViews() {
        intent = getIntent();
        url = intent.getStringExtra("url");
        // isEmpty covers both a missing extra and an empty string; the return stops the hooks from
        // running and no WebView is created.
        if(TextUtils.isEmpty(url)){
            finish();
            return;
        }
        title = intent.getStringExtra("title");
        setView();
        mBinding.titleLay.setBack(true)
                .setOnBack(() -> finish())
                .setTitle(title)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);

        // The loading state stays up until a subclass hides it, as WebViewActivity does in
        // onPageFinished.
        mBinding.pageStatus.loadPage(getColor(R.color.bg_default_color));
        // Built with the application context, so the WebView holds no reference to this activity.
        webView = new WebView(getApplicationContext());
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        mBinding.webViewLayout.addView(webView);
        initWebView();
        webView.setWebChromeClient(webChromeClient);
        // 获取WebSettings
        settings = webView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript and DOM storage are both on, which pages that use script bridges or
        // localStorage need.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // WebView内部是否支持缩放
        settings.setSupportZoom(false);

        settings.setBlockNetworkImage(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wide viewport together with overview mode opens a page zoomed out so its width fits the
        // screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With NEVER_ALLOW, an https page cannot load http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Runs last so that load sees the finished settings and can still change them, as
        // WxH5WebViewActivity does.
        load();
    }

    /**
     * 设置 View
     */
    protected abstract void setView();

    protected abstract void initWebView();

    /**
     * 加载url
     */
    protected abstract void load();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ActivityWebBinding inflate(LayoutInflater inflater) {
        return ActivityWebBinding.inflate(inflater);
    }

}
