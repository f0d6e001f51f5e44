/*
 * First screen. If the stored consent flag is set, start runs at once. Otherwise TextDialog is
 * shown, and choice 0 starts while any other choice closes the screen. start reads the device ids,
 * logs in without waiting and loads the home data. It then opens HomeActivity whether or not that
 * load succeeds.
 */
package com.game.vqs456.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;

import com.game.vqs456.VQS;
import com.game.vqs456.databinding.ActivitySplashBinding;
import com.game.vqs456.http.DataUtils;
import com.game.vqs456.ui.dailog.TextDialog;
import com.google.gson.Gson;
import com.mitaren.baseLib.BaseBean;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.SP;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    public ActivitySplashBinding inflate(LayoutInflater inflater) {
        return ActivitySplashBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        if (SP.get().getBoolean("行为规范&隐私政策--已同意", false)) {
            start();
            return;
        }
        TextDialog dialog = new TextDialog(this);
        dialog.setDialogCallBack(choice -> {
            dialog.dismiss();
            // Only code 0 goes on; every other code closes the splash screen.
            if (choice == 0) start();
            else finish();
        });
        dialog.show();
    }

    private void start() {
        DataUtils.get().获取标识ID(this);
        // The login is not waited for, so HomeActivity may open first; the FA_登录 broadcast is sent
        // whenever a login answer arrives, whatever its content.
        DataUtils.get().login(new HttpCallBack() {
            @Override
            public void onResult(String data) {
                BcR.send(getApplicationContext(), new Intent(), VQS.FA_登录);
            }
        });
        DataUtils.get().getIndexData(new HttpCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                goHome();
            }

            @Override
            public void onResult(String data) {
                // Only an error-0 answer is cached as "首页数据"; otherwise home opens with whatever
                // was cached before.
                if (new Gson().fromJson(data, BaseBean.class).error == 0) SP.get().putString("首页数据", data);
                goHome();
            }
        });
    }

    private void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing here means back from the home screen does not return to the splash screen.
        finish();
    }
}
