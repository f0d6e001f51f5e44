package com.game.vqs456.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.mitaren.utilsLib.utils.Share;

import java.io.File;

/**
 * Hands links and images on to the system: the clipboard, or Android's share sheet.
 */
public class ShareUtils {
    private static volatile ShareUtils instance;

    private ShareUtils() {
    }

    /**
     * Double-checked locking: volatile on instance makes sure other threads see the fully built
     * object.
     */
    public static ShareUtils get() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                if (instance == null) {
                    instance = new ShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Puts the url on the clipboard, labelled with text, and toasts.
     */
    public void copyLink(Context context, String text, String url) {
        Share.get().copyLink(context, text, url);
    }

    /**
     * Opens the share sheet with the title, intro and url as text, and with the image when
     * imagePath is a file; the image goes out through the app's FileProvider.
     */
    public void sendTo(Context context, String title, String intro, String url, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + intro + "\n" + url);
        // A null path, a missing file or a directory falls back to sharing text only.
        File image = imagePath == null ? null : new File(imagePath);
        if (image != null && image.isFile()) {
            intent.setType("image/*");
            // The authority must match the provider declared in the manifest, and the file must
            // lie under one of its configured paths, or getUriForFile throws.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.game.vqs456.fileprovider", image));
            // Lets the chosen app read the content Uri without needing storage access of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(intent, title);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
