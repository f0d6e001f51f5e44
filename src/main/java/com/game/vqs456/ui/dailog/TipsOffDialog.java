/*
 * Collects a price report: the competing platform, the full game name, a description, and one
 * screenshot each of this app's price and the other platform's price. Tapping either image slot
 * asks for storage permission and then opens the system image picker through a launcher supplied
 * by the host. The host must send the chosen file back by calling setPicPath with 1 or 2. Submit
 * checks every field in order and then posts everything as one multipart request. A zero error
 * code closes the dialog, and the server message is toasted in every case. The two path lists are
 * the state shared between picking and submission.
 */
package com.game.vqs456.ui.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.databinding.DialogTipsOffBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.baseLib.BaseDialog;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Log;
import com.mitaren.utilsLib.utils.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import callback.DialogCallback;

public class TipsOffDialog extends BaseDialog<DialogTipsOffBinding, DialogCallback> {
    /**
     * The launchers are passed in because activity results must be registered by the host activity
     * or fragment, not by a dialog.
     */
    private final ActivityResultLauncher<Intent> ourPicLauncher;
    private final ActivityResultLauncher<Intent> theirPicLauncher;
    /**
     * Each list holds at most one path, since setPicPath clears it before adding; an empty list
     * blocks submission.
     */
    private final List<String> ourPicPaths;
    private final List<String> theirPicPaths;


    public TipsOffDialog(@NonNull Context context, ActivityResultLauncher<Intent> ourPicLauncher, ActivityResultLauncher<Intent> theirPicLauncher) {
        super(context, R.style.MyDialog);
        this.ourPicLauncher = ourPicLauncher;
        this.theirPicLauncher = theirPicLauncher;
        this.ourPicPaths = new ArrayList<>();
        this.theirPicPaths = new ArrayList<>();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void pickOurPic(int result) {
        // Zero means permission was granted. The picker's result goes to the host's launcher
        // callback, not back to this dialog.
        if (result == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            ourPicLauncher.launch(intent);
        } else
            Toast.showToast(R.string.无权限_获取图片失败);
    }

    private void requestOurPicPermission(View view) {
        VqsUtils.get().征询读写权限(mContext, this::pickOurPic);
    }

    private void pickTheirPic(int result) {
        if (result == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            theirPicLauncher.launch(intent);
        } else
            Toast.showToast(R.string.无权限_获取图片失败);
    }


    private void requestTheirPicPermission(View view) {
        VqsUtils.get().征询读写权限(mContext, this::pickTheirPic);
    }

    /**
     * Checks run in order and stop at the first failure, so with the platform and name filled but
     * the description blank, only the description toast appears. Input of only whitespace counts
     * as empty after trim.
     */
    private void onSubmitClick(View view) {
        String platform = mBinding.et1.getText().toString().trim();
        if (TextUtils.isEmpty(platform)) {
            Toast.showToast(R.string.请输入差价平台);
            return;
        }
        String gameTitle = mBinding.et2.getText().toString().trim();
        if (TextUtils.isEmpty(gameTitle)) {
            Toast.showToast(R.string.请输入游戏名称全称);
            return;
        }
        String description = mBinding.et3.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            Toast.showToast(R.string.请描述游戏信息);
            return;
        }
        if (ourPicPaths.size() == 0) {
            Toast.showToast(R.string.请上传我方价格截图);
            return;
        }
        if (theirPicPaths.size() == 0) {
            Toast.showToast(R.string.请上传对方价格截图);
            return;
        }
        submitApply(gameTitle, platform, description);
    }

    private void submitApply(String game_title, String game_plateforme, String description) {
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("game_title", game_title);
        params.put("game_plateforme", game_plateforme);
        params.put("description", description);
        HashMap<String, List<String>> map = new HashMap<>();
        // The lists themselves go into the map, keyed by the multipart field names for the two
        // screenshots.
        map.put("our_pic", this.ourPicPaths);
        map.put("plateforme_pic", this.theirPicPaths);

        // Multipart is used so the screenshot files upload together with the text parameters.
        new Http().multipart("https://v3.app.example/app/apply/applyGold", params, map, new HttpCallBack() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A network failure only shows a toast; the dialog and the entered data stay, so
                // the user can try again.
                Toast.showLongToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String s) {
                super.onResult(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On a nonzero error code the dialog stays open with its inputs, and the
                    // server message shows either way; a body that cannot be parsed is only
                    // logged.
                    if (jsonObject.optInt("error") == 0)
                        TipsOffDialog.this.dismiss();
                    Toast.showLongToast(jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setStatusBar(int color, boolean isUseDarkMode) {
        getWindow().getDecorView().setSystemUiVisibility(isUseDarkMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(color);
    }

    @Override
    public DialogTipsOffBinding inflate(LayoutInflater inflater) {
        return DialogTipsOffBinding.inflate(inflater);
    }

    /**
     * i == 1 sets our screenshot (s1Iv), i == 2 the other platform's (s2Iv)
     *
     * @param path image file path
     */
    public void setPicPath(int i, String path) {
        // The path is stored before decoding, so a file BitmapFactory cannot decode still counts
        // for submission while its preview is cleared. Values other than 1 or 2 change nothing.
        Log.e("dev", "i == " + i);
        if (i == 1) {
            ourPicPaths.clear();
            ourPicPaths.add(path);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            mBinding.s1Iv.setImageBitmap(bitmap);
        } else if (i == 2) {
            theirPicPaths.clear();
            theirPicPaths.add(path);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            mBinding.s2Iv.setImageBitmap(bitmap);
        }
    }

    @Override
    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.parseColor("#b7000000"), true);
        getWindow().setWindowAnimations(R.style.ExitDialogAnim);
        mBinding.cancelBtn.setOnClickListener(this::onCancelClick);
        mBinding.s1Iv.setOnClickListener(this::requestOurPicPermission);
        mBinding.s2Iv.setOnClickListener(this::requestTheirPicPermission);
        mBinding.btn.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void show() {
        super.show();
    }
}
