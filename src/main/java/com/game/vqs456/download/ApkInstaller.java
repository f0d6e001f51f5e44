/*
 * Starts installation of a downloaded APK found under VQS.root_path, and deletes APK files.
 * installFile checks that the file exists and hands a callback to VqsUtils.征询安装权限. That callback
 * later calls startInstall with a code, and only code 0 builds an ACTION_VIEW intent on a
 * FileProvider content URI. The intent is started only if some activity can handle it.
 */
package com.game.vqs456.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.game.vqs456.VQS;
import com.game.vqs456.utils.VqsUtils;

import java.io.File;
import java.util.List;

public class ApkInstaller {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ApkInstaller instance;

    private ApkInstaller() {
    }

    public static ApkInstaller getInstance() {
        if (instance == null) {
            synchronized (ApkInstaller.class) {
                if (instance == null) {
                    instance = new ApkInstaller();
                }
            }
        }
        return instance;
    }

    private static void startInstall(final Context context, File file, int code) {
        if(code==0) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
            intent.putExtra("android.intent.extra.RETURN_RESULT", true);
            intent.putExtra("android.intent.extra.INSTALLER_PACKAGE_NAME", context.getApplicationInfo().packageName);

            // The authority must match a FileProvider declared for this app, and the file must lie
            // inside that provider's configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, "com.game.vqs456.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);

            // Without a resolving activity, startActivity would throw ActivityNotFoundException;
            // here the install is simply skipped.
            if (list.size() > 0) {
                context.startActivity(intent);
            }
        }
    }

    public boolean deleteFile(String apkPath, String apkName) {
        boolean deleted = false;
        SecurityManager checker = new SecurityManager();
        // The path is joined by plain concatenation, so apkPath must end with a separator: "dir/"
        // + "a.apk" gives dir/a.apk. A missing file or a directory returns false.
        File file = new File(apkPath + apkName);
        if (file.exists()) {
            checker.checkDelete(file.toString());
            if (file.isFile()) {
                try {
                    file.delete();
                    deleted = true;
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return deleted;
    }

    public boolean installFile(Context context, String fileName) {
        File file = new File(VQS.root_path, fileName);
        if (file.exists()) {
            // true means only that the file exists and the permission request was made; the
            // install itself happens later, inside the callback.
            VqsUtils.get().征询安装权限(context, code -> startInstall(context, file,code));
            return true;
        } else {
            return false;
        }
    }

}
