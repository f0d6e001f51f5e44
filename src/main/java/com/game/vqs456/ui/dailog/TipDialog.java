/*
 * Shows a fixed notice with one OK button that closes the dialog; nothing is reported through the
 * callback.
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
import com.game.vqs456.databinding.DialogTipBinding;
import com.mitaren.baseLib.BaseDialog;

import callback.DialogCallback;

public class TipDialog extends BaseDialog<DialogTipBinding, DialogCallback> {

    public TipDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public DialogTipBinding inflate(LayoutInflater inflater) {
        return DialogTipBinding.inflate(inflater);
    }

    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.parseColor("#b7000000"), true);
        getWindow().setWindowAnimations(R.style.ExitDialogAnim);
       mBinding.okTv.setOnClickListener(this::onOkClick);
    }

    /**
     * Closing is the only effect: no choice is sent to callBack.
     */
    private void onOkClick(View view) {
        dismiss();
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
}
