/*
 * Shows a caller-supplied title and message and reports the user's answer through the callBack
 * inherited from BaseDialog: 0 for confirm, 2 for cancel. Neither button closes the dialog, so the
 * callback owner decides what happens next.
 */
package com.game.vqs456.ui.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.databinding.DialogPermissionCheckBinding;
import com.mitaren.baseLib.BaseDialog;

import callback.DialogCallback;

public class PermissionCheckDialog extends BaseDialog<DialogPermissionCheckBinding, DialogCallback> {

    /**
     * Fixed at construction and copied into the views in onCreate.
     */
    private final String titleText;
    private final String contentText;

    public PermissionCheckDialog(@NonNull Context context, String titleText, String contentText) {
        super(context, R.style.MyDialog);
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    public DialogPermissionCheckBinding inflate(LayoutInflater inflater) {
        return DialogPermissionCheckBinding.inflate(inflater);
    }

    /**
     * Replaces all system UI flags: light gives dark status bar icons, otherwise only
     * LAYOUT_STABLE is set.
     */
    protected void setStatusBar(int color, boolean lightStatusBar) {
        Window window = getWindow();
        int option = lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(color);
    }


    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.parseColor("#b7000000"), true);
        getWindow().setWindowAnimations(R.style.ExitDialogAnim);
        mBinding.dialogTitleTv.setText(titleText);
        mBinding.dialogContentTv.setText(contentText);
        // 拦截文本上的触摸事件
        mBinding.dialogTitleTv.setOnTouchListener((v, event) -> true);
        mBinding.dialogContentTv.setOnTouchListener((v, event) -> true);
        mBinding.confirmBtn.setOnClickListener(this::onConfirmClick);
        mBinding.cancelBtn.setOnClickListener(this::onCancelClick);
    }


    private void onConfirmClick(View view) {
        // Only reports the choice; the dialog stays open until the callback closes it.
        callBack.onChoice(0);
    }

    private void onCancelClick(View view) {
        callBack.onChoice(2);
    }


}
