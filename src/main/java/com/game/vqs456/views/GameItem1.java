/*
 * Shows one game in a list row with a download button and starts its download through the shared
 * DownloadManager. A click while the button shows 安装 installs the file named after the game, and
 * falls back to a fresh download when that fails. In the initial or downloading state, the click
 * needs a logged-in user and the storage permission. It then creates a started task, records it,
 * sends the 下载 broadcast, listens for progress and finish, and starts the manager. 活动中 decides
 * whether a finished download is installed at once.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ItemGame1Binding;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.download.ApkInstaller;
import com.game.vqs456.download.DownloadManager;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.Toast;

public class GameItem1 extends GameBaseItem<ItemGame1Binding> {
    /**
     * When true, a download that finishes is installed right away; when false, the button only
     * switches to install.
     */
    private boolean 活动中 = false;

    public GameItem1(Context context) {
        this(context, null);
    }

    public GameItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ItemGame1Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemGame1Binding.inflate(inflater, parent);
    }

    public void setData(GameBean bean) {
        VqsUtils.get().setGameCover(mContext, mBinding.coverIv, bean.game_icon);
        mBinding.nameTv.setText(bean.game_name);
        bean.setTags(new TextView[]{mBinding.label1Tv, mBinding.label2Tv});
        mBinding.typeTv.setText(bean.game_style.name);
        bean.kf.startTime(mBinding.startTv);
        mBinding.btn.init(bean.game_id, 1, R.string.下载);
        mBinding.btn.setOnClickListener(v -> {
            if (mBinding.btn.getStatus() == DownLoadBtn.状态.安装) {
                bean.info = new DownloadTask(bean.game_name, bean.down_url, DownloadStatus.STATUS_FINISH);
                // The task is rebuilt as finished only to get its file name. If the install fails,
                // the button is reset to 0 and clicked again, so the reset button handles the
                // click anew.
                if (!ApkInstaller.getInstance().installFile(mContext, bean.info.getFileName())) {
                    mBinding.btn.download(0);
                    mBinding.btn.performClick();
                }
            } else if (mBinding.btn.getStatus() == DownLoadBtn.状态.初始 || mBinding.btn.getStatus() == DownLoadBtn.状态.下载) {
                // A member id of 0 sends the user to the login screen instead of downloading.
                if (VQS.getUser().member_id == 0) {
                    SkipTo.get().toLoginActivity(mContext);
                    return;
                }
                VqsUtils
                        .get()
                        .征询读写权限(mContext, code -> {
                            if (code == 0) {
                                bean.info = new DownloadTask(bean.game_name, bean.down_url, DownloadStatus.STATUS_START);
                                OperatorDLA.get().add(bean);
                                BcR.send(mContext, new Intent(), VQS.FA_下载);
                                DownloadManager manager = DownloadManager.getInstance();
                                // The listener key is the class's simple name, shared by every
                                // GameItem1 row. Updates are matched to this game by download URL.
                                manager.addListener(getClass().getSimpleName(), (key, downloadTask) -> {
                                    if (TextUtils.equals(bean.down_url, downloadTask.getUrl())) {
                                        if (downloadTask.getStatus() == DownloadStatus.STATUS_FINISH) {
                                            mBinding.btn.install();
                                            if (活动中) {
                                                if (!ApkInstaller.getInstance().installFile(mContext, bean.info.getFileName())) {
                                                    Toast.showToast("安装失败！");
                                                }
                                            }
                                        } else if (downloadTask.getStatus() == DownloadStatus.STATUS_START) {
                                            // For example, 300 of 1200 bytes gives 25.
                                            int progress = (int) (downloadTask.getProgress() * 100f / downloadTask.getTotal());
                                            mBinding.btn.download(progress);
                                        }
                                    }
                                });
                                // Started only after the listener is registered, so the first
                                // updates are not missed.
                                manager.start(bean.info);
                            } else {
                                Toast.showToast(R.string.无权限_下载失败);
                            }
                        });
            }
        });
    }

    public void set活动中(boolean 活动中) {
        this.活动中 = 活动中;
    }

}
