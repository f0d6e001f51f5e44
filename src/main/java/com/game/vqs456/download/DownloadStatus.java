/*
 * Integer codes for a DownloadTask's status: started, paused, cancelled, finished or failed.
 */
package com.game.vqs456.download;

public @interface DownloadStatus {
     int STATUS_START = 1;
     int STATUS_PAUSE = 2;
     int STATUS_CANCEL = 3;
     int STATUS_FINISH = 4;
     int STATUS_ERROR = 5;
}
