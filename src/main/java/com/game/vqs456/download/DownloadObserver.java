/*
 * Receives a download's task emissions on the main thread, keeps the latest task, and fans each
 * event out to every listener as onNext, onComplete or onError. task stays null until the first
 * onNext, and terminal events that arrive without a task are ignored. When a task is present, the
 * URL is absent from DownloadManager's calls after either terminal event.
 */
package com.game.vqs456.download;

import com.mitaren.utilsLib.utils.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import callback.DownloadCallback;

public class DownloadObserver implements Observer<DownloadTask> {

    /**
     * This is the same map instance as DownloadManager's, so listeners added after subscribing
     * still receive events.
     */
    private final HashMap<String, DownloadCallback> listeners;
    public Disposable disposable;
    public DownloadTask task;

    public DownloadObserver(HashMap<String, DownloadCallback> listeners) {
        this.listeners = listeners;
    }

    private void notifyComplete(String key) {
        DownloadCallback listener = listeners.get(key);
        if (listener == null) return;
        listener.onEvent("onComplete", task);
    }

    private void notifyError(String key) {
        DownloadCallback listener = listeners.get(key);
        if (listener == null) return;
        listener.onEvent("onError", task);
    }

    private void notifyNext(String key) {
        DownloadCallback listener = listeners.get(key);
        if (listener == null) return;
        listener.onEvent("onNext", task);

    }

    @Override
    public void onNext(DownloadTask task) {
        this.task = task;
        task.setStatus(DownloadStatus.STATUS_START);
        listeners.keySet().forEach(this::notifyNext);
    }

    @Override
    public void onComplete() {
        if (task != null) {
            Log.d("vqs_download", "onComplete");
            // A total of 0 or -1 (the size request failed, or the size was unknown) ends as an
            // error even when bytes were written.
            if (task.getTotal() > 0) {
                task.setStatus(DownloadStatus.STATUS_FINISH);
            } else {
                task.setStatus(DownloadStatus.STATUS_ERROR);
            }
            listeners.keySet().forEach(this::notifyComplete);

            DownloadManager.getInstance().cancelCall(task.getUrl());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (task != null) {
            Log.e("vqs_download", "onError ==     " + throwable.getMessage());
            // If the URL is still in calls, the failure did not come from cancelCall, so it counts
            // as an error. Otherwise the call was removed first, as cancelTask does, and the task
            // counts as paused.
            if (DownloadManager.getInstance().isDownloading(task.getUrl())) {
                Log.e("vqs_download", "异常");
                DownloadManager.getInstance().cancelCall(task.getUrl());
                task.setStatus(DownloadStatus.STATUS_ERROR);
            } else {
                Log.e("vqs_download", "暂停");
                task.setStatus(DownloadStatus.STATUS_PAUSE);
            }
            listeners.keySet().forEach(this::notifyError);
        }

    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }
}
