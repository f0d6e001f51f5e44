/*
 * Sends the app's API requests through Http: index data, token login, update check, device-ID
 * reporting and purchase polling. Most calls start from Api.通用参数 and parse a JSON reply in which
 * error 0 means success, then pass results to the caller's callback. The login reply is cached in
 * VQS and UserLogin, the device IDs and a reported flag in SP, and the poll's retry budget in the
 * shared count field. The class is a lazily created singleton.
 */
package com.game.vqs456.http;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.UserBean;
import com.game.vqs456.utils.UserLogin;
import com.github.gzuliyujiang.oaid.IGetter;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.google.gson.Gson;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.AppUtil;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.DeviceUtil;
import com.mitaren.utilsLib.utils.Log;
import com.mitaren.utilsLib.utils.SP;
import com.mitaren.utilsLib.utils.Timer;
import com.mitaren.utilsLib.utils.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtils {
    /**
     * volatile makes the double-checked lock in get publish a fully built instance to other
     * threads.
     */
    private static volatile DataUtils instance;

    private DataUtils() {
    }

    public static DataUtils get() {
        if (instance == null) {
            synchronized (DataUtils.class) {
                if (instance == null) {
                    instance = new DataUtils();
                }
            }
        }
        return instance;
    }

    public void getIndexData(HttpCallBack callBack) {
        HashMap<String, Object> param = Api.通用参数(true);
        new Http().get(Api.首页, param, callBack);
    }

    public void login(HttpCallBack callBack) {
        // info[0] is sent as mobile and info[1] as token.
        String[] info = UserLogin.getUserInfo();

        //缓存的账户和token不为空才发起登录
        if (info == null || info.length <= 1 || TextUtils.isEmpty(info[0]) || TextUtils.isEmpty(info[1])) return;

        Log.i("zzs", info[0]);
        HashMap<String, Object> param = Api.通用参数(false);
        param.put("mobile", info[0]);
        param.put("token", info[1]);
        new Http().get(Api.登录_TOKEN, param, new HttpCallBack() {
            // bean is filled only in onCache. onResult forwards to the caller only when bean holds
            // error 0, so if onCache never ran or failed to parse, the caller's onResult is not
            // called.
            UserBean bean;

            @Override
            public void onCache(String data) {
                super.onCache(data);
                try {
                    bean = new Gson().fromJson(data, UserBean.class);
                    if (bean.error == 0) {
                        VQS.setUser(bean.data.member);//保存用户信息
                        VQS.saveLoginInfo(bean.data);//保存用户数据
                        // The returned token replaces the cached one under the same mobile, so the
                        // next login sends the new token.
                        UserLogin.saveUserInfo(info[0], bean.data.member.token);//保存新的账户信息
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResult(String data) {
                super.onResult(data);
                if (bean != null && bean.error == 0)
                    callBack.onResult(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError(e);
            }
        });
    }

    /**
     * Network failure calls onError(1, msg). Error 0 calls onError0 with the data object, which is
     * null when absent. Any other error calls onErrorOther with msg, and unparsable JSON calls
     * onError(2, msg).
     */
    public void 新版本检测(final OnDataCallBack callBack) {
        HashMap<String, Object> param = Api.通用参数(true);
        new Http().json(Api.更新检测, param, new HttpCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError(1, e.getMessage());
            }

            @Override
            public void onResult(String data) {
                super.onResult(data);
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.optInt("error") == 0) {
                        JSONObject json_data = json.optJSONObject("data");
                        callBack.onError0(json_data);
                    } else {
                        callBack.onErrorOther(json.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(2, e.getMessage());
                }
            }
        });
    }

    private void reportDeviceId() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("version", AppUtil.get().getVersionCode());
        param.put("channel", AppUtil.get().getChannel("CHANNEL"));
        // Unlike the other requests, this map does not start from Api.通用参数; it passes through
        // VQS.getID before being sent.
        param = VQS.getID(param);
        new Http().json(Api.统计设备, param, new HttpCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onResult(String data) {
                super.onResult(data);
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.optInt("error") == 0) {
                        // The flag is set only on error 0; any other reply, or a failure, leaves
                        // it as it was.
                        SP.get().putBoolean("首次上报", true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void 获取标识ID(Context context) {

        try {
            boolean b = SP.get().getBoolean("首次上报", false);

            // IMEI and Android ID are stored before the OAID lookup, so they are already in SP
            // whichever branch sends the report.
            String deviceID = DeviceIdentifier.getIMEI(context);
            SP.get().putString("ID_imei", deviceID);
            String androidID = DeviceIdentifier.getAndroidID(context);
            SP.get().putString("ID_android", androidID);
            String oaid = DeviceIdentifier.getOAID(context);
            // An empty OAID triggers an asynchronous lookup, and the report is sent only from its
            // success callback, after ID_oaid is stored; if the lookup fails, nothing is reported.
            if (TextUtils.isEmpty(oaid)) {
                DeviceID.getOAID(context, new IGetter() {
                    @Override
                    public void onOAIDGetComplete(String oaid) {
                        SP.get().putString("ID_oaid", oaid);
                        reportDeviceId();
                        Log.i("zzs", "deviceID == " + deviceID +
                                "\nandroidID == " + androidID +
                                "\nOAID == " + oaid +
                                "\ndeviceID == " + DeviceUtil.getDeviceId() +
                                "\nandroidID == " + DeviceUtil.getAndroidId());
                    }

                    @Override
                    public void onOAIDGetError(Exception error) {
                    }
                });
            } else {
                SP.get().putString("ID_oaid", oaid);
                reportDeviceId();
                Log.i("zzs", "deviceID == " + deviceID +
                        "\nandroidID == " + androidID +
                        "\nOAID == " + oaid +
                        "\ndeviceID == " + DeviceUtil.getDeviceId() +
                        "\nandroidID == " + DeviceUtil.getAndroidId());
            }

        } catch (Exception e) {
            // Any exception while reading the IDs is printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Requests left in the current poll; as a single field on the singleton, it is shared by all
     * polls.
     */
    int count = 10;

    /**
     * Any delaySecond other than 5 starts a fresh poll and resets count to 10; retries pass 5 and
     * keep the count. Starting with 3, the first request goes out after 3 s, then up to nine
     * retries follow every 5 s, ten requests in all as count runs from 10 down to 1. A first call
     * that passes 5 keeps whatever count is left.
     */
    public void 购买结果轮询(Context context, String order_num, int delaySecond) {
        if (delaySecond != 5) count = 10;
        if (count > 0) {
            // remaining retries
            count--;
            new Timer().start(delaySecond, new Timer.OnTimeCallBack() {
                @Override
                public void time(long current) {
                    // The request fires only on the tick where current reaches 0.
                    if (current == 0) {
                        HashMap<String, Object> param = Api.通用参数(false);
                        param.put("order_num", order_num);
                        new Http().get(Api.购买结果轮询, param, new HttpCallBack() {
                            @Override
                            public void onResult(String data) {
                                super.onResult(data);
                                try {
                                    JSONObject json = new JSONObject(data);
                                    if (json.optInt("error") == 0) {
                                        JSONObject json_data = json.optJSONObject("data");
                                        int have_pay = json_data.optInt("have_pay", 0);
                                        if (have_pay == 1) {
                                            // A paid result ends the poll with the VQS.FA_充值成功
                                            // broadcast. Any other reply, a JSON parse failure or
                                            // a network error schedules the next try 5 s later.
                                            BcR.send(context, new Intent(), VQS.FA_充值成功);
                                            return;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                购买结果轮询(context, order_num, 5);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                购买结果轮询(context, order_num, 5);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Only onError0 must be implemented; onError defaults to a long toast of R.string.网络连接失败, and
     * onErrorOther defaults to doing nothing.
     */
    public interface OnDataCallBack {
        void onError0(JSONObject json);

        default void onError(int errorId, String errorMsg) {
            Toast.showLongToast(R.string.网络连接失败);
        }

        default void onErrorOther(String msg) {

        }
    }
}
