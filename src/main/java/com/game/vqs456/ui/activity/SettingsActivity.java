/*
 * Settings screen. initViews fills in the installed version name and wires the three rows, with
 * feedback and about opened through SkipTo. Tapping the version row asks DataUtils for the latest
 * version. An error-0 answer is parsed into UpdateInfo and shown in AppUpdateDialog, while any
 * other answer's message is shown as a toast.
 */
package com.game.vqs456.ui.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.game.vqs456.R;
import com.game.vqs456.beans.UpdateInfo;
import com.game.vqs456.databinding.ActivitySettingBinding;
import com.game.vqs456.http.DataUtils;
import com.game.vqs456.ui.dailog.AppUpdateDialog;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.mitaren.utilsLib.utils.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings: the version row checks for a new version, the other rows open feedback and about.
 */
public class SettingsActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    public ActivitySettingBinding inflate(LayoutInflater inflater) {
        return ActivitySettingBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, "#FFEEF2F5", true);
        mBinding.titleLay.setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.设置)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);

        // The version name goes into the 当前版本_ template; the value is empty when the package
        // lookup fails.
        mBinding.appVersionTv.setText(String.format(getString(R.string.当前版本_), getVersionName()));

        mBinding.versionLay.setOnClickListener(this::checkVersion);
        mBinding.feedbackLay.setOnClickListener(v -> SkipTo.get().toFeedBackActivity(this));
        mBinding.aboutLay.setOnClickListener(v -> SkipTo.get().toAboutActivity(this));
    }

    private String getVersionName() {
        try {
            // Reads versionName from this app's own package with flags 0; if the lookup fails, an
            // empty string is returned.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 新版本检测: error 0 carries the update, any other error carries the server's message.
     */
    private void checkVersion(View v) {
        DataUtils.get().新版本检测(new DataUtils.OnDataCallBack() {
            @Override
            public void onError0(JSONObject json) {
                // The dialog opens for every error-0 answer; this code does not compare versions
                // itself.
                showUpdateDialog(json);
            }

            @Override
            public void onErrorOther(String msg) {
                // Shows the server's message as it came, for any non-zero error.
                Toast.showToast(msg);
            }
        });
    }

    private void showUpdateDialog(JSONObject data) {
        try {
            // UpdateInfo parses the JSON and can throw; in that case no dialog appears and only
            // the stack trace is printed.
            UpdateInfo updateInfo = new UpdateInfo(data);
            AppUpdateDialog appUpdateDialog = new AppUpdateDialog(SettingsActivity.this, updateInfo);
            appUpdateDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
