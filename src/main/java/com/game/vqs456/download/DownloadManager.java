/*
 * Runs resumable APK downloads into VQS.root_path. start passes a task through shouldStart, then
 * prepareTask (a size request plus a resume offset from any existing file), then a DownloadSource
 * that streams the bytes. All of this runs on the io scheduler, and events reach a
 * DownloadObserver on the main thread. The calls map is keyed by URL and filled by DownloadSource;
 * it marks which downloads are live, and cancelCall removes entries. Listeners are stored under a
 * caller-chosen key and receive every task event.
 */
package com.game.vqs456.download;

import androidx.annotation.NonNull;

import com.game.vqs456.VQS;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import callback.DownloadCallback;

public class DownloadManager {

    private static final AtomicReference<DownloadManager> instance = new AtomicReference<>();
    /**
     * Maps a URL to its live Call; an entry's presence is what isDownloading and shouldStart treat
     * as an active download.
     */
    private final HashMap<String, Call> calls;
    private final HashMap<String, DownloadCallback> listeners;
    private final OkHttpClient client;

    private DownloadManager() {
        calls = new HashMap<>();
        listeners = new HashMap<>();

        client = new OkHttpClient.Builder().build();
    }

    /**
     * Lock-free lazy singleton: if two threads race, the compareAndSet loser drops its own
     * instance and the loop returns the winner's.
     */
    public static DownloadManager getInstance() {
        for (; ; ) {
            DownloadManager current = instance.get();
            if (current != null)
                return current;
            current = new DownloadManager();
            if (instance.compareAndSet(null, current))
                return current;
        }
    }

    /**
     * 是否需要开始
     */
    private boolean shouldStart(DownloadTask task) throws Exception {
        // A second start for a URL that already has a live Call emits nothing, so one URL never
        // downloads twice at once; a task not in STATUS_START is dropped as well.
        if (task.getStatus() == DownloadStatus.STATUS_START)
            return !isDownloading(task.getUrl());
        return false;
    }

    /**
     * shouldStart -> prepareTask -> createSource -> subscribe
     */
    private ObservableSource createSource(DownloadTask task) throws Exception {
        // The source receives the shared calls map so it can register its Call under the task's
        // URL before executing it.
        return Observable.create(new DownloadSource(client, calls, task));
    }

    private void notifyListeners(DownloadTask task, String key) {
        DownloadCallback listener = listeners.get(key);
        if (listener == null) return;
        listener.onEvent("移除下载任务", task);
    }

    /**
     * 删除单个文件
     */
    private boolean deleteFile(@NonNull File file) {
        boolean deleted = false;
        SecurityManager checker = new SecurityManager();
        checker.checkDelete(file.toString());
        if (file.isFile()) {
            try {
                file.delete();
                deleted = true;
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return deleted;
    }

    public void addListener(String key, DownloadCallback listener) {
        // An existing key is replaced, so each key holds exactly one listener.
        listeners.put(key, listener);
    }

    public void start(DownloadTask task) {
        // subscribeOn(io) moves the filter, prepareTask's blocking request and the byte copy off
        // the main thread; observeOn then delivers each event to the observer on the main thread.
        Observable.just(task)
                .filter(this::shouldStart)
                .map(this::prepareTask)
                .flatMap(this::createSource)
                // An error waits for the task's own emission: the observer learns its task from it.
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeOn(Schedulers.io())
                .subscribe(new DownloadObserver(listeners));
    }

    public boolean isDownloading(String url) {
        return calls.containsKey(url);
    }

    /**
     * 删除指定文件
     */
    public boolean deleteFileAt(String path, String fileName) {
        File file = new File(path, fileName);
        if (file.exists())
            return deleteFile(file);
        return false;
    }

    public void cancelTask(DownloadTask task) {
        // The Call is cancelled and removed first, so the running source fails while its URL is
        // already gone from calls, and DownloadObserver.onError takes its pause branch. The
        // partial file is deleted afterwards.
        cancelCall(task.getUrl());
        task.setStatus(DownloadStatus.STATUS_CANCEL);
        listeners.keySet().forEach(s -> notifyListeners(task, s));

        deleteFileAt(VQS.root_path, task.getFileName());
    }

    public void cancelCall(String url) {
        Call call = calls.get(url);
        if (call != null) call.cancel();

        calls.remove(url);
    }


    /**
     * 准备下载任务
     */
    public DownloadTask prepareTask(DownloadTask task) {
        Request request = new Request.Builder().url(task.getUrl()).build();
        long contentLength = 0;
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                // OkHttp reports -1 when the length is unknown; a failed or unsuccessful request
                // leaves the total at 0.
                contentLength = response.body().contentLength();
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        task.setTotal(contentLength);
        String filePath = VQS.root_path;
        File fileDirectory = new File(filePath);
        if (!fileDirectory.exists()) fileDirectory.mkdirs();
        File file = new File(filePath, task.getFileName());
        // An existing file sets the resume offset. With a total of 1000, a 400-byte file gives
        // progress 400 and the range bytes=400-1000. A 1200-byte file is longer than the total, so
        // it is deleted and the download restarts at 0.
        if (file.exists()) {
            long length = file.length();
            // An unknown size (the request failed) keeps the file and resumes after it.
            if (task.getTotal() > 0 && length > task.getTotal()) {
                deleteFile(file);
                task.setProgress(0);
            } else {
                task.setProgress(length);
            }

        } else task.setProgress(0);
        return task;

    }
}
