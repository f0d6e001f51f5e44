/*
 * Holds a server name and start time. startTime shows start_time, or a string resource when
 * start_time is null or empty.
 */
package com.game.vqs456.beans;

import android.text.TextUtils;
import android.widget.TextView;

import com.game.vqs456.R;

public class KaiFu {
    public String server_name;
    public String start_time;

    public void startTime(TextView text) {
        if (TextUtils.isEmpty(start_time)) {
            text.setText(R.string.动态开服);
        } else {
            text.setText(start_time);
        }
    }
}
