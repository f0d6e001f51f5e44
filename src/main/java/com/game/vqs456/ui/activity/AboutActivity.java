/*
 * Shows the about screen: it styles the status bar and title bar, fills three text views with
 * strings from SP.get().getString, and wires the site text and two buttons to SkipTo navigation.
 * Back in the title bar just finishes the activity.
 */
package com.game.vqs456.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.game.vqs456.R;
import com.game.vqs456.databinding.ActivityAboutBinding;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.mitaren.utilsLib.utils.SP;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public ActivityAboutBinding inflate(LayoutInflater inflater) {
        return ActivityAboutBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, "#FFEEF2F5", false);
        StatusBar.setStatusBarMode(this, true);

        mBinding.titleLay.setBack(true).setOnBack(this::finish).setTitle(R.string.关于我们)
                .setTitleColor(Color.parseColor("#FF222222")).setTitleSize(17).setTitleTypeface(true);

        // The site text uses the same key that showSite reads, so the address shown and the page
        // opened always match.
        mBinding.webTv.setText(SP.get().getString("456游戏--官网"));
        mBinding.wechatTv.setText(SP.get().getString("456游戏--微信公众号"));
        mBinding.qqTv.setText(SP.get().getString("456游戏--客服QQ"));

        // Only the site text gets a click listener; the WeChat and QQ texts are display only.
        mBinding.webTv.setOnClickListener(this::showSite);
        mBinding.xieYiBtn.setOnClickListener(this::showUserAgreement);
        mBinding.yinSiBtn.setOnClickListener(this::showPrivacyPolicy);
    }

    /**
     * 官网, in the app's own web page
     */
    private void showSite(View v) {
        SkipTo.get().toWebActivity(false, this, getString(R.string.官方网站), SP.get().getString("456游戏--官网"));
    }

    /**
     * 显示用户协议
     */
    private void showUserAgreement(View v) {
        // The only difference from showPrivacyPolicy is the number given to toTextActivity: 1
        // here, 2 there.
        SkipTo.get().toTextActivity(this, 1);
    }

    /**
     * 显示隐私协议
     */
    private void showPrivacyPolicy(View v) {
        SkipTo.get().toTextActivity(this, 2);
    }

}
