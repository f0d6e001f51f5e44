/*
 * Counts down once per second on RxJava and reports the remaining seconds to a callback on the
 * Android main thread. The subscription is kept in mDisposable, which start and dispose share, and
 * the countdown disposes itself after reporting zero.
 */
package com.mitaren.utilsLib.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class Timer {

    Disposable mDisposable;

    public void dispose() {
        try {
            if (mDisposable != null && (!mDisposable.isDisposed())) {
                mDisposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请单独写下如下代码,不然无法停止定时器.
     * 切记.
     *
     * @Override protected void onDestroy() {
     * super.onDestroy();
     * mTimer.dispose();
     * }
     */
    public void start(final int time, final OnTimeCallBack onTimeCallBack) {
        // Stops any countdown already running, so two never feed callbacks at once.
        dispose();
        final long countTime = time;

        // Ticks start at once with aLong 0, so with time 3 the callback gets 3, 2, 1, then 0 on
        // the fourth tick.
        mDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong < countTime) {
                        onTimeCallBack.time(countTime - aLong);
                    } else if (aLong == countTime) {
                        onTimeCallBack.time(0);
                        dispose();
                    }
                });
    }

    public interface OnTimeCallBack {
        void time(long time);
    }
}
