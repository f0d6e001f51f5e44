/*
 * Full-screen dialog whose content comes from the subclass's inflate, set up entirely in the
 * constructor. The window loses its title, is flagged full-screen and non-modal for touches, and
 * gets a transparent, undimmed background with no padding. The back key and outside taps cannot
 * cancel it. A callback of any type can be stored for subclasses through setDialogCallBack.
 */
package com.mitaren.baseLib;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog基础封装
 *
 */
@SuppressWarnings("all")
public abstract class BaseDialog<T extends ViewBinding, TL> extends Dialog {
    protected Context mContext;
    protected T mBinding;
    protected TL callBack;

    public abstract T inflate(LayoutInflater f);

    public BaseDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        this.mContext = context;
        Window window = getWindow();

        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);//全屏,透过window点击操作
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置窗口背景透明
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1.0f;//本窗口的透明度 0~1
        layoutParams.dimAmount = 0.0f;//背景遮罩的透明度,0黑色的透明度
        window.setAttributes(layoutParams);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // After this, the back key and outside taps do not dismiss the dialog, so the subclass
        // must call dismiss itself.
        this.setCancelable(false);

        // inflate runs inside this constructor, before any subclass field initializer has run, so
        // it must not rely on subclass fields.
        mBinding = inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setDialogCallBack(TL callBack) {
        this.callBack = callBack;
    }
}
