/*
 * Lets the user bind a phone number, or replace the bound one, by confirming an SMS code.
 * initViews picks the mode from whether VQS.getUser().mobile is empty and shows either lay1, the
 * entry fields, or lay2, the current number. Tapping the code button calls requestSmsCode, which
 * stores the returned msgid in msgId and starts a countdown that drives updateCountdown. The bind
 * button checks phone and code and passes them with that msgId to bindPhone. On success the new
 * number goes back to the caller as the activity result and the screen closes, while two text
 * watchers keep the bind button's colour in step with what has been typed.
 */
package com.game.vqs456.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.databinding.ActivityBindingBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.utils.StatusBar;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Timer;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.viewlib.container.Container;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingActivity extends BaseActivity<ActivityBindingBinding> {

    /**
     * The whole string must be exactly 11 digits: a 10-digit number, or one with a leading + or
     * inner spaces, fails.
     */
    final private String phonePattern = "^[0-9]{11}$";
    //验证4-6位
    final private String codePattern = "^[0-9]{4,6}$";
    /**
     * Only the text watchers set these, and they only change the bind button's colour; onBindClick
     * still checks the fields itself.
     */
    private boolean phoneFilled, codeFilled;  //标记用户是否已填写
    Timer countdownTimer;
    /**
     * Only a successful code request sets this; bindPhone sends whatever value it holds when the
     * user taps bind.
     */
    private String msgId;
    private String phone, code;

    @Override
    public void initViews() {
        StatusBar.setStyle(this, "#FFF8F8F8", true);
        mBinding.titleLay.setBack(true).setOnBack(this::finish).setTitleColor(Color.parseColor("#FF222222")).setTitleSize(17).setTitleTypeface(true);

        // An empty mobile puts the screen in bind mode. A stored number puts it in change mode and
        // is also formatted into bindPhoneCodeTv.
        if (TextUtils.isEmpty(VQS.getUser().mobile)) {
            mBinding.titleLay.setTitle(R.string.绑定手机号);
            mBinding.lay1.setVisibility(View.VISIBLE);
            mBinding.lay2.setVisibility(View.GONE);
            mBinding.btn.setText(R.string.立即绑定);
        } else {
            mBinding.titleLay.setTitle(R.string.更换手机号);
            mBinding.bindPhoneCodeTv.setText(String.format(getString(R.string.当前已绑定手机号码), VQS.getUser().mobile));
            mBinding.lay1.setVisibility(View.GONE);
            mBinding.lay2.setVisibility(View.VISIBLE);
            mBinding.btn.setText(R.string.更换手机号);
        }

        mBinding.codeBtn.setOnClickListener(this::onGetCodeClick);
        mBinding.btn.setOnClickListener(this::onBindClick);

        bindTextWatchers();
        countdownTimer = new Timer();
    }

    @Override
    public ActivityBindingBinding inflate(LayoutInflater inflater) {
        return ActivityBindingBinding.inflate(inflater);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdownTimer is only assigned at the end of initViews, so it can still be null here.
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
    }

    /**
     * 获取验证码按钮
     */
    private void onGetCodeClick(View v) {
        // During the countdown the label shows a number, so this comparison fails and extra taps
        // send nothing; only the exact prompt text lets a request through.
        if (TextUtils.equals(mBinding.codeBtnTv.getText().toString().trim(), getString(R.string.获取验证码))) {
            phone = mBinding.postEt.getText().toString().trim();
            // Here only an empty field is rejected; the 11-digit pattern is applied later, in
            // onBindClick.
            if (TextUtils.isEmpty(phone)) {
                Toast.showToast(R.string.请输入手机号);
                return;
            }
            requestSmsCode(phone);
        }
    }

    /**
     * 绑定按钮
     */
    private void onBindClick(View v) {
        // The entry layout decides at click time: bind mode shows it from the start; in change mode
        // the first tap only swaps to it and the next tap binds.
        if (mBinding.lay1.getVisibility() == View.VISIBLE) {
            phone = mBinding.postEt.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.showToast(R.string.请输入手机号);
                return;
            }
            // matches() needs the whole input to fit, so 138001380001, with 12 digits, is
            // rejected.
            if (!Pattern.compile(phonePattern).matcher(phone).matches()) {
                Toast.showToast(R.string.格式不对);
                return;
            }
            code = mBinding.yzmEt.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.showToast(R.string.请输入验证码);
                return;
            }
            // A code of 4 to 6 digits passes: 1234 and 123456 do, but 123 and 1234567 do not.
            if (!Pattern.compile(codePattern).matcher(code).matches()) {
                Toast.showToast(R.string.格式不对);
                return;
            }
            bindPhone(phone, msgId, code);
        } else {
            mBinding.lay1.setVisibility(View.VISIBLE);
            mBinding.lay2.setVisibility(View.GONE);
        }
    }

    /**
     * 更新倒计时状态
     */
    private void updateCountdown(long timeRemaining) {
        // The timer calls this with the seconds left; zero or less restores the prompt text, which
        // re-enables onGetCodeClick. The button is grey while locked and green once it can be
        // tapped, as the bind button.
        if (timeRemaining > 0) {
            mBinding.codeBtn.setColor("#FFCCCCCC").setCorner(Screen.get().dpToPxInt(22.0F)).load();
            mBinding.codeBtnTv.setTextColor(Color.parseColor("#FF888888"));
            // Shows the plain count, such as 59; until the else branch puts the prompt back,
            // onGetCodeClick ignores taps.
            mBinding.codeBtnTv.setText(String.valueOf(timeRemaining));
        } else {
            mBinding.codeBtn.setGo(Container.ContainerGo.LEFT_RIGHT)
                    .setColor("#FF07C160", "#FF00DBBB")
                    .setCorner(Screen.get().dpToPxInt(22.0F)).load();
            mBinding.codeBtnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
            mBinding.codeBtnTv.setText(R.string.获取验证码);
        }
    }

    /**
     * 请求发送验证码
     */
    private void requestSmsCode(String phone) {
        HashMap<String, Object> hashMap = Api.通用参数(false);
        hashMap.put("mobile", phone);
        hashMap.put("type", 2);
        new Http().get("https://api.example/app/login/code", hashMap, new HttpCallBack() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.optInt("error") == 0) {
                        JSONObject jsonObject = obj.getJSONObject("data");
                        // The msgid from the data object is kept for bindPhone. A non-zero error
                        // shows the server's msg and leaves msgId unchanged.
                        msgId = jsonObject.optString("msgid");
                    } else {
                        Toast.showToast(obj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The countdown starts as soon as the request is issued, not in the callback, so the
        // button locks whatever the response turns out to be.
        countdownTimer.start(60, this::updateCountdown);
    }

    /**
     * 绑定文本输入监听器
     */
    private void bindTextWatchers() {
        // Called once before any typing, so the bind button starts grey while both flags are still
        // false.
        updateButton();
        mBinding.postEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input of only spaces counts as empty, in line with the trim done before
                // validation.
                phoneFilled = s.toString().trim().length() > 0;
                updateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.yzmEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeFilled = s.toString().trim().length() > 0;
                updateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateButton() {
        // With both fields non-blank the button gets the green gradient; if either is blank it
        // turns flat grey.
        if (phoneFilled && codeFilled)
            mBinding.btn.setColor("#FF07C160", "#FF00DBBB").load();
        else
            mBinding.btn.setColor("#FFCCCCCC", "#FFCCCCCC").load();
    }

    /**
     * 绑定手机号接口
     */
    private void bindPhone(String mobile, String msgId, String code) {
        HashMap<String, Object> hashMap = Api.通用参数(true);
        hashMap.put("mobile", mobile);
        hashMap.put("msgid", msgId);
        hashMap.put("code", code);
        new Http().get("https://api.example/app/user/mobile", hashMap, new HttpCallBack() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }

            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // On error 0 the number goes back to the caller under the extra key 绑定电话 with
                    // RESULT_OK, and the activity finishes. Any other error code shows nothing and
                    // keeps the screen open.
                    if (jsonObj.optInt("error") == 0) {
                        mBinding.bindPhoneCodeTv.setText(String.format(getString(R.string.当前已绑定手机号码), mobile));
                        Intent intent = new Intent();
                        intent.putExtra("绑定电话", mobile);
                        setResult(RESULT_OK, intent);
                        Toast.showToast(R.string.绑定成功);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
