/*
 * getPath first tries to map a Uri straight to a file path, from the Uri itself, its document id
 * or a MediaStore query, and copies the content into the cache dir when no readable path comes
 * out. query reads the DATA column, and copy names its file after the provider's display name.
 * createImageFile makes an empty file for an image to be written into. All of them use
 * UtilLib.mContext, which must be set first.
 */
package com.mitaren.utilsLib.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.mitaren.utilsLib.UtilLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked or captured Uri into a readable file path.
 */
public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil get() {
        return instance;
    }

    /**
     * file, external-storage and media document, and content Uris give their file when it is
     * readable; anything else (FileProvider, cloud documents, scoped storage) is copied into the
     * cache. Null when nothing can be read.
     */
    public String getPath(Uri uri) {
        if (uri == null) return null;
        // A file Uri is returned as it is, without the readability check the other cases get.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        Context context = UtilLib.mContext;
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids look like type:value; the limit of 2 keeps any later colon in the
            // value, e.g. "primary:Download/a:b.apk" splits into "primary" and "Download/a:b.apk".
            String[] id = DocumentsContract.getDocumentId(uri).split(":", 2);
            if (id.length == 2 && "raw".equals(id[0])) {
                path = id[1];
            } else if (id.length == 2 && "com.android.externalstorage.documents".equals(uri.getAuthority())
                    && "primary".equalsIgnoreCase(id[0])) {
                path = Environment.getExternalStorageDirectory() + "/" + id[1];
            } else if (id.length == 2 && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Any type other than image or video is looked up in the audio table, matching the
                // id's value against _ID.
                Uri media = "image".equals(id[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(id[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                path = query(context, media, MediaStore.MediaColumns._ID + "=?", new String[]{id[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = query(context, uri, null, null);
        }
        // A path that is found but cannot be read still falls back to copying.
        if (path != null && new File(path).canRead()) return path;
        return copy(context, uri);
    }

    private String query(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A provider without a DATA column gives null here, which sends getPath on to
                // copy.
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String copy(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) name = cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a display name the copy gets a name built from the current time.
        if (TextUtils.isEmpty(name)) name = "file_" + System.currentTimeMillis();
        // The Uri's hash keeps two picked files of the same name apart.
        File file = new File(context.getCacheDir(), Integer.toHexString(uri.toString().hashCode())
                + "_" + new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A provider that opens no stream gives null before any file is created.
            if (in == null) return null;
            // An earlier copy of the same Uri and name is overwritten.
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new empty .jpg in the app's external pictures dir, or in the cache when there is none.
     */
    public File createImageFile() {
        Context context = UtilLib.mContext;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getCacheDir();
        try {
            // createTempFile adds its own unique part after the prefix, so two calls in the same
            // millisecond still get different files.
            return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
