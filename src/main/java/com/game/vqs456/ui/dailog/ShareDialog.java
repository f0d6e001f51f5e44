/*
 * Offers sharing through WeChat, WeChat Moments or QQ, and copying a link, for the share data
 * stored in SP. showShare loads that data and, only when it exists, wires the four buttons to the
 * given Activity and shows the dialog. Each platform button builds a UMWeb link with title,
 * description and app icon, then hands it to a UMeng ShareAction. Success, cancel and error all
 * close the dialog. A tap on the root view also closes it.
 */
package com.game.vqs456.ui.dailog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.beans.ShareInfo;
import com.game.vqs456.databinding.DialogShareBinding;
import com.game.vqs456.utils.ShareUtils;
import com.mitaren.baseLib.BaseDialog;
import com.mitaren.utilsLib.utils.SP;
import com.mitaren.utilsLib.utils.Toast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import callback.DialogCallback;

/**
 * 类描述：分享弹窗
 */
public class ShareDialog extends BaseDialog<DialogShareBinding, DialogCallback> {

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public DialogShareBinding inflate(LayoutInflater inflater) {
        return DialogShareBinding.inflate(inflater);
    }


    /**
     * Reloaded on every showShare call, so the buttons always use the latest stored share data;
     * the click handlers expect it to be non-null.
     */
    private ShareInfo shareInfo;

    protected void setStatusBar(int color, boolean lightStatusBar) {
        Window window = getWindow();
        int option = lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(color);
    }

    /**
     * The Activity is captured by the button lambdas because ShareAction and UMImage both need it.
     * With no stored share data the dialog is not shown.
     */
    public void showShare(Activity activity) {
        shareInfo = SP.get().getObject("456游戏--分享", ShareInfo.class);
        if (shareInfo == null) {
            dismiss();
        } else {
            mBinding.shareWechat.setOnClickListener(view -> shareToWechat(activity, view));
            mBinding.shareWechatCircle.setOnClickListener(view -> shareToWechatCircle(activity, view));
            mBinding.shareQq.setOnClickListener(view -> shareToQq(activity, view));
            mBinding.copyLink.setOnClickListener(this::copyLink);
            super.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes false, so only LAYOUT_STABLE is set and the status bar icons stay light, unlike
        // the other dialogs.
        setStatusBar(Color.parseColor("#b7000000"), false);
        getWindow().setWindowAnimations(R.style.ExitDialogAnim);

        // Clicks on the share buttons are handled by those views, so only taps outside them reach
        // this dismiss.
        mBinding.getRoot().setOnClickListener(this::onMaskClick);
    }

    private void onMaskClick(View view) {
        dismiss();
    }


    private void shareToWechat(Activity activity, View view) {
        share(activity, SHARE_MEDIA.WEIXIN);
    }

    private void shareToWechatCircle(Activity activity, View view) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareToQq(Activity activity, View view) {
        share(activity, SHARE_MEDIA.QQ);
    }

    private void copyLink(View view) {
        // Copies both the description and the URL; the dialog stays open afterwards.
        ShareUtils.get().copyLink(mContext,shareInfo.shareDescription, shareInfo.shareUrl);
    }


    /**
     * Any exception while building or launching the share is printed and the dialog stays open.
     * Once launched, every outcome except onStart closes the dialog, and an error also shows its
     * message.
     */
    private void share(Activity activity, SHARE_MEDIA media) {
        try {
            ShareAction action = new ShareAction(activity);
            action.setPlatform(media);
            UMWeb web = new UMWeb(shareInfo.shareUrl);
            web.setDescription(shareInfo.shareDescription);
            web.setTitle(shareInfo.shareTitle);
            // The thumbnail is the bundled share logo, not an image taken from shareInfo.
            web.setThumb(new UMImage(activity, R.mipmap.icon_share_logo));
            action.withMedia(web);
            action.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {}

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    dismiss();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    Toast.showToast("onError\n" + throwable.getMessage());
                    dismiss();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    dismiss();
                }
            });
            action.share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
