/*
 * Picks the title and body string resources from a single extra and shows them;
 * ScrollingMovementMethod lets the body scroll inside its own text view.
 */
package com.game.vqs456.ui.activity;

import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;

import com.game.vqs456.R;
import com.game.vqs456.databinding.ActivityTextBinding;
import com.game.vqs456.utils.StatusBar;

/**
 * Shows a bundled agreement text: extra "协议_类型" 1 is the user agreement, 2 the privacy policy.
 */
public class TextActivity extends BaseActivity<ActivityTextBinding> {

    @Override
    public ActivityTextBinding inflate(LayoutInflater inflater) {
        return ActivityTextBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, "#FFFFFFFF", true);

        // Any value other than 2 shows the user agreement, as does a missing extra, which defaults
        // to 1.
        int type = getIntent().getIntExtra("协议_类型", 1);
        int name = type == 2 ? R.string.隐私政策 : R.string.用户协议;
        int text = type == 2 ? R.string.隐私政策_正文 : R.string.用户协议_正文;

        mBinding.titleLay.setBack(true)
                .setOnBack(this::finish)
                .setTitle(name)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);
        mBinding.nameTv.setText(name);
        mBinding.textTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBinding.textTv.setText(text);
    }
}
