/*
 * Performs one ranged GET for a task and writes the body into its file under VQS.root_path at the
 * resume offset, emitting the same task object to report progress. The Call is registered in the
 * shared calls map before it executes, so cancelCall can abort it mid-transfer. The task is
 * emitted once before the request, periodically during the copy and once at the end, followed by
 * onComplete.
 */
package com.game.vqs456.download;

import com.game.vqs456.VQS;
import com.mitaren.utilsLib.utils.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class DownloadSource implements ObservableOnSubscribe<DownloadTask> {

    private final OkHttpClient client;
    private final HashMap<String, Call> calls;
    private final DownloadTask task;

    public DownloadSource(OkHttpClient client, HashMap<String, Call> calls, DownloadTask task) {
        this.client = client;
        this.calls = calls;
        this.task = task;
    }

    @Override
    public void subscribe(ObservableEmitter<DownloadTask> emitter) throws Exception {
        InputStream inputStream = null;
        RandomAccessFile outputStream = null;

        String url = task.getUrl();
        long start = task.getProgress();
        long end = task.getTotal();
        Log.e("vqs_download", "subscribe:  " + task.getFileName() + "    " + task.getStatus() + "    " + start + "-" + end);

        emitter.onNext(task);

        // start and end come from prepareTask: progress 400 and total 1000 give bytes=400-1000.
        Request request = new Request.Builder()
                .addHeader("RANGE", "bytes=" + start + "-" + end)
                .url(url)
                .build();
        Call call = client.newCall(request);
        calls.put(url, call);

        Response response = call.execute();
        // An error page is no part of the file; 416 answers a range that starts at the end: nothing
        // is left to fetch, and its page is not written.
        if (!response.isSuccessful() && response.code() != 416) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        // 200 answers a range with the whole file: it is written from the start.
        if (response.code() == 200) start = 0;

        File file = new File(VQS.root_path, task.getFileName());

        try {
            // A 416 reply gets an empty stream, so the loop does not run and progress stays where
            // it was.
            inputStream = response.code() == 416 ? new ByteArrayInputStream(new byte[0]) : response.body().byteStream();
            outputStream = new RandomAccessFile(file, "rw");
            // "rw" creates the file if needed and keeps its existing bytes, so seeking to start
            // continues after the part already downloaded.
            outputStream.seek(start);

            byte[] buffer = new byte[1024];
            int length = 0;
            // count starts at 1 and drops once per read. The first emission follows the second
            // read; count then resets to 1000, so the next emission comes 1001 reads later, about
            // 1 MB at 1024 bytes per read.
            int count = 1;

            while ((length = inputStream.read(buffer)) != -1) {

                outputStream.write(buffer, 0, length);

                start += length;
                count--;
                if (count < 0) {
                    count = 1000;
                    task.updateProgress(start, System.currentTimeMillis());
                    emitter.onNext(task);
                }
            }
            task.updateProgress(start, System.currentTimeMillis());
            emitter.onNext(task);
            response.close();
        } catch (Exception e) {
            throw e;
        } finally {
            if (inputStream != null) inputStream.close();
            if (outputStream != null) outputStream.close();
        }
        emitter.onComplete();
    }

}
