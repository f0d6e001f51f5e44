/*
 * Edits the user's nickname. The field starts with the current nickname and the clear button
 * empties it. Confirm trims the text, rejects empty input with a toast and otherwise sends the
 * name to the nickname API. The screen closes only on an answer with error 0; any other outcome
 * leaves it open for another try.
 */
package com.game.vqs456.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.databinding.ActivitySetNameBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.utils.StatusBar;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称
 */
public class SetNameActivity extends BaseActivity<ActivitySetNameBinding> {

    @Override
    public ActivitySetNameBinding inflate(LayoutInflater inflater) {
        return ActivitySetNameBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, "#FFF8F8F8", true);

        mBinding.titleLay
                .setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.修改昵称)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);

        mBinding.et.setText(VQS.getUser().nickname);
        // The cursor goes to the end, so typing continues the current name.
        mBinding.et.setSelection(mBinding.et.getText().length());

        mBinding.clearBtn.setOnClickListener(this::onClearClick);
        mBinding.confirmBtn.setOnClickListener(this::onConfirmClick);
    }

    private void onClearClick(View view) {
        mBinding.et.setText("");
    }

    private void onConfirmClick(View view) {
        // The text is trimmed before the check, so a name made only of spaces counts as empty, and
        // any other name is sent without its outer spaces.
        String name = mBinding.et.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.showToast(R.string.昵称不能为空);
            return;
        }

        submitName(name);
    }

    private void submitName(String name) {
        HashMap<String, Object> params = Api.通用参数(true);
        // name is captured by the callback below and reused when the answer arrives.
        params.put("nickname", name);
        new Http().get(Api.修改昵称, params, new HttpCallBack() {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A network failure only shows a toast, and the typed name stays in the field.
                Toast.showToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String s) {
                super.onResult(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // On success the stored user takes the new name and the caller gets it back
                    // under the "昵称" extra; otherwise the screen stays open with the server msg.
                    if (jsonObject.optInt("error") == 0) {
                        // Changes the shared VQS user in memory, so other screens read the new
                        // name without reloading.
                        VQS.getUser().nickname = name;
                        Intent intent = new Intent();
                        intent.putExtra("昵称", name);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.showToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    // An answer that is not valid JSON is only logged; the screen stays open with
                    // no message.
                    e.printStackTrace();
                }
            }
        });
    }
}
