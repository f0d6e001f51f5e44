package com.mitaren.utilsLib.http;

/**
 * Reports one download run, from its start to its end.
 */
public interface OnDownLoadCallBack {
    /**
     * total is the full size in bytes, 0 when it could not be read.
     */
    void onStart(long total);

    /**
     * done counts the bytes received in this run.
     */
    void onLoading(long done);

    void onComplete();

    void onError(Throwable throwable);
}
