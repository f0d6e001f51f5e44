/*
 * Downloads a URL into a file, resuming from the file's current length. A Flowable on the I/O
 * scheduler first asks the server for the total size. It then requests the missing byte range,
 * writes each chunk at the right offset and emits the byte count written so far. The main thread
 * turns those counts into the callback's onStart, onLoading, onComplete and onError. pause,
 * restart and cancel flip volatile flags that the copy loop checks between chunks, and cancelling
 * deletes the file.
 */
package com.mitaren.utilsLib.http;

import android.annotation.SuppressLint;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.reactivestreams.Subscription;

@SuppressLint("CheckResult")
public class DownLoad {
    /**
     * Flags are written from the caller's thread and read by the download loop on the I/O
     * scheduler, so they are volatile.
     */
    private volatile boolean 取消 = false;
    private volatile boolean 暂停 = false;

    /**
     * Runs a full GET and reads only the declared length before closing the body. A failed
     * response or an IOException yields 0, and OkHttp reports -1 when the server sends no length.
     */
    private long 总大小(String url) {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .build();
        try {
            okhttp3.Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                okhttp3.ResponseBody body = response.body();
                long length = body.contentLength();
                body.close();
                return length;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void download(String url, File file, OnDownLoadCallBack onDownLoadCallBack) {
        // File.length is 0 for a missing file, so a new file downloads from byte 0; with 400 bytes
        // on disk and a total of 1000, the range asked for is bytes=400-1000.
        long start = file.length();
        Flowable.<Long>create(e -> {
            // The size lookup is a blocking request, so it runs here on the I/O scheduler; onStart
            // is posted to the main thread ahead of the rest.
            long total = 总大小(url);
            AndroidSchedulers.mainThread().scheduleDirect(() -> onDownLoadCallBack.onStart(total));
            // onStart has already been posted with 0, so the listener sees onStart(0) before this
            // error.
            if (total == 0) {
                e.onError(new Throwable("包体大小为0"));
                return;
            }

            // A file already as long as the reported size completes without any request.
            if (start == total) {
                e.onComplete();
                return;
            }
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .addHeader("RANGE", "bytes=" + start + "-" + total)
                    .url(url)
                    .get()
                    .build();
            okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute();
            InputStream is = null;
            RandomAccessFile rw = null;
            try {
                if (response.isSuccessful()) {
                    okhttp3.ResponseBody body = response.body();
                    is = body.byteStream();
                    rw = new RandomAccessFile(file, "rw");
                    // A server that ignores the range sends the whole file (200): it is written
                    // from the start.
                    rw.seek(response.code() == 200 ? 0 : start);
                    // Counts only this session's bytes, so resuming with 400 of 1000 bytes on disk
                    // reports 0 up to 600, not 400 up to 1000.
                    long done = 0;
                    byte[] bytes = new byte[1024];
                    int len;
                    //首次
                    e.onNext(done);
                    // While paused the loop holds the bytes just read until restart or cancel.
                    while ((len = is.read(bytes)) != -1) {
                        while (暂停 && !取消) Thread.sleep(100);
                        if (取消) break;
                        done = done + len;
                        rw.write(bytes, 0, len);
                        e.onNext(done);
                    }
                    //取消时不回调完成
                    if (len == -1) {
                        body.close();
                        e.onComplete();
                    }
                } else {
                    // Any non-2xx status ends in onError, carrying the status code.
                    e.onError(new IOException("HTTP " + response.code()));
                }
            } catch (IOException ioException) {
                e.onError(ioException);
            } finally {
                if (is != null) is.close();
                if (rw != null) rw.close();
                // Runs after a cancel however the loop ended, and deletes the bytes from earlier
                // sessions too.
                if (取消) file.delete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Long>() {
                    long last;

                    @Override
                    public void onComplete() {
                        onDownLoadCallBack.onComplete();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        onDownLoadCallBack.onError(e);
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Subscription s) {
                        //一直只接收最大值
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long done) {
                        // Drops repeated values; last starts at 0, so the first emission of 0
                        // never reaches onLoading.
                        if (last != done) {
                            last = done;
                            onDownLoadCallBack.onLoading(done);
                        }
                    }
                });
    }

    public void cancel() {
        // Also ends a pause, since the pause wait stops once this flag is set.
        取消 = true;
    }

    public void pause() {
        暂停 = true;
    }

    public void restart() {
        暂停 = false;
    }
}
