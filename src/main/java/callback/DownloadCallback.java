package callback;

import com.game.vqs456.download.DownloadTask;

/**
 * A single method, so one lambda can switch on the event string for every kind of update.
 */
public interface DownloadCallback {
    /**
     * event is "onNext", "onComplete", "onError" or "移除下载任务".
     */
    void onEvent(String event, DownloadTask task);
}
