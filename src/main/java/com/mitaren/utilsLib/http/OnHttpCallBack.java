package com.mitaren.utilsLib.http;

/**
 * One request's answer, given as cached text and then as the result.
 */
public interface OnHttpCallBack {
    void onError(Throwable throwable);

    /**
     * The response text, delivered before onResult.
     */
    void onCache(String response);

    void onResult(String result);
}
