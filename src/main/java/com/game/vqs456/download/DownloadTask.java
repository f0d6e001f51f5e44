/*
 * Holds one download's mutable state: URL, name, byte counts, status, and a speed string derived
 * from successive updateProgress samples. toJson writes only name, url, status, progress and
 * total.
 */
package com.game.vqs456.download;

import com.mitaren.utilsLib.utils.Format;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DownloadTask {
    private final String url;
    private String name;
    private long total, progress;
    private int status;

    private long lastBytes, lastTime;
    /**
     * Set only by updateProgress, so it stays null until a second sample exists.
     */
    String speed;

    public DownloadTask(String name, String url, int status) {
        this.name = name;
        this.url = url;
        this.status = status;
    }


    public String toJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("url", url);
        map.put("status", status);
        map.put("progress", progress);
        map.put("total", total);
        return new JSONObject(map).toString();
    }

    public String getFileName() {
        // A name of "game" becomes "game.apk", the file name used under VQS.root_path.
        return name + ".apk";
    }

    public String getProgressText(String totalString) {
        String p = Format.formatCount(progress);
        // A total of 0 or less falls back to the caller's text.
        String t = total > 0 ? Format.formatCount(total) : totalString;
        return p + "/" + t;
    }

    public long getProgress() {
        return progress;
    }

    public String getSpeedText(boolean visible) {
        return visible && lastBytes > 0 && lastTime > 0 ? speed : "0B/S";
    }

    public int getStatus() {
        return status;
    }

    public long getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void updateProgress(long progress, long currentTimeMillis) {
        this.progress = progress;
        // The first sample is only recorded. Later samples divide the bytes gained by the elapsed
        // ms and scale to seconds: 2048 bytes over 1000 ms gives 2048 B/S. The interval is
        // measured against the current clock, while the time stored for the next sample is the
        // argument. Because the division is in double, a zero interval yields Infinity.
        if (lastBytes > 0 && lastTime > 0) {
            double diffBytes = progress - lastBytes;
            long diffTime = System.currentTimeMillis() - lastTime;
            double b = diffBytes * 1.0 / diffTime * 1000;

            speed = Format.formatCount(b) + "B/S";
        }
        lastTime = currentTimeMillis;
        lastBytes = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(long total) {
        this.total = total;
    }

}
