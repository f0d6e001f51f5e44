/*
 * A list row that shows one game's download and drives it. setGame binds a GameBean and its
 * DownloadTask, and setInfo redraws the button, speed, progress text and bar from the task's
 * status. When the status is downloading, setInfo goes through the storage-permission check into
 * startDownload. On an io thread, startDownload reads the file size, resumes with a ranged OkHttp
 * request and writes into the download folder, posting progress back on the main thread. The
 * button pauses, resumes, installs or deletes according to the status; pause and delete cancel the
 * open call, and onError tells a failure from them by whether that call field was cleared. The
 * task, the call and the subscription are shared between the main thread and the io thread.
 */
package com.game.vqs456.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.DownLoadItemBinding;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.download.ApkInstaller;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;
import com.game.vqs456.ui.adapter.GameAdapter;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.utilsLib.utils.Log;
import com.mitaren.utilsLib.utils.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadItem extends LinearLayout {
    private final Context mContext;
    private final DownLoadItemBinding mBinding;
    /**
     * The task this row shows and drives; its status is read and written by every click, by
     * setInfo and by every stream callback.
     */
    private DownloadTask info;
    /**
     * Download URL, folder, file name and display size text, all set by setGame; name is both the
     * file under path and the name handed to the installer.
     */
    private String url, path, name, size;
    private int gameID;
    private GameAdapter.ItemCallback callback;

    /**
     * Built anew on each setGame and used for both the size request and the ranged transfer.
     */
    private OkHttpClient mClient;
    /**
     * The transfer request now open: set on the io thread, cancelled and cleared from the main
     * thread, and null between transfers.
     */
    private Call call;
    /**
     * The subscription of the current transfer, cleared when it ends, so startDownload can tell
     * whether one is still running.
     */
    private Disposable mDisposable;


    public DownLoadItem(Context context) {
        this(context, null);
    }

    public DownLoadItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mBinding = DownLoadItemBinding.inflate(LayoutInflater.from(context), this);
    }

    private void startDownload() {
        // A transfer under way is left to run: its progress comes back here through setInfo.
        if (mDisposable != null && !mDisposable.isDisposed()) return;
        // The transfer and its results keep to this task, even once setGame binds another game.
        DownloadTask info = this.info;
        String url = this.url, name = this.name;
        // The filter, the size request and the transfer body run on an io thread (subscribeOn),
        // while every Observer callback runs on the main thread (observeOn).
        Observable
                .just(info)
                .filter(new Predicate<DownloadTask>() {
                    @Override
                    public boolean test(@NonNull DownloadTask info) throws Exception {
                        // Only a task marked downloading with no request already open may start.
                        return info.getStatus() == DownloadStatus.STATUS_START && call == null;
                    }//暂停或完成时，不下载
                })
                .map(this::setFileSize)//获取文件大小
                .flatMap(new Function<DownloadTask, ObservableSource<DownloadTask>>() {
                    @Override
                    public ObservableSource<DownloadTask> apply(@NonNull DownloadTask downloadTask) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<DownloadTask>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<DownloadTask> emitter) throws Exception {
                                long progress = info.getProgress();
                                long total = info.getTotal();
                                Log.e("vqs_download", "subscribe:  " + name + "    " + info.getStatus() + "    " + progress + "-" + total);
                                // Pushes the resumed state to the screen before any bytes arrive.
                                emitter.onNext(info);
                                RandomAccessFile file = null;
                                InputStream input = null;
                                File target = new File(path, name);
                                // A name whose canonical path leaves the folder, such as one with
                                // ../, throws here while call is still null, so onError shows it
                                // as a pause.
                                if (!isInDownloadDir(target)) {
                                    throw new IOException("Invalid file name: " + name);
                                }
                                // The range runs from the resume point to the total; for example,
                                // 4000 of 10000 bytes sends bytes=4000-10000.
                                Request request = new Request
                                        .Builder()
                                        .addHeader("RANGE", "bytes=" + progress + '-' + total)
                                        .url(url)
                                        .build();
                                // Keeping the call in a field lets 移除下载队列 cancel it from another
                                // thread. A non-null call is also how onError tells a failure from
                                // a pause. A pause or delete during the size request starts none.
                                if (info.getStatus() != DownloadStatus.STATUS_START) throw new IOException("stopped");
                                call = mClient.newCall(request);
                                Response response = call.execute();
                                try {
                                    // An error status is a failure, but 416 answers a range that
                                    // starts at the end: nothing is left to fetch, and its page is
                                    // not written. A server that ignores the range sends the whole
                                    // file (200), which is written from the start. As in
                                    // DownloadSource.
                                    if (!response.isSuccessful() && response.code() != 416) throw new IOException("HTTP " + response.code());
                                    if (response.code() == 200) progress = 0;
                                    input = response.code() == 416 ? new ByteArrayInputStream(new byte[0]) : response.body().byteStream();
                                    // "rw" opens or creates the file without truncating it, so
                                    // bytes before progress stay and the seek resumes after them.
                                    file = new RandomAccessFile(target, "rw");
                                    file.seek(progress);
                                    byte[] bytes = new byte[1024];
                                    int len;
                                    // The first progress update comes after the second read and
                                    // then after every 1001 more: index goes 1, 0, -1, is reset to
                                    // 1000 and counts down to -1 again. With 1024-byte reads that
                                    // is at most about 1 MB between updates.
                                    int index = 1;
                                    while ((len = input.read(bytes)) != -1) {
                                        file.write(bytes, 0, len);
                                        progress += len;
                                        index--;
                                        if (index < 0) {
                                            index = 1000;
                                            info.updateProgress(progress, System.currentTimeMillis());
                                            emitter.onNext(info);
                                        }
                                    }
                                    response.close();
                                } finally {
                                    // Runs whether the loop ends normally or a cancelled call
                                    // throws mid-read, so the stream and file are closed either
                                    // way.
                                    if (input != null) {
                                        input.close();
                                    }
                                    if (file != null) {
                                        file.close();
                                    }
                                }
                                // Reached only when the whole body was read; a cancel or read
                                // failure throws instead and goes to onError.
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DownloadTask>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so that startDownload's guard and 销毁 can see the running transfer.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull DownloadTask downloadTask) {
                        // An emission still on its way after a pause or delete leaves that status.
                        if (info.getStatus() != DownloadStatus.STATUS_START) return;
                        setInfo();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Cleared first so the next startDownload is not blocked by this ended
                        // stream.
                        mDisposable = null;
                        log("onError ==     " + e.getMessage());
                        // Pause and delete clear this call field before they cancel it. So a
                        // non-null call here means the request failed; a null one is a pause, or a
                        // delete, whose status stays.
                        if (call != null) {
                            log("异常");
                            移除下载队列();
                            info.setStatus(DownloadStatus.STATUS_ERROR);
                        } else if (info.getStatus() != DownloadStatus.STATUS_CANCEL) {
                            log("暂停");
                            info.setStatus(DownloadStatus.STATUS_PAUSE);
                        }
                        setInfo();
                    }

                    @Override
                    public void onComplete() {
                        mDisposable = null;
                        log("onComplete");
                        // Clears the finished call so a later start or error sees none.
                        移除下载队列();
                        // A total of -1, from a failed size request or an unknown length, ends as
                        // an error even when bytes were written.
                        if (info.getTotal() > 0) {
                            info.setStatus(DownloadStatus.STATUS_FINISH);
                        } else {
                            info.setStatus(DownloadStatus.STATUS_ERROR);
                        }
                        setInfo();
                    }
                })
        ;
    }

    private void log(String s) {
        Log.e("vqs_download", name + "  --->  " + url + "\n" + s);
    }

    // 状态：1 下载中，2 暂停，3 已移除，4 下载完成，5 出错
    @SuppressLint("SetTextI18n")
    private void setInfo() {
        // Status 1 calls checkPermission again; startDownload leaves a transfer under way to run.
        // Only status 4 hides the progress bar and speed, so the others show them again.
        mBinding.speedTv.setVisibility(VISIBLE);
        mBinding.proBar.setVisibility(VISIBLE);
        // A status outside 1 to 5 leaves the button as it was and only shows the bar and speed
        // again.
        switch (info.getStatus()) {
            case 1:
                mBinding.btn.setText(R.string.暂停);
                mBinding.btn
                        .setBorder(1, "#FF7D8A8F")
                        .setColor("#FFFFFFFF")
                        .load();
                mBinding.btn.setTextColor(Color.parseColor("#FF7D8A8F"));
                mBinding.speedTv.setText(info.getSpeedText(true));
                mBinding.proTv.setText(info.getProgressText(size));
                if (info.getTotal() == 0) {
                    mBinding.proBar.setProgress(0);
                } else {
                    // The bar's max is 100 (set in setGame), so this is a percentage: 250 of 1000
                    // bytes gives 25. A total of 0 shows 0 instead of dividing.
                    int progress = (int) (info.getProgress() * 100f / info.getTotal());
                    mBinding.proBar.setProgress(progress);
                }
                checkPermission();
                break;
            // A removed task offers a fresh download with the bar reset; the button colours and
            // progress text are left as they were.
            case 3:
                mBinding.btn.setText(R.string.下载);
                mBinding.speedTv.setText(info.getSpeedText(false));
                mBinding.proBar.setProgress(0);
                break;
            case 2:
                mBinding.btn.setText(R.string.继续);
                mBinding.btn
                        .setBorder(1, "#FF7D8A8F")
                        .setColor("#FFFFFFFF")
                        .load();
                mBinding.btn.setTextColor(Color.parseColor("#FF7D8A8F"));
                mBinding.speedTv.setText(info.getSpeedText(false));
                mBinding.proTv.setText(info.getProgressText(size));
                if (info.getTotal() == 0) {
                    mBinding.proBar.setProgress(0);
                } else {
                    int progress = (int) (info.getProgress() * 100f / info.getTotal());
                    mBinding.proBar.setProgress(progress);
                }
                break;
            case 5:
                mBinding.btn.setText(R.string.出错);
                mBinding.btn
                        .setBorder(1, "#FF7D8A8F")
                        .setColor("#FFFFFFFF")
                        .load();
                mBinding.btn.setTextColor(Color.parseColor("#FF7D8A8F"));
                mBinding.speedTv.setText(info.getSpeedText(false));
                mBinding.proTv.setText(info.getProgressText(size));
                if (info.getTotal() == 0) {
                    mBinding.proBar.setProgress(0);
                } else {
                    int progress = (int) (info.getProgress() * 100f / info.getTotal());
                    mBinding.proBar.setProgress(progress);
                }
                break;
            case 4:
                mBinding.btn.setText(R.string.安装);
                mBinding.btn
                        .setBorder(0, "#007D8A8F")
                        .setColor("#FF07C160")
                        .load();
                mBinding.btn.setTextColor(Color.parseColor("#FFFFFFFF"));
                mBinding.speedTv.setVisibility(GONE);
                // A finished row shows the size text on both sides instead of byte counts.
                mBinding.proTv.setText(size + "/" + size);
                mBinding.proBar.setVisibility(INVISIBLE);
                break;
        }
    }

    private void setListener() {
        mBinding.btn.setOnClickListener(v -> {
            // Each click acts on the status at that moment: 2 or 5 resume, 3 deletes, 4 installs
            // the file called name, and 1 or any other value pauses.
            switch (info.getStatus()) {
                case 2:
                case 5:
                    // The status must be START before checkPermission, because the filter in
                    // startDownload lets only that status through.
                    info.setStatus(DownloadStatus.STATUS_START);
                    checkPermission();
                    break;
                case 3:
                    // Reuses the delete button's handler, so both paths run 移除下载任务.
                    mBinding.deleteBtn.performClick();
                    break;
                case 4:
                    ApkInstaller.getInstance().installFile(mContext, name);
                    break;
                default:
                    // The status is set before the call is cancelled, so when a transfer is
                    // running its onError keeps the pause and redraws the row; nothing is redrawn
                    // here.
                    info.setStatus(DownloadStatus.STATUS_PAUSE);
                    移除下载队列();
                    break;
            }
        });
        mBinding.deleteBtn.setOnClickListener(v -> {
            移除下载任务();
        });
    }

    private void checkPermission() {
        VqsUtils.get().征询读写权限(mContext, code -> {
            // Code 0 is taken as granted and starts the transfer; any other code only shows a
            // toast and leaves the status unchanged.
            if (code == 0) {
                startDownload();
            } else {
                Toast.showToast(R.string.无权限_下载失败);
            }
        });
    }

    /**
     * 获取文件总大小
     */
    private DownloadTask setFileSize(DownloadTask info) {
        // Runs on the io thread inside startDownload. A plain GET of the whole URL is sent only to
        // read its length, and on success the body is closed unread.
        Request request = new Request.Builder()
                .url(url)
                .build();
        // Stays -1 when the request fails or errors, or when the server gives no length (OkHttp
        // reports -1 for an unknown length).
        long size = -1;
        try {
            Response response = mClient.newCall(request).execute();
            if (response.isSuccessful()) {
                size = response.body().contentLength();
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        info.setTotal(size);
        // The folder is made on the first download, as the transfer writes into it.
        new File(path).mkdirs();
        File target = new File(path, name);
        boolean inDir = false;
        try {
            inDir = isInDownloadDir(target);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An existing file resumes from its length only if that fits the total: 6000 bytes of
        // 10000 resume at 6000. With a total of -1 no length fits, so the stored progress is kept.
        if (inDir && target.exists()) {
            long len = target.length();
            if (len <= size) {
                info.setProgress(len);
            }
        }
        // Stores the new total and progress under this game id so they outlive the row.
        OperatorDLA.get().update(gameID, info);
        return info;
    }

    /**
     * 取消下载，删除文件
     */
    public void 移除下载任务() {
        log("移除下载任务");
        // The call is cancelled and the status set to CANCEL before the stream's onError reaches
        // the main thread, so onError keeps CANCEL. Then the adapter is told and the file is
        // removed.
        移除下载队列();
        info.setStatus(DownloadStatus.STATUS_CANCEL);
        callback.onRemove();
        删除本地文件();
    }

    /**
     * 删除本地文件
     */
    public boolean 删除本地文件() {
        SecurityManager sm = new SecurityManager();
        File file = new File(path + name);
        try {
            // Returns false when the path leaves the download folder, cannot be resolved, is
            // missing, or is not a regular file.
            if (!isInDownloadDir(new File(path, name))) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (file.exists()) {
            sm.checkDelete(file.toString());
            if (file.isFile()) {
                try {
                    file.delete();
                    return true;
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private boolean isInDownloadDir(File file) throws IOException {
        // Both paths are canonical, so ../ and symbolic links are resolved before comparing. The
        // trailing separator keeps a sibling folder from matching: with base /sd/dl/,
        // /sd/dl2/a.apk fails while /sd/dl/a.apk passes, and the folder itself fails too.
        String base = new File(path).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * 移除okHttpCall
     */
    public void 移除下载队列() {
        // Cancelling makes execute or read throw on the io thread. Clearing the field here, on the
        // calling thread, is what lets onError read that as a pause or delete rather than a
        // failure.
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /**
     * 取消订阅
     */
    public void 销毁() {
        // Stops further callbacks to this row. The call is not cancelled here, and mDisposable
        // keeps the disposed value, which startDownload's guard treats as free.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 重命名，修改info
     */
    @Deprecated
    private DownloadTask rename(DownloadTask info) {
        // Looks for a usable file name under path. A missing file starts at 0, a file shorter than
        // the total resumes at its length, and a complete one bumps the name and checks again.
        String name = this.name;
        File rootF = new File(this.path);
        if (!rootF.exists()) {
            rootF.mkdirs();
        }
        // Matches the text inside the first pair of parentheses in the name.
        Pattern pattern = Pattern.compile("(?<=\\()[^\\(\\)]*(?=\\))");
        boolean isValid = true;
        while (isValid) {
            File file = new File(path, name);
            if (!file.exists()) {
                info.setProgress(0);
                isValid = false;
            } else {
                if (file.length() < info.getTotal()) {
                    info.setProgress(file.length());
                    break;//不完整重复下载
                } else {
                    int pointPosition = name.lastIndexOf(".");
                    String numberText = null;
                    int start = 0, end = 0, num = 1;
                    Matcher matcher = pattern.matcher(name);
                    //括号优先，替换括号数字
                    if (matcher.find()) {
                        // For example, game(2).apk becomes game(3).apk; text that is not a number
                        // leaves num at 1, so game(a).apk becomes game(1).apk.
                        numberText = matcher.group();
                        start = matcher.start();
                        end = matcher.end();
                        try {
                            num = Integer.parseInt(numberText);
                            num++;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        name = name.substring(0, start) + num + name.substring(end);
                    } else if (pointPosition == -1) {
                        name = name + "(1)";
                    } else {
                        name = name.substring(0, pointPosition) + "(1)" + name.substring(pointPosition);
                    }
                    info.setProgress(0);
                }
            }
        }
        info.setName(name);
        return info;
    }

    public void setGame(GameBean game, GameAdapter.ItemCallback callback) {
        this.gameID = game.game_id;
        this.url = game.down_url;
        this.path = VQS.root_path;
        this.name = game.game_name;
        this.size = game.getGameSize();
        log(game.info.toJson());
        this.info = game.info;
        this.callback = callback;
        // The client must exist before setInfo below, since status 1 leads on to startDownload,
        // which uses it.
        mClient = new OkHttpClient.Builder().build();

        // Registers the game in the download database; setFileSize later updates the same game id.
        OperatorDLA.get().add(game);

        VqsUtils.get().setGameCover(mContext, mBinding.coverIv, game.game_icon);
        mBinding.nameTv.setText(game.game_name);
        mBinding.proBar.setMax(100);

        setInfo();
        // The listeners are set after setInfo and read info when clicked, so a rebind to another
        // game is picked up.
        setListener();
    }

}
