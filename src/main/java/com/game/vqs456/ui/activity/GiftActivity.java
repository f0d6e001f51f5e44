/*
 * Shows the gift list for one game, passed in as a JSON extra, above a single button that
 * downloads, installs or opens that game. The button's current state picks the action in
 * onActionClick. A download goes through a login check, a permission request and the
 * DownloadManager, whose progress callbacks update the button. A timer started in onStart sets
 * installPending, and only then does a finished download trigger an install; onStop clears it
 * again. Each successful gift claim is counted, and if any were claimed, onStop refreshes the
 * login and broadcasts a login event.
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
import com.game.vqs456.beans.DataBean;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.beans.GiftBean;
import com.game.vqs456.databinding.ActivityGiftBinding;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.download.ApkInstaller;
import com.game.vqs456.download.DownloadManager;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;
import com.game.vqs456.http.Api;
import com.game.vqs456.http.DataUtils;
import com.game.vqs456.ui.adapter.GiftAdapter;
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

public class GiftActivity extends BaseActivity<ActivityGiftBinding> {

    GiftAdapter adapter;

    GameBean game;

    /**
     * Gates the automatic install in onDownloadStateChanged; it is set by onTimerTick and cleared
     * in onStop.
     */
    private boolean installPending = false;

    /**
     * Number of successful gift claims on this screen; when it is non-zero, onStop refreshes the
     * user's login.
     */
    int claimedCount = 0;

    private void onActionClick(View view) {
        try {
            if (mBinding.btn.getStatus() == DownLoadBtn.状态.安装) {
                try {
                    // Builds a finished task from the game's name and URL only to get the local
                    // file name that the installer needs.
                    game.info = new DownloadTask(game.game_name, game.down_url, DownloadStatus.STATUS_FINISH);
                    boolean success = ApkInstaller.getInstance().installFile(this, game.info.getFileName());
                    // If the install cannot start, the button is reset to progress 0 and clicked
                    // again, and that click, with the button now in its download state, starts a
                    // new download.
                    if (!success) {
                        mBinding.btn.download(0);
                        mBinding.btn.performClick();
                        return;
                    }
                    try {
                        // getPackageInfo throws when the package is absent, so the button switches
                        // to open only when the game is really installed.
                        getPackageManager().getPackageInfo(game.game_package, 0);
                        mBinding.btn.open();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ((mBinding.btn.getStatus() == DownLoadBtn.状态.初始) || (mBinding.btn.getStatus() == DownLoadBtn.状态.下载)) {
                checkPermissionAndDownload(game);
            } else if (mBinding.btn.getStatus() == DownLoadBtn.状态.打开) {
                try {
                    // Launches the installed game through its launcher Intent; any failure is only
                    // logged.
                    Intent intent = getPackageManager().getLaunchIntentForPackage(game.game_package);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPermissionAndDownload(GameBean gameBean) {
        // A member_id of 0 means no user is logged in, so the login screen opens instead of a
        // download.
        if (VQS.getUser().member_id == 0) {
            SkipTo.get().toLoginActivity(this);
            return;
        }

        try {
            VqsUtils.get().征询读写权限(this, permissionResult -> startDownload(gameBean, permissionResult));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startDownload(GameBean gameBean, int permissionResult) {
        try {
            // Result 0 is the only value that starts a download; any other value shows the
            // no-permission toast.
            if (permissionResult == 0) {
                gameBean.info = new DownloadTask(gameBean.game_name, gameBean.down_url, DownloadStatus.STATUS_START);
                // Records the download and broadcasts the download action, which HomeActivity
                // forwards to its home fragment.
                OperatorDLA.get().add(gameBean);
                BcR.send(this, new Intent(), VQS.FA_下载);
                DownloadManager dm = DownloadManager.getInstance();
                // The listener is keyed by this class's simple name, and every callback goes
                // through onDownloadStateChanged for this game.
                dm.addListener(getClass().getSimpleName(), (action, downloadTask) -> onDownloadStateChanged(gameBean, action, downloadTask));
                dm.start(gameBean.info);
            } else {
                Toast.showToast(R.string.无权限_下载失败);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDownloadStateChanged(GameBean gameBean, String action, DownloadTask downloadTask) {
        try {
            // Callbacks for other downloads are ignored by comparing URLs.
            if (!TextUtils.equals(gameBean.down_url, downloadTask.getUrl())) return;

            if (downloadTask.getStatus() == DownloadStatus.STATUS_FINISH) {
                // The button shows install whenever the file finishes, but it is installed at once
                // only when installPending is true.
                mBinding.btn.install();
                if (!installPending) return;
                boolean success = ApkInstaller.getInstance().installFile(this, gameBean.info.getFileName());
                if (!success) {
                    Toast.showToast("安装失败！");
                    return;
                }
                try {
                    getPackageManager().getPackageInfo(gameBean.game_package, 0);
                    mBinding.btn.open();
                } catch (Exception e) {
                }
            } else if (downloadTask.getStatus() == DownloadStatus.STATUS_START) {
                // Progress as a whole percentage: for example, 512 of 2048 units gives 25.
                int progress = (int) (downloadTask.getProgress() * 100f / downloadTask.getTotal());
                mBinding.btn.download(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onGiftClick(int position, GiftBean giftBean) {
        requestGift(giftBean.gift_id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Each tick goes to onTimerTick, which arms the install once the remaining time
            // reaches 0.
            new Timer().start(1, this::onTimerTick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Installing after a finished download is only allowed once the timer has run out.
    private void onTimerTick(long secondsLeft) {
        if (secondsLeft == 0) installPending = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disarms the automatic install, so after the screen comes back the timer must run out
        // again.
        installPending = false;
        if (claimedCount > 0) {
            // After a claim the user's data is fetched again by logging in, and the login
            // broadcast lets HomeActivity refresh its fragments.
            DataUtils.get().login(new HttpCallBack() {
                @Override
                public void onResult(String content) {
                    super.onResult(content);
                    BcR.send(GiftActivity.this, new Intent(), VQS.FA_登录);
                }
            });
        }
    }

    @Override
    public ActivityGiftBinding inflate(LayoutInflater inflater) {
        return ActivityGiftBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, "#FFEEF2F5", true);

        mBinding.titleLay.setBack(true)
                .setOnBack(() -> finish())
                .setTitle(R.string.礼包)
                .setTitleColor(Color.parseColor("#FF222222")).setTitleSize(17).setTitleTypeface(true);

        String jsonStr = getIntent().getStringExtra("game");
        // Without the "game" extra there is nothing to show, so the screen closes.
        if (jsonStr == null) {
            finish();
            return;
        }

        game = new GameBean(jsonStr);
        mBinding.btn.init(game, 5, R.string.下载);
        try {
            // An installed game gets the open state straight away; otherwise, a saved download
            // still marked as started is resumed through the login and permission checks.
            getPackageManager().getPackageInfo(game.game_package, 0);
            mBinding.btn.open();
        } catch (Exception e) {
            if (game.info != null) {
                if (game.info.getStatus() == DownloadStatus.STATUS_START) {
                    checkPermissionAndDownload(game);
                }
            }
        }
        mBinding.btn.setOnClickListener(v -> onActionClick(v));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds 12 dp of spacing, converted to pixels, between gift rows.
        mBinding.rv.addItemDecoration(new SpaceItemDecoration(Screen.get().dpToPxInt(12f), 0));
        mBinding.rv.setLayoutManager(layoutManager);
        adapter = new GiftAdapter(this);
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onGiftClick);
        loadGifts();
    }

    /**
     * Claims one gift by its id and shows the server's message, or a default success or failure
     * text when the message is empty.
     */
    private void requestGift(int giftId) {
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("gift_id", giftId);
        new Http().get("https://v3.games.example/app/coupon/get_gift", params, new HttpCallBack() {
            @Override
            public void onResult(String content) {
                super.onResult(content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.optInt("error") == 0) {
                        // A successful claim is counted for onStop and the list is reloaded.
                        ++claimedCount;
                        loadGifts();
                    }
                    String msg = jsonObject.optString("msg");
                    if (TextUtils.isEmpty(msg)) {
                        msg = jsonObject.optInt("error") == 0 ? "领取成功" : "领取失败";
                    }
                    Toast.showLongToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches this game's gifts by game_id and replaces the adapter's data only when the error
     * code is 0; a malformed response is logged and the list is left as it was.
     */
    private void loadGifts() {
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("game_id", game.game_id);
        new Http().get("https://v3.games.example/app/coupon/gift", params, new HttpCallBack() {
            @Override
            public void onResult(String content) {
                super.onResult(content);
                try {
                    DataBean dataBean = new Gson().fromJson(content, DataBean.class);
                    if (dataBean.error == 0) {
                        adapter.setData(dataBean.data.gift);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
