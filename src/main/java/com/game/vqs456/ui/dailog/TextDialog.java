/*
 * Asks the user to accept the user agreement and privacy policy. The prompt string gets its two
 * bracketed titles turned into green, non-underlined links that open the text screen with type 1
 * or 2. Agree and disagree save the answer as a boolean in SP and report it through callBack as 0
 * or 2. The dialog does not close itself.
 */
package com.game.vqs456.ui.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.databinding.DialogTextBinding;
import com.game.vqs456.utils.SkipTo;
import com.mitaren.baseLib.BaseDialog;
import com.mitaren.utilsLib.utils.SP;

import callback.DialogCallback;

public class TextDialog extends BaseDialog<DialogTextBinding, DialogCallback> {

    public TextDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public DialogTextBinding inflate(LayoutInflater inflater) {
        return DialogTextBinding.inflate(inflater);
    }

    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.parseColor("#b7000000"), true);
        getWindow().setWindowAnimations(R.style.ExitDialogAnim);
        // The string must contain both bracketed titles, or setClickableLink fails.
        String text = mContext.getString(R.string.用户协议和隐私政策_);
        applyAgreementLinks(text);

        mBinding.confirmTv.setOnClickListener(this::onAgreeClick);
        mBinding.cancelTv.setOnClickListener(this::onDisagreeClick);

    }


    private void applyAgreementLinks(String text) {
        SpannableString span = new SpannableString(text);
        setClickableLink(text, span, "《用户协议》", 1);
        setClickableLink(text, span, "《隐私政策》", 2);
        // LinkMovementMethod is what passes taps on the TextView to the ClickableSpans; without it
        // the links do nothing.
        mBinding.textContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.textContentTv.setText(span);
    }

    private void onAgreeClick(View view) {
        // Saves consent under a fixed SP key before reporting 0, so later checks can read the
        // stored answer.
        SP.get().putBoolean("行为规范&隐私政策--已同意", true);
        callBack.onChoice(0);
    }

    private void onDisagreeClick(View view) {
        // Stores false rather than removing the key, then reports 2.
        SP.get().putBoolean("行为规范&隐私政策--已同意", false);
        callBack.onChoice(2);
    }

    /**
     * The light flag gives dark status bar icons; otherwise only LAYOUT_STABLE is set.
     */
    private void setStatusBar(int color, boolean lightStatusBar) {
        Window window = getWindow();
        int option = lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(color);
    }

    private void setClickableLink(String text, SpannableString span, String keyword, int type) {
        // Only the first occurrence is linked. Example: a keyword of length 6 found at index 10
        // spans 10 to 16. If the keyword is absent, start is -1 and setSpan throws
        // IndexOutOfBoundsException.
        int start = text.indexOf(keyword);
        int end = start + keyword.length();
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF07C160")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SkipTo.get().toTextActivity(mContext, type);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // 保持链接颜色并去掉下划线
        span.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FF07C160"));
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
