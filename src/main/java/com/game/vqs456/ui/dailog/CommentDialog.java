/*
 * Collects a text comment and a star rating for one game and posts them to the server. Callers
 * open it through showWithRating, whose value onCreate turns into the initial star count.
 * Submitting checks that the text is not blank and that a score was chosen, then sends game id,
 * content and score with the shared request parameters. A reply with error 0 closes the dialog
 * with a review notice; any other reply shows the server's message.
 */
package com.game.vqs456.ui.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.databinding.DialogCommentBinding;
import com.game.vqs456.http.Api;
import com.mitaren.baseLib.BaseDialog;
import com.mitaren.utilsLib.builder.BgBuilder;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import callback.DialogCallback;

/**
 * 类描述：评论弹窗
 */
public class CommentDialog extends BaseDialog<DialogCommentBinding, DialogCallback> {

    private final int gameId;
    /**
     * Score on a scale twice the star count: 8 shows as 4 stars.
     */
    private float rating;

    public CommentDialog(@NonNull Context context, int gameId) {
        super(context, R.style.MyDialog);
        this.gameId = gameId;
    }

    @Override
    public DialogCommentBinding inflate(LayoutInflater inflater) {
        return DialogCommentBinding.inflate(inflater);
    }


    /**
     * Stores the rating before show(), because show() runs onCreate the first time and onCreate
     * reads the field. Dialog.onCreate runs only once, so only the rating passed on the first show
     * sets the stars.
     */
    public void showWithRating(float rating) {
        this.rating = rating;
        super.show();
    }

    /**
     * Replaces all system UI flags at once: the light flag gives dark status bar icons, otherwise
     * only LAYOUT_STABLE is set.
     */
    protected void setStatusBar(int color, boolean lightStatusBar) {
        Window window = getWindow();
        int option = lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);

        window.setStatusBarColor(color);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(Color.parseColor("#b7000000"), true);
        getWindow().setWindowAnimations(R.style.ExitDialogAnim);
        new BgBuilder.Builder()
                .setRadius(12)
                .setColor("#FFF6F7FA")
                .build(mBinding.et);
        mBinding.cancelBtn.setOnClickListener(this::onCancelClick);
        mBinding.btn.setOnClickListener(this::onSubmitClick);
        mBinding.scoreBtn.setStar(rating / 2f);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {
        String content = mBinding.et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.showToast(R.string.评论内容不能为空);
            return;
        }
        // 星级换算为分数
        float score = mBinding.scoreBtn.getStar() * 2f;
        if (score < 1) {
            Toast.showToast(R.string.请评分);
            return;
        }
        // The cast drops any fraction, so 7.0 is sent as 7.
        submitComment((int) score, content);
    }


    private void submitComment(int score, String content) {
        // Starts from the map returned by Api.通用参数(true) and adds this request's own fields to it.
        HashMap<String, Object> paramsBody = Api.通用参数(true);
        paramsBody.put("game_id", gameId);
        paramsBody.put("content", content);
        paramsBody.put("score", score);
        Http http = new Http();
        http.json("https://v3.gameserver.example/app/comment/fbComment", paramsBody, new HttpCallBack() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.showLongToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String s) {
                super.onResult(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when "error" is missing, so a reply without that key counts
                    // as success.
                    if (jsonObject.optInt("error") == 0) {
                        CommentDialog.this.dismiss();
                        Toast.showLongToast("评论成功！由于政策监管原因，评论需要审核后才能显示。");
                    } else {
                        Toast.showLongToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only printed; the dialog stays open and no toast
                    // is shown.
                    e.printStackTrace();
                }

            }
        });
    }

}
