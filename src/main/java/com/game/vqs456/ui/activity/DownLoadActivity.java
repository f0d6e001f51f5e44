package com.game.vqs456.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ActivityDownLoadBinding;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;
import com.game.vqs456.ui.adapter.GameDownloadAdapter;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.Log;
import com.mitaren.utilsLib.utils.Timer;

import java.util.List;
import java.util.Objects;

/**
 * Lists downloads and pending updates. New installs that the package broadcasts report are dropped
 * from the list and from the stored download records.
 */
public class DownLoadActivity extends BaseActivity<ActivityDownLoadBinding> {
    GameDownloadAdapter adapter;
    private BroadcastReceiver receiver;
    private List<GameBean> games;

    @Override
    public ActivityDownLoadBinding inflate(LayoutInflater inflater) {
        return ActivityDownLoadBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, R.color.bg_default_color, true);
        mBinding.titleLay.setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.下载或更新)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);

        mBinding.downloadCountTv.setText(String.format(getString(R.string.进行中), 0));
        mBinding.initView.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(linearLayoutManager);
        adapter = new GameDownloadAdapter(this);
        mBinding.rv.setAdapter(adapter);
        ((SimpleItemAnimator) Objects.requireNonNull(mBinding.rv.getItemAnimator())).setSupportsChangeAnimations(false);
        // If the stored list is null, no task is built and the adapter is never given data. The
        // list then stays empty.
        games = OperatorDLA.get().getData();
        if (games != null) {
            // The permission result picks the task's status: STATUS_START when check is 0 and
            // STATUS_PAUSE otherwise. Games that already carry a task keep it.
            VqsUtils.get().征询读写权限(this, this::prepareTasks);
        }
        mBinding.allStopBtn.setOnClickListener(new View.OnClickListener() {
            // Each press flips the wanted state, and the adapter's return value becomes the new
            // state. This keeps the button in step with what the adapter actually did.
            private boolean allPaused = false;

            @Override
            public void onClick(View v) {
                allPaused = adapter.setAllPaused(!allPaused);
            }
        });

    }

    private void prepareTasks(int check) {
        for (GameBean game : games) {
            if (game.info == null) {
                game.info = check == 0 ? new DownloadTask(game.game_name, game.down_url, DownloadStatus.STATUS_START) : new DownloadTask(game.game_name, game.down_url, DownloadStatus.STATUS_PAUSE);
            }
        }
        adapter.setData(games, mBinding.downloadCountTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) unregisterReceiver(receiver);
        // Download state is saved only when the screen is destroyed, and only once the adapter
        // holds the list (not while the storage notice is unanswered). Pausing only stops
        // auto-download.
        if (adapter.getItemCount() > 0) adapter.saveDownloadInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.setAutoDownload(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-download is turned back on only by the tick where secondsLeft is 0. Every onPause turns
        // it off, and each onStart starts a new timer.
        new Timer().start(1, this::onTimerTick);
        mBinding.initView.setVisibility(View.GONE);
        // A new receiver is made and registered on every onStart, in place of the one before; the
        // last one is unregistered in onDestroy.
        if (receiver != null) unregisterReceiver(receiver);
        receiver = new BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onReceive(Context context, Intent intent) {
                // Six package actions are registered, but only an install changes anything here, and
                // only when the stored list was read.
                if (games != null && intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    Log.i("zzs", "DA 安装成功 --> " + packageName);
                    for (GameBean g : games) {
                        if (TextUtils.equals(g.game_package, packageName)) {
                            // The loop breaks right after the remove, so the list is not iterated
                            // further after it changes.
                            games.remove(g);
                            adapter.notifyDataSetChanged();
                            OperatorDLA.get().delete(g.game_id);
                            BcR.send(DownLoadActivity.this, intent, VQS.FA_下载);
                            break;
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_RESTARTED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);

        // Package broadcasts carry a package: data URI. Without this scheme the filter would match
        // none of them.
        intentFilter.addDataScheme("package");
        registerReceiver(receiver, intentFilter);
    }

    private void onTimerTick(long secondsLeft) {
        if (secondsLeft == 0) {
            adapter.setAutoDownload(true);
            mBinding.initView.setVisibility(View.GONE);
        }
    }
}
