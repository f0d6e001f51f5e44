/*
 * Shows a game's download, install or open state as a label over a progress bar. Either init
 * overload applies one of five visual styles and sets the caller's label. It then resets status to
 * 初始 and looks up the stored record for the game through OperatorDLA. A finished task switches the
 * button to install(). Otherwise a partial file under VQS.root_path is turned into a percentage
 * and passed to download(p). download, install and open each set the bar, label and status field,
 * which callers read through getStatus. Call init first, because those three methods branch on the
 * style it stores.
 */
package com.game.vqs456.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.LayoutDownloadBtnBinding;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;

import java.io.File;

public class DownLoadBtn extends FrameLayout {
    private final Context mContext;
    private final LayoutDownloadBtnBinding mBinding;
    /**
     * Set only by init. Values 1 to 5 pick a look; any other value leaves the inflated defaults.
     * Until init runs it stays 0, which no branch below treats as style 1 or 2.
     */
    private int style;

    public DownLoadBtn(Context context) {
        this(context, null);
    }

    public DownLoadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mBinding = LayoutDownloadBtnBinding.inflate(LayoutInflater.from(context), this);
        // A maximum of 100 lets every progress value be used directly as a percentage.
        mBinding.btnPb.setMax(100);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void init(GameBean game, int style, int textId) {
        this.style = style;

        // Style 1 uses grey normal text and an empty bar that fills with download progress. Styles
        // 2 to 5 start with a full bar and white text and differ only in size, weight and
        // drawable. Of these, only style 2 shows the icon.
        if (style == 1) {
            mBinding.btnIv.setVisibility(GONE);
            mBinding.btnTv.setTextSize(15);
            mBinding.btnTv.setTextColor(Color.parseColor("#FF616C86"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_1));
            mBinding.btnPb.setProgress(0);
        } else if (style == 2) {
            mBinding.btnIv.setVisibility(VISIBLE);
            mBinding.btnTv.setTextSize(18);
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_2));
            mBinding.btnPb.setProgress(100);
        } else if (style == 3) {
            mBinding.btnIv.setVisibility(GONE);
            mBinding.btnTv.setTextSize(20);
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_2));
            mBinding.btnPb.setProgress(100);
        } else if (style == 4) {
            mBinding.btnIv.setVisibility(GONE);
            mBinding.btnTv.setTextSize(18);
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_4));
            mBinding.btnPb.setProgress(100);
        } else if (style == 5) {
            mBinding.btnIv.setVisibility(GONE);
            mBinding.btnTv.setTextSize(14);
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_4));
            mBinding.btnPb.setProgress(100);
        }

        mBinding.btnTv.setText(textId);
        // Status is reset before the lookup, so a reused view with no stored record reads as 初始
        // rather than keeping an old state.
        status = 状态.初始;

        GameBean data = OperatorDLA.get().getData(game.game_id);
        // With no stored record, or a record without a task, the button keeps the initial label
        // and status.
        if (data != null) {
            DownloadTask info = data.info;
            if (info != null) {
                game.info = info;
                // status 4: the download has finished and waits for installation
                if (info.getStatus() == DownloadStatus.STATUS_FINISH) {
                    install();
                } else {
                    File file = new File(VQS.root_path, game.info.getFileName());
                    // Progress is shown only when the partial file exists and is no larger than
                    // the game's size. If the file is missing or larger, the button stays at its
                    // initial label. For example, 30 MB written of a 120 MB game gives 30 × 100 /
                    // 120 = 25, shown as "25%". With a size of 0 and an empty file, the float
                    // division gives NaN, which the int cast turns into 0.
                    if (file.exists() && file.length() <= game.getSize()) {
                        int p = (int) (file.length() * 100f / game.getSize());
                        download(p);
                    }
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void init(int game_id, int style, int textId) {
        this.style = style;

        if (style == 1) {
            mBinding.btnIv.setVisibility(GONE);
            mBinding.btnTv.setTextSize(15);
            mBinding.btnTv.setTextColor(Color.parseColor("#FF616C86"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_1));
            mBinding.btnPb.setProgress(0);
        } else if (style == 2) {
            mBinding.btnIv.setVisibility(VISIBLE);
            mBinding.btnTv.setTextSize(18);
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_2));
            mBinding.btnPb.setProgress(100);
        } else if (style == 3) {
            mBinding.btnIv.setVisibility(GONE);
            mBinding.btnTv.setTextSize(20);
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_2));
            mBinding.btnPb.setProgress(100);
        } else if (style == 4) {
            mBinding.btnIv.setVisibility(GONE);
            mBinding.btnTv.setTextSize(18);
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_4));
            mBinding.btnPb.setProgress(100);
        } else if (style == 5) {
            mBinding.btnIv.setVisibility(GONE);
            mBinding.btnTv.setTextSize(14);
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
            mBinding.btnTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            mBinding.btnPb.setProgressDrawable(mContext.getDrawable(R.drawable.progress_style_4));
            mBinding.btnPb.setProgress(100);
        }

        mBinding.btnTv.setText(textId);
        status = 状态.初始;

        GameBean data = OperatorDLA.get().getData(game_id);
        if (data != null) {
            DownloadTask info = data.info;
            if (info != null) {
                // status 4: the download has finished and waits for installation
                if (info.getStatus() == DownloadStatus.STATUS_FINISH) {
                    install();
                } else {
                    File file = new File(VQS.root_path, data.info.getFileName());
                    if (file.exists() && file.length() <= data.getSize()) {
                        int p = (int) (file.length() * 100f / data.getSize());
                        download(p);
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void download(int p) {
        mBinding.btnPb.setProgress(p);
        if (style == 2) {
            mBinding.btnIv.setVisibility(VISIBLE);
        } else {
            mBinding.btnIv.setVisibility(GONE);
        }
        mBinding.btnTv.setText(p + "%");
        status = 状态.下载;
    }

    /**
     * The bar is filled and the label becomes 安装. Style 1's grey text is switched to white here,
     * and the next init sets it back to grey.
     */
    public void install() {
        mBinding.btnPb.setProgress(100);
        mBinding.btnIv.setVisibility(GONE);
        mBinding.btnTv.setText(R.string.安装);
        if (style == 1) {
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
        status = 状态.安装;
    }

    /**
     * Same display as install() but with the 打开 label and status.
     */
    public void open() {
        mBinding.btnPb.setProgress(100);
        mBinding.btnIv.setVisibility(GONE);
        mBinding.btnTv.setText(R.string.打开);
        if (style == 1) {
            mBinding.btnTv.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
        status = 状态.打开;
    }

    private int status = 状态.初始;

    /**
     * Returns one of the 状态 constants, starting from 初始 before any state change.
     */
    public int getStatus() {
        return status;
    }

    /**
     * An annotation type used here only to hold the four int status values 1 to 4, in the order
     * initial, downloading, installing, opening.
     */
    public @interface 状态 {
        int 初始 = 1, 下载 = 2, 安装 = 3, 打开 = 4;

    }
}
