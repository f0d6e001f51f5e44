// Stand-in for the share SDK (com.umeng.socialize), which no package registry here serves. It has
// only the members the app calls, and hands a share on to Android's own share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link: share() opens the share sheet with the title, description and url as plain
 * text. The sheet tells nothing back, so the listener gets onStart and then onResult once the
 * sheet is open, or onError if it cannot be opened.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{web.getTitle(), web.getDescription(), web.toUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) text.append('\n');
                text.append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(intent, web.getTitle()));
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(platform, e);
            return;
        }
        // onResult means only that the sheet opened; onCancel is never called.
        if (listener != null) listener.onResult(platform);
    }
}
