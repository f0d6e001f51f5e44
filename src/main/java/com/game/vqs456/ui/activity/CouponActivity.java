/*
 * Shows the coupons for one game and drives that game's download button. The game arrives as JSON
 * in the intent extra "game". Coupons come from the coupon endpoint, and tapping one claims it
 * through get_coupon and reloads the list. Button clicks move through its states: download after a
 * login and permission check, then install, then open. A progress listener updates the button and,
 * only while waitingInstall is true, runs the installer when the download finishes. onStart starts
 * a timer that sets waitingInstall, and onStop clears it. onStop also calls DataUtils login when
 * at least one coupon was claimed.
 */
package com.game.vqs456.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.CouponBean;
import com.game.vqs456.beans.DataBean;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ActivityCouponBinding;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.download.ApkInstaller;
import com.game.vqs456.download.DownloadManager;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;
import com.game.vqs456.http.Api;
import com.game.vqs456.http.DataUtils;
import com.game.vqs456.ui.adapter.CouponAdapter;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.VqsUtils;
import com.game.vqs456.views.DownLoadBtn;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Timer;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.viewlib.decoration.SpaceItemDecoration;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponActivity extends BaseActivity<ActivityCouponBinding> {
    private CouponAdapter adapter;
    private int gameId;
    /**
     * Set to true only when a timer tick reports 0, and set back to false in onStop. A finished
     * download therefore installs itself only after the timer, started in onStart, has counted
     * down while the screen is showing.
     */
    private boolean waitingInstall = false;
    /**
     * Counts successful claims. onStop uses a non-zero value to decide whether to call DataUtils
     * login.
     */
    int couponsClaimed = 0;

    private void checkLoginAndDownload(GameBean bean) {
        // A member_id of 0 sends the user to the login screen instead of starting a download.
        if (VQS.getUser().member_id == 0) SkipTo.get().toLoginActivity(this);
        else {
            try {
                // Any exception while asking for permission is only printed.
                VqsUtils.get().征询读写权限(this, permissionResult -> onDownloadPermissionResult(bean, permissionResult));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadCoupons(int game_id) {
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("game_id", game_id);

        new Http().get("https://api.appserver.example/app/coupon/coupon", params, new HttpCallBack() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    DataBean bean = new Gson().fromJson(result, DataBean.class);
                    // Only error == 0 updates the list. Other codes and parse errors leave the
                    // current coupons shown.
                    if (bean.error == 0) {
                        adapter.setData(bean.data.coupon);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /* --------------------------- 事件 --------------------------- */

    private void onDownloadProgress(GameBean game, String eventType, DownloadTask download) {
        try {
            // Progress events from the download manager are ignored unless their URL matches this
            // game's down_url.
            if (!TextUtils.equals(game.down_url, download.getUrl())) return;
            if (download.getStatus() == DownloadStatus.STATUS_FINISH) {
                // A finished download always switches the button to install. The installer runs
                // only when waitingInstall is true.
                mBinding.btn.install();
                if (!waitingInstall) return;
                if (ApkInstaller.getInstance().installFile(CouponActivity.this, game.info.getFileName())) {
                    try {
                        // getPackageInfo throws if the package is not installed. In that case the
                        // button stays on install, and it switches to open only when the package
                        // is found.
                        getPackageManager().getPackageInfo(game.game_package, 0);
                        mBinding.btn.open();
                    } catch (Exception e) {

                    }
                } else Toast.showToast("安装失败！");
            } else if (download.getStatus() == DownloadStatus.STATUS_START) {
                // Works out the percentage in float. For example, 3,000,000 of 12,000,000 bytes
                // gives 25.0, which is cast to 25.
                int progress = (int) (download.getProgress() * 100.0F / download.getTotal());
                mBinding.btn.download(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDownloadPermissionResult(GameBean game, int permissionResult) {
        try {
            if (permissionResult == 0) {
                // A new task marked as started is stored through OperatorDLA and announced with
                // the FA_下载 broadcast. A listener is then registered under this class's simple
                // name before the download starts.
                game.info = new DownloadTask(game.game_name, game.down_url, DownloadStatus.STATUS_START);
                OperatorDLA.get().add(game);
                BcR.send(CouponActivity.this, new Intent(), VQS.FA_下载);

                DownloadManager downloadManager = DownloadManager.getInstance();
                downloadManager.addListener(getClass().getSimpleName(), (eventType, download) -> onDownloadProgress(game, eventType, download));
                downloadManager.start(game.info);//启动下载
            } else Toast.showToast(R.string.无权限_下载失败);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onButtonClick(GameBean game, View view) {
        try {
            // In the install state the installer runs on the already-finished file. If installFile
            // returns false, the button is reset to 0% and clicked again, so this handler runs
            // once more with the button's new state.
            if (mBinding.btn.getStatus() == DownLoadBtn.状态.安装) {
                game.info = new DownloadTask(game.game_name, game.down_url, DownloadStatus.STATUS_FINISH);
                if (ApkInstaller.getInstance().installFile(CouponActivity.this, game.info.getFileName())) {
                    try {
                        getPackageManager().getPackageInfo(game.game_package, 0);
                        mBinding.btn.open();
                    } catch (Exception e) {

                    }
                } else {
                    mBinding.btn.download(0);
                    mBinding.btn.performClick();
                }
            } else if (mBinding.btn.getStatus() == DownLoadBtn.状态.初始 || mBinding.btn.getStatus() == DownLoadBtn.状态.下载)
                checkLoginAndDownload(game);
            else if (mBinding.btn.getStatus() == DownLoadBtn.状态.打开) {
                try {
                    // Launches the installed package. A failure is only printed.
                    startActivity(getPackageManager().getLaunchIntentForPackage(game.game_package));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCouponClick(int position, CouponBean bean) {
        // Only coupon_id is used. The position is ignored.
        claimCoupon(bean.coupon_id);
    }

    // 计时回调为 0 时才允许下载完成后自动安装
    private void onTimerTick(long secondsLeft) {
        if (secondsLeft == 0) waitingInstall = true;
    }

    private void claimCoupon(int couponId) {
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("coupon_id", couponId);

        new Http().get("https://api.appserver.example/app/coupon/get_coupon", params, new HttpCallBack() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    JSONObject json = new JSONObject(result);
                    int error = json.optInt("error");
                    if (error == 0) {
                        // Counts the claim and reloads the list, so the coupon's new state is
                        // shown. The server's msg is toasted whether or not the claim succeeded.
                        couponsClaimed++;
                        loadCoupons(gameId);
                    }
                    String msg = json.optString("msg");
                    Toast.showLongToast(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /* --------------------------- 生命周期 --------------------------- */

    @Override
    public void initViews() {
        //设置状态栏
        StatusBar.setStyle(this, "#FFEEF2F5", true);

        mBinding.titleLay.setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.优惠券)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);
        String gameJson = getIntent().getStringExtra("game");
        // Without the "game" extra the activity closes before any view or listener is set up.
        if (gameJson == null) {
            finish();
            return;
        }
        GameBean game = new GameBean(gameJson);
        gameId = game.game_id;

        //按钮加载
        mBinding.btn.init(game, 5, R.string.下载);

        //初始化btn按钮
        try {
            // If the game is already installed, the button becomes open. Otherwise, a stored task
            // whose status is started is resumed through the login and permission check.
            getPackageManager().getPackageInfo(game.game_package, 0);
            mBinding.btn.open();
        } catch (Exception e) {
            DownloadTask download = game.info;
            if (download != null && download.getStatus() == DownloadStatus.STATUS_START) {
                checkLoginAndDownload(game);
            }
        }

        // The click lambda captures this GameBean, so every button action works on the same object
        // and its info task.
        mBinding.btn.setOnClickListener(v -> onButtonClick(game, v));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 12dp spacing decoration between coupon items.
        mBinding.rv.addItemDecoration(new SpaceItemDecoration(Screen.get().dpToPxInt(12), 0));
        mBinding.rv.setLayoutManager(linearLayoutManager);

        adapter = new CouponAdapter(this);
        mBinding.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onCouponClick);

        loadCoupons(gameId);
    }

    @Override
    public ActivityCouponBinding inflate(LayoutInflater inflater) {
        return ActivityCouponBinding.inflate(inflater);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // A new Timer is started on every onStart. Its ticks go to onTimerTick, which turns
            // auto-install on once the count reaches 0.
            new Timer().start(1, this::onTimerTick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Turns auto-install off while the screen is not visible, so a download finishing in the
        // background does not open the installer.
        waitingInstall = false;

        if (couponsClaimed > 0) {
            // The FA_登录 broadcast is sent only after DataUtils login reports a result.
            DataUtils.get().login(new HttpCallBack() {
                @Override
                public void onResult(String result) {
                    super.onResult(result);
                    BcR.send(CouponActivity.this, new Intent(), VQS.FA_登录);
                }
            });
        }
    }
}
