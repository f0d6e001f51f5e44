package com.mitaren.utilsLib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * In-app broadcasts: send() delivers only to this app, and a BcR receives the given actions until
 * onDestroy.
 */
public class BcR {
    private final Context context;
    private final BroadcastReceiver receiver;

    public BcR(Context context, OnReceive callBack, String... actions) {
        this.context = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                callBack.onReceive(intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        // With no actions given, the filter matches no broadcast.
        for (String action : actions) filter.addAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the export flag can be given, and NOT_EXPORTED keeps other apps'
            // broadcasts out.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void onDestroy() {
        try {
            // Unregistering twice throws IllegalArgumentException, which is caught here so
            // onDestroy may run more than once.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the action and the extras are sent: a component or data URI carried over from the given
     * intent (an Activity's own intent, a package event) would keep the receivers above from
     * matching.
     */
    public static void send(Context context, Intent intent, String action) {
        // setPackage limits delivery to receivers in this app.
        Intent broadcast = new Intent(action).setPackage(context.getPackageName());
        // An intent without extras sends the bare action.
        if (intent.getExtras() != null) broadcast.putExtras(intent.getExtras());
        context.sendBroadcast(broadcast);
    }

    public interface OnReceive {
        void onReceive(Intent intent);
    }
}
