/*
 * Asks the user to confirm exiting, with a fixed title and message. Confirm dismisses the dialog
 * and then calls the ConfirmCallback; cancel, or a tap on the background, only dismisses it.
 */
package com.game.vqs456.ui.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.databinding.DialogAppExitBinding;
import com.mitaren.baseLib.BaseDialog;

import callback.ConfirmCallback;

public class ExitDialog extends BaseDialog<DialogAppExitBinding, ConfirmCallback> {

    public ExitDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    private void onConfirmClick(View view) {
        dismiss();
        // callBack comes from BaseDialog and must be set before confirm is tapped, otherwise this
        // call throws a NullPointerException.
        callBack.onConfirm();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onRootClick(View view) {
        dismiss();
    }

    @Override
    public DialogAppExitBinding inflate(LayoutInflater inflater) {
        return DialogAppExitBinding.inflate(inflater);
    }

    protected void setStatusBar(int color, boolean isUseDarkMode) {
        getWindow().getDecorView().setSystemUiVisibility(isUseDarkMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(color);
    }

    @Override
    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.parseColor("#b7000000"), true);
        getWindow().setWindowAnimations(R.style.ExitDialogAnim);
        mBinding.dialogTitleTv.setText("退出");
        mBinding.dialogContentTv.setText("请问，您是否要退出？");
        // The title and message consume their own touches, so taps on the text never reach the
        // root view, whose click listener would dismiss the dialog.
        mBinding.dialogTitleTv.setOnTouchListener((view, motionEvent) -> {
            return true;
        });

        mBinding.dialogContentTv.setOnTouchListener((view, motionEvent) -> {
            return true;
        });

        mBinding.confirmBtn.setOnClickListener(this::onConfirmClick);
        mBinding.cancelBtn.setOnClickListener(this::onCancelClick);
        // A tap on the root that no child view consumes dismisses the dialog, just as cancel does.
        mBinding.getRoot().setOnClickListener(this::onRootClick);
    }
}
