/*
 * Collects a real name and ID number, checks that each is non-empty after trimming, and posts both
 * with the common parameters from Api.通用参数(true). A zero error code returns RESULT_OK and closes
 * the screen, and UserInfoActivity then marks the user verified. Any other code toasts the
 * server's msg and keeps the form open.
 */
package com.game.vqs456.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.game.vqs456.R;
import com.game.vqs456.databinding.ActivityVerifyBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.utils.StatusBar;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
public class VerifyActivity extends BaseActivity<ActivityVerifyBinding> {

    @Override
    public ActivityVerifyBinding inflate(LayoutInflater inflater) {
        return ActivityVerifyBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, "#FFF8F8F8", true);

        mBinding.titleLay
                .setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.实名认证)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);

        mBinding.confirmBtn.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        String name = mBinding.nameEt.getText().toString().trim();
        // The name is checked first, so with both fields empty only the name message appears.
        if (TextUtils.isEmpty(name)) {
            Toast.showToast("姓名不能为空");
            return;
        }

        String id = mBinding.idEt.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            Toast.showToast("身份证号码不能为空");
            return;
        }

        submitVerify(name, id);
    }

    private void submitVerify(String name, String id) {
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("realName", name);
        params.put("idcard", id);
        // Sends name and id number in the JSON body of a POST, not in the URL.
        new Http().json("https://api.gamehub.example/app/user/realAuth", params, new HttpCallBack() {

            @Override
            public void onResult(String s) {
                super.onResult(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // optInt gives 0 when error is absent, so such a reply also counts as success.
                    // The empty result Intent carries nothing; the caller relies on the result
                    // code alone.
                    int error = jsonObject.optInt("error");
                    if (error == 0) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        String showMsg = jsonObject.optString("msg");
                        Toast.showToast(showMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
