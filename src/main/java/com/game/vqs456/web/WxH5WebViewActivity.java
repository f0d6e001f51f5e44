/*
 * Payment screen. load reads the "支付方式" extra, which defaults to 0 and closes the screen. loadUrl
 * fetches the url over HTTP, finds "tn=" in the response text and URL-decodes its value. Mode 13
 * opens the decoded value in the WebView with a Referer header; any other mode hands it to an
 * external ACTION_VIEW intent. The WebViewClient sends payment-app schemes and tel: links to other
 * apps and loads one https prefix in place. It re-fetches every other link through loadUrl. Later
 * resumes close the screen for modes 12 and 13, and each onStop starts a result poll for the
 * "order_num" extra.
 */
package com.game.vqs456.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.game.vqs456.http.DataUtils;
import com.game.vqs456.utils.StatusBar;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Log;
import com.mitaren.utilsLib.utils.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WxH5WebViewActivity extends WebActivity {
    /**
     * Stays false until the first onResume, so only later resumes can close the screen.
     */
    private boolean first;
    private int 支付方式 = 0;

    @Override
    protected void setView() {
        StatusBar.透明化状态栏(this);
        StatusBar.setStatusBarMode(this, true);
    }

    @Override
    protected void initWebView() {
        webView.setWebViewClient(mWebViewClient);
    }

    @Override
    protected void load() {
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Falls back to the field's current value, 0, when the extra is absent.
        支付方式 = intent.getIntExtra("支付方式", 支付方式);

        Log.i("test", "url == " + url);
        Log.i("test", "支付渠道 == " + 支付方式);
        // url was already checked in initViews; here a missing payment mode also closes the screen
        // before any request.
        if (TextUtils.isEmpty(url) || 支付方式 == 0) {
            finish();
            return;
        }

        loadUrl(this.url);

    }

    private void loadUrl(String url) {
        // The page is fetched as text instead of being shown; the WebView only displays something
        // once the tn value is routed.
        new Http().get(url, new HashMap<>(), new HttpCallBack() {
            @Override
            public void onError(Throwable throwable) {
                finish();
            }

            @Override
            public void onResult(String data) {
                String s = data;
                // Example: a response containing "tn=abc%3A1&x=2" gives mid "abc%3A1&x=2", code
                // "abc%3A1" and decode "abc:1". A response without "tn=" leaves the screen
                // unchanged.
                if (s.contains("tn=")) {
                    String mid = s.substring(s.indexOf("tn=") + "tn=".length());
                    // tn may be the last parameter, with no "&" after it.
                    String code = mid.split("&", 2)[0];
                    try {
                        String decode = URLDecoder.decode(code, "UTF-8");
                        Map<String, String> extraHeader = new HashMap<String, String>();
                        extraHeader.put("Referer", "http://pay.example");

                        // Mode 13 stays inside the WebView; every other nonzero mode goes to an
                        // external app.
                        if (支付方式 == 13) {
                            webView.loadUrl(decode, extraHeader);
                        } else {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(decode));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.showToast("未安装支付宝");
                                finish();
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        finish();
                    }
                }

            }
        });
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.i("test", "shouldOverrideUrlLoading == " + url);
            // 自定义规则
            if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.showToast("未安装App");
                    finish();
                }
                return true;
            } else if (url.startsWith("tel:")) {
                // Opens the dialer with the number through ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else if(url.startsWith("https://mclient.alipay")) {
                webView.loadUrl(url);
            } else {
                // Any other link is fetched again as text and searched for a new tn value, instead
                // of being shown.
                loadUrl(url);
            }
            // Every branch returns true, so the WebView never navigates on its own; the in-place
            // branch loads the link explicitly.
            return true;
        }
    };

    @Override
    public void onResume() {
        /**
         * 判断resume的时候，是否是第一次resume
         *
         * 如果是第一次resume，不finish activity; 非第一次resume且支付方式为12或13时，finish activity
         */
        if (first) {
            // A resume after the first, for example on returning from the payment app, closes the
            // screen for modes 12 and 13.
            if (支付方式 == 13 || 支付方式 == 12) {
                finish();
            }
        } else {
            first = true;  //第一次resume完毕
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when the screen leaves for a payment app, passing the
        // "order_num" extra and 1 to the poll.
        DataUtils.get().购买结果轮询(this, intent.getStringExtra("order_num"), 1);
    }
}
