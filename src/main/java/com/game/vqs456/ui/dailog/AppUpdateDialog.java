/*
 * Shows an app update prompt built from an UpdateInfo: the version, scrollable release notes, an
 * optional cancel button and a download/install button. Tapping the button in its initial state
 * asks for storage permission and then starts a DownloadManager task for the update URL. A
 * listener receives progress and completion, updates the button, and passes the finished file to
 * ApkInstaller. Tapping the button in the install state installs directly. The info field must be
 * set through the two-argument constructor, because onCreate and the click handlers read it.
 */
package com.game.vqs456.ui.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.beans.UpdateInfo;
import com.game.vqs456.databinding.DialogAppUpdateBinding;
import com.game.vqs456.download.ApkInstaller;
import com.game.vqs456.download.DownloadManager;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;
import com.game.vqs456.utils.VqsUtils;
import com.game.vqs456.views.DownLoadBtn;
import com.mitaren.baseLib.BaseDialog;
import com.mitaren.utilsLib.utils.Toast;

import callback.ConfirmCallback;

public class AppUpdateDialog extends BaseDialog<DialogAppUpdateBinding, ConfirmCallback> {
    /**
     * Set only by the two-argument constructor and null otherwise, yet onCreate and both handlers
     * dereference it.
     */
    UpdateInfo info;

    public AppUpdateDialog(@NonNull Context context, UpdateInfo info) {
        this(context);
        this.info = info;
    }

    public AppUpdateDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onDownloadStateChanged(GameBean gameBean, String key, DownloadTask task) {
        // The manager may report other downloads as well, so only a task whose URL matches this
        // update's URL is acted on.
        if (TextUtils.equals(info.down_url, task.getUrl())) {
            if (task.getStatus() == DownloadStatus.STATUS_FINISH) {
                mBinding.updateAppBtn.install();//显示安装
                ApkInstaller.getInstance().installFile(mContext, gameBean.info.getFileName());
            } else if (task.getStatus() == DownloadStatus.STATUS_START) {
                // Computed in float and then truncated, so 1023 of 2048 gives 49.95, which shows
                // as 49.
                int progress = (int) (task.getProgress() * 100.0F / task.getTotal());
                mBinding.updateAppBtn.download(progress);
            }
        }
    }

    private void startDownload(GameBean gameBean, int result) {
        // Zero is the permission-granted result; any other value shows the no-permission toast and
        // nothing is downloaded.
        if (result == 0) {
            gameBean.info = new DownloadTask(gameBean.game_name, info.down_url, DownloadStatus.STATUS_START);
            DownloadManager instance = DownloadManager.getInstance();
            // Registered under the key "AppUpdateDialog", the simple class name; the lambda
            // captures this click's GameBean so that completion installs that task's file.
            instance.addListener(getClass().getSimpleName(), (key, task) -> onDownloadStateChanged(gameBean, key, task));
            instance.start(gameBean.info);
        } else
            Toast.showToast(R.string.无权限_下载失败);
    }

    private void onUpdateClick(View view) {
        GameBean gameBean = new GameBean(1, "", 1);
        if (TextUtils.isEmpty(info.down_url)) {
            Toast.showToast("下载地址错误，请重新登录！");
            return;
        }
        // Other button states fall through with no action, so taps during a running download are
        // ignored.
        if (mBinding.updateAppBtn.getStatus() == DownLoadBtn.状态.初始) {
            //立即下载
            VqsUtils.get().征询读写权限(mContext, result -> startDownload(gameBean, result));
        } else if (mBinding.updateAppBtn.getStatus() == DownLoadBtn.状态.安装) {
            //立即安装
            gameBean.info = new DownloadTask(gameBean.game_name, info.down_url, DownloadStatus.STATUS_FINISH);
            // The task built on the line above uses the same name and URL as startDownload's and
            // exists only so getFileName can name the file to install.
            ApkInstaller.getInstance().installFile(mContext, gameBean.info.getFileName());
        }
    }

    @Override
    public DialogAppUpdateBinding inflate(LayoutInflater inflater) {
        return DialogAppUpdateBinding.inflate(inflater);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.versionTv.setText("V " + info.version);
        mBinding.updateInfoTv.setText(info.update_info);
        mBinding.updateInfoTv.setMovementMethod(new ScrollingMovementMethod());
        // With force 0 the cancel button is shown and works. With 1 it is hidden with INVISIBLE,
        // which keeps its layout space, so the dialog offers no way to close it. Any other value
        // leaves the layout's default visibility and attaches no click listener.
        switch (info.force) {
            case 0:
                mBinding.cancelBtn.setVisibility(View.VISIBLE);
                mBinding.cancelBtn.setOnClickListener(this::onCancelClick);
                break;
            case 1:
                mBinding.cancelBtn.setVisibility(View.INVISIBLE);
                break;
        }
        //设置当前的状态
        mBinding.updateAppBtn.init(1, 4, R.string.立即体验);
        mBinding.updateAppBtn.setOnClickListener(this::onUpdateClick);
    }
}
