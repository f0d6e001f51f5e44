/*
 * Drives a phone-number login screen: the user taps the code button to request a code for the
 * entered number, then taps login to send phone, msgId and code for a user record. requestSmsCode
 * stores the msgid from the reply in msgId and starts the shared timer, whose ticks drive
 * updateCountdown. The button label that updateCountdown writes doubles as the state onCodeClick
 * checks. onLoginClick first asks for READ_PHONE_STATE, then validates the fields and calls
 * requestMobileLogin, which the loggingIn flag keeps to one request at a time. On success the user
 * is saved through VQS and UserLogin and the screen closes.
 */
package com.game.vqs456.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.UserBean;
import com.game.vqs456.databinding.ActivityLoginBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.UserLogin;
import com.google.gson.Gson;
import com.mitaren.utilsLib.bean.PriStatusBar;
import com.mitaren.utilsLib.builder.BgBuilder;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.permissions.OnPermissionCallback;
import com.mitaren.utilsLib.permissions.XXPermissions;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.Log;
import com.mitaren.utilsLib.utils.Timer;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.utilsLib.utils.ViewUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Created in initViews, started by each code request and disposed in onDestroy, so it outlives
     * individual requests and belongs to the activity.
     */
    Timer timer;
    /**
     * Set when a login request starts and cleared in both onError and onResult, so a second tap
     * while a request is pending is dropped.
     */
    boolean loggingIn = false;
    /**
     * Filled only when a code request succeeds, and overwritten by each later success; it is still
     * null if login is tapped before any code reply arrives.
     */
    private String msgId;

    @Override
    public ActivityLoginBinding inflate(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initViews created the timer.
        if (timer != null) timer.dispose();
    }

    /**
     * Called from initViews after the timer exists, because the code button path starts the timer.
     */
    public void bindClicks() {
        mBinding.backBtn.setOnClickListener(this::onBackClick);
        mBinding.codeBtn.setOnClickListener(this::onCodeClick);
        mBinding.loginBtn.setOnClickListener(this::onLoginClick);
    }

    @Override
    public void initViews() {
        StatusBar.透明化状态栏(this);
        StatusBar.setStatusBarMode(this, true);
        ViewUtil.get().setViewHon(this, new PriStatusBar<>(mBinding.viewHon));

        new BgBuilder.Builder().setRadius(22).setColor("#FFF6F7FA").build(mBinding.accountEt);
        new BgBuilder.Builder().setRadius(22).setColor("#FFF6F7FA").build(mBinding.codeEt);

        // Cleared on every initViews so a new screen never starts out blocked by the login guard.
        loggingIn = false;
        timer = new Timer();
        bindClicks();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCodeClick(View v) {
        String buttonText = mBinding.codeBtnTv.getText().toString().trim();

        // The label acts as the countdown state: while the timer shows digits the text no longer
        // matches, so taps are ignored. Only after updateCountdown restores the label can a new
        // code be requested.
        if (TextUtils.equals(buttonText, getString(R.string.获取验证码))) {

            String phone = mBinding.accountEt.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.showToast(R.string.请输入手机号);
                return;
            }
            requestSmsCode(phone);

        }
    }

    private void onLoginClick(View v) {
        // The permission is requested on every login tap, and the phone and code fields are read
        // only after it is granted, so empty fields are reported only once permission is given.
        XXPermissions.with(this).permission("android.permission.READ_PHONE_STATE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is false when only some of the requested permissions were granted; that case
                // gets its own toast and no request is sent.
                if (all) {
                    String phone = mBinding.accountEt.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        Toast.showToast(R.string.请输入手机号);
                        return;
                    }

                    String code = mBinding.codeEt.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        Toast.showToast(R.string.请输入验证码);
                        return;
                    }

                    // msgId is passed as it stands and may be null if no code request has
                    // succeeded yet.
                    requestMobileLogin(phone, msgId, code);
                } else {
                    Toast.showToast(R.string.登录需要相关权限);
                }

            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Toast.showToast(R.string.登录需要相关权限_);
            }
        });

    }

    /**
     * Each tick value above zero is shown as digits, for example t = 42 shows "42". Zero or below
     * restores the original label, which lets onCodeClick accept taps again.
     */
    private void updateCountdown(long t) {
        if (t > 0) {
            mBinding.codeBtnTv.setText(String.valueOf(t));
        } else {
            mBinding.codeBtnTv.setText(R.string.获取验证码);
        }
    }

    /**
     * Only closes this screen, returning to whatever activity lies beneath it.
     */
    private void goHome() {
        finish();
    }

    /**
     * Sends the phone with a fixed type of 1. The msgid from a successful reply is what
     * requestMobileLogin later sends back with the code.
     */
    private void requestSmsCode(String phone) {
        HashMap<String, Object> params = Api.通用参数(false);
        params.put("mobile", phone);
        params.put("type", 1);
        new Http().get("https://v3.api.example/app/login/code", params, new HttpCallBack() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.optInt("error");
                    // error 0 stores data.msgid. Any other value shows the server's msg. A body
                    // that is not JSON, or that lacks the data object, lands in the catch and
                    // shows the network failure toast.
                    if (error == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        msgId = data.optString("msgid");
                    } else {
                        Toast.showToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.showToast(R.string.网络连接失败);
                }


            }
        });
        // The countdown starts as soon as the request is sent, not when the reply arrives, so the
        // button stays locked for the countdown even if the server rejects the number.
        timer.start(60, this::updateCountdown);


    }

    private void requestMobileLogin(String phone, String msgId, String code) {
        // Early return while a request is in flight; the flag is set before building params so
        // even a quick second tap is dropped.
        if (loggingIn) return;
        loggingIn = true;
        HashMap<String, Object> params = Api.通用参数(false);
        params.put("mobile", phone);
        params.put("msgid", msgId);
        params.put("code", code);
        // VQS.getID returns the map that is actually sent, so params is replaced with its result
        // rather than used as built.
        params = VQS.getID(params);


        new Http().get("https://v3.api.example/app/login/mobile", params, new HttpCallBack() {
            // Shared between onCache and onResult: onCache parses the body into it and onResult
            // decides the outcome from it.
            UserBean userBean;

            @Override
            public void onCache(String result) {
                super.onCache(result);
                try {
                    Gson gson = new Gson();
                    userBean = gson.fromJson(result, UserBean.class);
                    if (userBean.error == 0) {
                        VQS.setUser(userBean.data.member);
                        VQS.saveLoginInfo(userBean.data);
                        UserLogin.saveUserInfo(phone, userBean.data.member.token);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    userBean = null;
                }
            }

            @Override
            public void onError(Throwable e) {
                loggingIn = false;
                Toast.showToast(R.string.网络连接失败);
                Log.e("LoginActivity", e.toString());
            }

            @Override
            public void onResult(String result) {
                loggingIn = false;
                if (userBean != null) {
                    if (userBean.error == 0) {
                        // BcR.send is called with this activity's launching intent and VQS.FA_登录
                        // before the screen closes.
                        BcR.send(LoginActivity.this, getIntent(), VQS.FA_登录);
                        goHome();
                    } else {
                        Toast.showToast(userBean.msg);
                    }
                } else {
                    Toast.showToast(R.string.网络连接失败);
                }

            }
        });
    }

    /**
     * Parses the input as an integer and maps known codes to fixed messages shown in a long toast.
     * Input that is not a number returns without any toast, and an unknown number shows the input
     * text itself. For example "710211" shows its mapped message, "123" shows "123", and "abc"
     * shows nothing.
     */
    public void showErrorMessage(String error) {
        String errorMessage;
        try {
            // 将输入的字符串转换为整数
            int errorCode = Integer.parseInt(error);
            // 根据错误码显示相应的错误信息
            switch (errorCode) {
                case 404:
                    errorMessage = "网络链接失败";
                    break;
                case 710201:
                    errorMessage = "游戏ID不能为空";
                    break;
                case 710202:
                    errorMessage = "游戏不存在";
                    break;
                case 90015:
                    errorMessage = "今日认证次数已超限";
                    break;
                case 999999:
                    errorMessage = "error";
                    break;
                case 710203:
                    errorMessage = "\t系统错误";
                    break;
                case 710204:
                    errorMessage = "注册频率过快,休息一会吧";
                    break;
                case 710205:
                    errorMessage = "\t发送频率太快";
                    break;
                case 710206:
                    errorMessage = "短信发送已达上限";
                    break;
                case 710207:
                    errorMessage = "手机号不能为空";
                    break;
                case 710208:
                    errorMessage = "验证码不能为空";
                    break;
                case 710209:
                    errorMessage = "密码不能为空";
                    break;
                case 710210:
                    errorMessage = "短信验证码ID不能为空";
                    break;
                case 710211:
                    errorMessage = "短信验证码错误";
                    break;
                case 710212:
                    errorMessage = "渠道不存在";
                    break;
                case 710213:
                    errorMessage = "此渠道未引入此游戏";
                    break;
                case 710214:
                    errorMessage = "此渠道已被关闭";
                    break;
                case 710215:
                    errorMessage = "游戏已下线";
                    break;
                case 710216:
                    errorMessage = "渠道禁止新增";
                    break;
                case 710217:
                    errorMessage = "渠道不能为空";
                    break;
                case 710218:
                    errorMessage = "账号不能为空";
                    break;
                // Grouped cases share one message; 710219 and 710220 both fall through to the same
                // text.
                case 710219:
                case 710220:
                    errorMessage = "账号或密码不正确";
                    break;
                case 710221:
                    errorMessage = "账号已存在";
                    break;
                case 710222:
                    errorMessage = "账号ID不能为空";
                    break;
                case 710223:
                    errorMessage = "此手机号已被绑定";
                    break;
                case 710224:
                    errorMessage = "此账号已绑定过手机";
                    break;
                case 710225:
                    errorMessage = "手机号与绑定手机号不符";
                    break;
                case 710226:
                    errorMessage = "此手机号未绑定过任何账号";
                    break;
                case 710227:
                    errorMessage = "\t此游戏没有礼包";
                    break;
                case 710228:
                    errorMessage = "礼包类型ID不能为空";
                    break;
                case 710229:
                    errorMessage = "此礼包不存在";
                    break;
                case 710230:
                    errorMessage = "礼包已被领取完";
                    break;
                case 710231:
                    errorMessage = "无开服信息";
                    break;
                case 710232:
                    errorMessage = "开服类型不能为空";
                    break;
                case 710233:
                    errorMessage = "没有数据";
                    break;
                case 710234:
                    errorMessage = "暂无客服信息";
                    break;
                case 710235:
                    errorMessage = "旧密码不能为空";
                    break;
                case 710236:
                    errorMessage = "新密码不能为空";
                    break;
                case 710237:
                    errorMessage = "旧密码错误";
                    break;
                case 710238:
                    errorMessage = "手动注册不能纯数字码错误";
                    break;
                case 710239:
                    errorMessage = "发送验证码接口调用类型字段缺失或错误";
                    break;
                case 710240:
                    errorMessage = "礼包尚未开期";
                    break;
                case 710241:
                    errorMessage = "礼包已经结束";
                    break;
                case 710242:
                    errorMessage = "礼包领取完";
                    break;
                case 710243:
                    errorMessage = "礼包领取失败";
                    break;
                case 710244:
                    errorMessage = "解绑账户的账号是手机号";
                    break;
                case 710245:
                    errorMessage = "用户游戏角色ID不能为空";
                    break;
                case 710246:
                    errorMessage = "支付方式参数为空";
                    break;
                case 710247:
                    errorMessage = "支付金额参数缺失";
                    break;
                case 710248:
                    errorMessage = "订单名称参数缺失";
                    break;
                case 710249:
                    errorMessage = "商家订单号缺失";
                    break;
                case 710250:
                    errorMessage = "支付对象参数缺失";
                    break;
                case 710251:
                    errorMessage = "订单号生成失败";
                    break;
                case 710252:
                    errorMessage = "支付金额非法";
                    break;
                case 710253:
                    errorMessage = "用户角色不存在";
                    break;
                case 710254:
                    errorMessage = "用户角色和游戏不匹配";
                    break;
                case 710255:
                    errorMessage = "用户账户ID和角色中账户ID不匹配";
                    break;
                case 710256:
                    errorMessage = "支付方式不存在";
                    break;
                case 710257:
                    errorMessage = "支付方式未启用";
                    break;
                case 710258:
                    errorMessage = "支付失败";
                    break;
                case 710259:
                    errorMessage = "支付回调MD5生成失败";
                    break;
                case 710260:
                    errorMessage = "订单入库失败";
                    break;
                case 710261:
                    errorMessage = "平台币不足";
                    break;
                case 710262:
                    errorMessage = "平台币扣除失败";
                    break;
                case 710264:
                    errorMessage = "支付记录查询错误";
                    break;
                case 710265:
                // 710265 and 710266 map to the same text as 710221.
                case 710266:
                    errorMessage = "账号已存在";
                    break;
                case 710267:
                    errorMessage = "当前设备码不同";
                    break;
                case 710268:
                    errorMessage = "主账户不存在";
                    break;
                case 710269:
                    errorMessage = "账户入库失败";
                    break;
                case 710270:
                    errorMessage = "手机唯一标识不能为空";
                    break;
                // Every code from 710271 to 710277 shares the same message as 710258.
                case 710271:
                case 710272:
                case 710273:
                case 710274:
                case 710275:
                case 710276:
                case 710277:
                    errorMessage = "支付失败";
                    break;
                // These codes have no separate text and display their own number.
                case 710278:
                    errorMessage = "710278";
                    break;
                case 710279:
                    errorMessage = "710279";
                    break;
                case 710280:
                    errorMessage = "710280";
                    break;
                case 710281:
                    errorMessage = "账号只允许字母数字下划线4-16位";
                    break;
                case 710282:
                    errorMessage = "710282";
                    break;
                // Any number not listed falls back to the raw input string, so the toast still
                // shows something for new codes.
                default:
                    // 未知错误码直接显示原始输入
                    errorMessage = error;
                    break;
            }
        } catch (Exception exception) {
            // 处理无效的输入
            return;
        }
        // 显示错误信息
        Toast.showLongToast(errorMessage);
    }
}
