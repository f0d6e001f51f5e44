/*
 * Shows an event dialog whose confirm button sends a logged-out user to the login screen or claims
 * a VIP reward from the server. A successful claim closes the dialog, shows the server message and
 * triggers a fresh login through DataUtils. onCreate sets a custom status bar color and exit
 * animation. show() makes the content visible again each time.
 */
package com.game.vqs456.ui.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.databinding.DialogHuoDongBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.http.DataUtils;
import com.game.vqs456.utils.SkipTo;
import com.google.gson.Gson;
import com.mitaren.baseLib.BaseBean;
import com.mitaren.baseLib.BaseDialog;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Toast;

import java.util.HashMap;

import callback.DialogCallback;

public class EventDialog extends BaseDialog<DialogHuoDongBinding, DialogCallback> {
    private Handler handler;

    public EventDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        // Any message delivered to this handler runs showContentLayout on the thread that built
        // the dialog.
        this.handler = new Handler(this::showContentLayout);
    }

    private boolean showContentLayout(Message message) {
        mBinding.gifIv.setVisibility(View.GONE);
        mBinding.dialogLay.setVisibility(View.VISIBLE);
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    private void onConfirmClick(View view) {
        // A member_id of 0 is treated as logged out; the dialog stays open while the login screen
        // opens.
        if (VQS.getUser().member_id == 0)
            SkipTo.get().toLoginActivity(mContext);
        else
            sendVipReward();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void setStatusBar(int color, boolean isUseDarkMode) {
        // setSystemUiVisibility replaces every flag at once, so the light-status-bar flag (dark
        // icons) and LAYOUT_STABLE exclude each other here.
        getWindow().getDecorView().setSystemUiVisibility(isUseDarkMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(color);
    }

    private void sendVipReward() {
        HashMap<String, Object> params = Api.通用参数(true);
        new Http().get("https://v3.app.example/app/user/sendVip", params, new HttpCallBack() {
            @Override
            public void onResult(String s) {
                super.onResult(s);
                try {
                    // The dialog is dismissed before parsing, so it closes even when the response
                    // cannot be parsed. The message is toasted whatever the error code.
                    EventDialog.this.dismiss();
                    BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                    Toast.showToast(baseBean.msg);
                    if (baseBean.error == 0) {
                        // A zero error code means the reward was granted. Logging in again reloads
                        // the user data, and the nested result is not used here.
                        DataUtils.get().login(new HttpCallBack() {
                            @Override
                            public void onResult(String s) {
                                super.onResult(s);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public DialogHuoDongBinding inflate(LayoutInflater inflater) {
        return DialogHuoDongBinding.inflate(inflater);
    }

    @Override
    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.parseColor("#b7000000"), true);
        getWindow().setWindowAnimations(R.style.ExitDialogAnim);
        mBinding.confirmBtn.setOnClickListener(this::onConfirmClick);
        mBinding.closeBtn.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void show() {
        // Resetting before every show means a reused dialog never reopens on the animation view.
        mBinding.gifIv.setVisibility(View.GONE);
        mBinding.dialogLay.setVisibility(View.VISIBLE);
        super.show();
    }
}
