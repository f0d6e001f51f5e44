/*
 * Shows a list of game downloads as RecyclerView rows, and drives each download through
 * DownloadManager from the row's button. setData stores the list and registers a listener keyed by
 * the class's simple name. Each download event goes to refreshDownloadInfo, which swaps in the
 * matching row's task, drops the row and its database record when the task is cancelled, and
 * redraws the row otherwise. A full bind fills the row content and then the state. A bind with
 * payloads only runs updateItemState, which sets the button look, the progress and the click
 * action from the task status.
 */
package com.game.vqs456.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ItemDownLoadBinding;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.download.ApkInstaller;
import com.game.vqs456.download.DownloadManager;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.baseLib.BaseHolder;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Toast;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class GameDownloadAdapter extends RecyclerView.Adapter<GameDownloadAdapter.DownloadHolder> {

    protected Context context;
    protected List<GameBean> games;
    /**
     * When true, a row that reaches the finished state during a payload update starts installing
     * on its own.
     */
    private boolean autoDownload = false;

    public GameDownloadAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDownLoadBinding binding = ItemDownLoadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DownloadHolder(binding);
    }

    /**
     * The payload overload's super call lands here, so this does nothing; the real binding happens
     * in that overload.
     */
    @Override
    public void onBindViewHolder(@NonNull DownloadHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull DownloadHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (games != null && games.size() > 0) {
            GameBean game = games.get(position);
            // An empty payload list means a full bind, so the content is filled. The "all" and "i"
            // payloads from notifyItemChanged skip this step and only refresh the state.
            if (payloads.isEmpty()) {
                bindItemContent(position, holder.mBinding, game);
            }
            // isAll is true on a full bind, which keeps the auto-install in updateItemState from
            // firing when a finished row is simply bound again.
            updateItemState(holder.mBinding, game, payloads.isEmpty());
        }
    }

    private void bindItemContent(int position, ItemDownLoadBinding binding, GameBean game) {
        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.interval.getLayoutParams();
            // The last row gets a 40dp spacer and every other row 8dp, which leaves extra room
            // below the end of the list.
            if (position == getItemCount() - 1) {
                params.height = Screen.get().dpToPxInt(40.0F);
            } else {
                params.height = Screen.get().dpToPxInt(8.0F);
            }
            binding.interval.setLayoutParams(params);
            binding.interval.setVisibility(View.INVISIBLE);

            VqsUtils.get().setGameCover(context, binding.coverIv, game.game_icon);
            binding.nameTv.setText(game.game_name);

            binding.proBar.setMax(100);

            binding.deleteBtn.setOnClickListener(v -> {
                // This does not remove the row directly. Rows are removed only by
                // refreshDownloadInfo, when a task with cancel status arrives.
                DownloadManager.getInstance().cancelTask(game.info);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateItemState(ItemDownLoadBinding binding, GameBean game, boolean isAll) {
        // 绑定按钮事件
        binding.btn.setOnClickListener(v -> {
            // The button acts by status. Finished installs, and falls back to a fresh download if
            // the install fails. Paused and error restart after the permission check. Cancel
            // delegates to the delete button. Any other status pauses.
            if (game.info.getStatus() == DownloadStatus.STATUS_FINISH) {
                if (!ApkInstaller.getInstance().installFile(context, game.info.getFileName())) {
                    // 重新下载
                    game.info.setStatus(DownloadStatus.STATUS_START);
                    VqsUtils.get().征询读写权限(context, ret -> {
                        // A result of 0 starts the download; any other value shows the
                        // no-permission toast.
                        if (ret == 0) {
                            DownloadManager.getInstance().start(game.info);
                        } else {
                            Toast.showToast(R.string.无权限_下载失败);
                        }
                    });
                }
            } else if (game.info.getStatus() == DownloadStatus.STATUS_PAUSE) {
                game.info.setStatus(DownloadStatus.STATUS_START);
                VqsUtils.get().征询读写权限(context, ret -> {
                    if (ret == 0) {
                        DownloadManager.getInstance().start(game.info);
                    } else {
                        Toast.showToast(R.string.无权限_下载失败);
                    }
                });
            } else if (game.info.getStatus() == DownloadStatus.STATUS_CANCEL) {
                // 删除
                binding.deleteBtn.performClick();
            } else if (game.info.getStatus() == DownloadStatus.STATUS_ERROR) {
                // 重新下载
                game.info.setStatus(DownloadStatus.STATUS_START);
                VqsUtils.get().征询读写权限(context, ret -> {
                    if (ret == 0) {
                        DownloadManager.getInstance().start(game.info);
                    } else {
                        Toast.showToast(R.string.无权限_下载失败);
                    }
                });
            } else {
                game.info.setStatus(DownloadStatus.STATUS_PAUSE);
                // The status flips to pause first, then the network call for this URL is
                // cancelled.
                DownloadManager.getInstance().cancelCall(game.info.getUrl());
            }
        });

        // 更新UI
        if (game.info.getStatus() == DownloadStatus.STATUS_CANCEL) {
            // do nothing
        } else if (game.info.getStatus() == DownloadStatus.STATUS_FINISH) {
            // A finished row gets a solid green button with white text, and the progress label
            // shows the full size over itself.
            binding.btn.setBorder(0, "#007D8A8F").setColor("#FF07C160").load();
            binding.btn.setTextColor(Color.parseColor("#FFFFFFFF"));
            binding.btn.setText(R.string.安装);
            binding.speedTv.setVisibility(View.GONE);
            binding.proTv.setText(game.getGameSize() + "/" + game.getGameSize());
            binding.proBar.setVisibility(View.GONE);
            // Installs only on a payload update, when a download event reports the finish, and
            // never on a full bind.
            if (!isAll && autoDownload) {
                // 下载完成自动安装
                ApkInstaller.getInstance().installFile(context, game.info.getFileName());
            }
        } else {
            binding.proTv.setText(game.info.getProgressText(game.getGameSize()));
            // A zero total would divide by zero, so the bar stays at 0. For example, 30 of 120
            // gives 30*100/120 = 25 percent.
            if (game.info.getTotal() == 0L) {
                binding.proBar.setProgress(0);
            } else {
                float pro = game.info.getProgress() * 100f / game.info.getTotal();
                binding.proBar.setProgress((int) pro);
            }
            binding.btn.setBorder(1, "#FF7D8A8F").setColor("#FFFFFFFF").load();
            binding.btn.setTextColor(Color.parseColor("#FF7D8A8F"));
            if (game.info.getStatus() == DownloadStatus.STATUS_ERROR) {
                binding.btn.setText(R.string.出错);
                binding.speedTv.setText(game.info.getSpeedText(false));
            } else if (game.info.getStatus() == DownloadStatus.STATUS_PAUSE) {
                binding.btn.setText(R.string.继续);
                binding.speedTv.setText(game.info.getSpeedText(false));
            } else {
                binding.btn.setText(R.string.暂停);
                binding.speedTv.setText(game.info.getSpeedText(true));
                // This is reached by any status other than cancel, finish, error or pause, and
                // calls start each time such a row is bound.
                DownloadManager.getInstance().start(game.info);
            }
        }
    }

    /**
     * With pause true, started tasks become paused and their calls are cancelled. With false,
     * paused and errored tasks are set to start, and their row's refresh then reaches
     * DownloadManager.start in updateItemState. The argument is returned unchanged.
     */
    public boolean setAllPaused(boolean pause) {
        for (int i = 0; i < games.size(); i++) {
            GameBean game = games.get(i);
            if (pause) {
                if (game.info.getStatus() == DownloadStatus.STATUS_START) {
                    game.info.setStatus(DownloadStatus.STATUS_PAUSE);
                    DownloadManager.getInstance().cancelCall(game.info.getUrl());
                    // The payload makes the row redraw only its state, not its content.
                    notifyItemChanged(i, "all");
                }
            } else {
                if (game.info.getStatus() == DownloadStatus.STATUS_PAUSE || game.info.getStatus() == DownloadStatus.STATUS_ERROR) {
                    game.info.setStatus(DownloadStatus.STATUS_START);
                    notifyItemChanged(i, "all");
                }
            }
        }
        return pause;
    }

    public void setAutoDownload(boolean auto) {
        this.autoDownload = auto;
    }

    public void setData(List<GameBean> games, TextView stateTipsTv) {
        this.games = games;
        // The key is the class's simple name, so every instance and every call of setData use the
        // same key.
        DownloadManager.getInstance().addListener(getClass().getSimpleName(), (url, info) -> onDownloadUpdate(stateTipsTv, url, info));
        notifyDataSetChanged();
    }

    private void onDownloadUpdate(TextView stateTipsTv, String url,  DownloadTask info) {
        refreshDownloadInfo(stateTipsTv, info);
    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }

    /**
     * n counts the rows of status 1, each row checked once. The tip text shows that count.
     */
    private void refreshDownloadInfo(TextView stateTipsTv, DownloadTask info) {
        int n = 0;
        for (int i = 0; i < games.size(); i++) {
            GameBean game = games.get(i);
            if (game.info.getStatus() == DownloadStatus.STATUS_START) n++;
            // The count reads each row's status before this event is applied, so the matched row
            // counts by its old status.
            if (!TextUtils.equals(game.down_url, info.getUrl())) continue;
            // Replaces the row's task with the one from the event, so the row's next bind and the
            // button act on the current task.
            game.info = info;
            games.set(i, game);

            if (info.getStatus() == DownloadStatus.STATUS_CANCEL) {
                // Later rows shift down by one, so slot i is checked again for the row that moves in.
                games.remove(i--);
                notifyDataSetChanged();
                // After the row is removed, its database record is deleted by game id and a
                // broadcast is sent.
                OperatorDLA.get().delete(game.game_id);
                BcR.send(context, new Intent(), VQS.FA_下载);
            } else {
                // The "i" payload limits the bind to a state refresh.
                notifyItemChanged(i, "i");
            }
        }
        // The count is formatted into a string resource on each event, after all rows have been
        // scanned.
        stateTipsTv.setText(String.format(context.getString(R.string.进行中), n));
    }

    public void saveDownloadInfo() {
        // Writes every row's current task under its game id; games has to be set first.
        for (GameBean bean : games) {
            OperatorDLA.get().update(bean.game_id, bean.info);
        }
    }

    /* =========================== ViewHolder =========================== */
    public class DownloadHolder extends BaseHolder<ItemDownLoadBinding> {
        public DownloadHolder(@NonNull ItemDownLoadBinding mBinding) {
            super(mBinding);
        }
    }

}
