/*
 * Sends HTTP requests as a query-string GET, a form POST, a JSON POST or a multipart POST. Each
 * Observable method first swaps the URL's origin for the configured server. It then builds and
 * executes its request synchronously inside Observable.create with a new OkHttpClient, and maps a
 * successful response to its logged body text. The callback overloads subscribe on the I/O
 * scheduler and deliver onCache then onResult, or onError, on the main thread.
 */
package com.mitaren.utilsLib.http;

import android.annotation.SuppressLint;

import com.mitaren.utilsLib.utils.AppUtil;
import com.mitaren.utilsLib.utils.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressLint("CheckResult")
public class Http {

    /**
     * Builds key=value pairs joined by &, then removes the trailing &, so {a=1, b=2} gives
     * url?a=1&b=2 in HashMap iteration order. Values go in through toString as they are, and a
     * null or empty map leaves the URL unchanged.
     */
    private String print(String url, HashMap<String, Object> params) {
        try {
            if (params != null && params.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String key : params.keySet()) {
                    stringBuilder.append(key);
                    stringBuilder.append("=");
                    stringBuilder.append(params.get(key));
                    stringBuilder.append("&");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                url = url + "?" + stringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("zzs", url);
        return url;
    }

    /**
     * With a server set in AppUtil, swaps the URL's scheme://host[:port] for it, keeping path and
     * query.
     */
    private String server(String url) {
        // Trailing slashes are stripped so the kept path's leading slash is not doubled; an empty
        // result leaves the URL alone.
        String server = AppUtil.get().getServerUrl().replaceAll("/+$", "");
        return server.isEmpty() ? url : url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(server));
    }

    private String toResult(ResponseBody responseBody) throws IOException {
        // string reads the whole body into memory and closes it, so the body can be read only
        // once.
        String t = responseBody.string();
        Log.d("zzs", t);
        return t;
    }

    //异步
    public void form(String url, HashMap<String, Object> params, HttpCallBack mCallBack) {
        // The request runs on the I/O scheduler; onCache gets the response text on the main thread
        // just before onResult, and an error comes back on the main thread too.
        form(url, params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mCallBack::onCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCallBack::onResult, mCallBack::onError);
    }

    //异步
    public void get(String url, HashMap<String, Object> params, HttpCallBack mCallBack) {
        get(url, params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mCallBack::onCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCallBack::onResult, mCallBack::onError);
    }

    //异步
    public void json(String url, HashMap<String, Object> params, HttpCallBack mCallBack) {
        json(url, params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mCallBack::onCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCallBack::onResult, mCallBack::onError);
    }

    //异步
    public void multipart(String url, HashMap<String, Object> params, HashMap<String, List<String>> files,
                          HttpCallBack mCallBack) {
        multipart(url, params, files)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mCallBack::onCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCallBack::onResult, mCallBack::onError);
    }

    public Observable<String> form(String url, HashMap<String, Object> params) {
        return Observable.<Response>create(emitter -> {
            // Only logs here; the form body, not the query string, carries the parameters.
            print(url, params);
            FormBody.Builder formBody = new FormBody.Builder();
            // params must be non-null and hold no null value; either case throws inside create,
            // which RxJava turns into onError.
            for (String s : params.keySet())
                formBody.add(s, Objects.requireNonNull(params.get(s)).toString());
            Request req = new Request.Builder()
                    .addHeader("Connection", "close")
                    .url(server(url))
                    .post(formBody.build())
                    .build();
            // Only onNext is sent, with no onComplete, so subscribers receive the one response and
            // no completion signal.
            emitter.onNext(new OkHttpClient().newCall(req).execute());
        }).map(response -> {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null)
                    return toResult(responseBody);
            }
            // RxJava does not allow map to return null, so a non-2xx status or a missing body
            // reaches subscribers as a NullPointerException in onError.
            return null;
        });
    }

    public Observable<String> get(String url, HashMap<String, Object> params) {
        return Observable.<Response>create(emitter -> {
            // Unlike the POST variants, GET sends the parameters as the query string that print
            // builds.
            String fullUrl = print(url, params);

            Request req = new Request.Builder()
                    .addHeader("Connection", "close")
                    .url(server(fullUrl))
                    .get()
                    .build();
            emitter.onNext(new OkHttpClient().newCall(req).execute());
        }).map(response -> {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null)
                    return toResult(responseBody);
            }
            return null;
        });
    }

    public Observable<String> json(String url, HashMap<String, Object> params) {
        return Observable.<Response>create(emitter -> {
            print(url, params);
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            new org.json.JSONObject(params).toString());
            Request req = new Request.Builder()
                    .addHeader("Connection", "close")
                    .url(server(url))
                    .post(requestBody)
                    .build();
            emitter.onNext(new OkHttpClient().newCall(req).execute());
        }).map(response -> {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null)
                    return toResult(responseBody);
            }
            return null;
        });
    }

    public Observable<String> multipart(String url, HashMap<String, Object> params, HashMap<String, List<String>> files) {
        return Observable.<Response>create(emitter -> {
            print(url, params);
            // form 表单形式上传
            MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            Set<String> set = params.keySet();
            for (String key : set) {
                Object object = params.get(key);
                // Each value is sent as a text part through toString; a null value throws inside
                // create.
                multipartBody.addFormDataPart(key, Objects.requireNonNull(object).toString());
            }

            set = files.keySet();
            for (String key : set) {
                List<String> list = files.get(key);
                // Every path adds its own file part under the same key, named by the file name;
                // files and each list in it must be non-null.
                for (String path : list) {
                    File file = new File(path);
                    multipartBody.addFormDataPart(key, file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
            }

            Request req = new Request.Builder()
                    .addHeader("Connection", "close")
                    .url(server(url))
                    .post(multipartBody.build())
                    .build();
            emitter.onNext(new OkHttpClient().newCall(req).execute());
        }).map(response -> {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    return toResult(responseBody);
                }
            }
            return null;
        });
    }
}
