/*
 * A lazily created singleton that loads cover images into ImageViews with Glide and walks the user
 * through install and storage permission requests. The image entry points pick a default drawable
 * and route to one loader that handles GIF paths separately. The permission flows record a grant
 * in SP; once it is recorded, the explanation dialog is skipped and XXPermissions is called
 * directly. Results reach the caller as DialogCallback codes: 0 granted, 2 dialog declined or
 * partial grant, 3 denied.
 */
package com.game.vqs456.utils;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.game.vqs456.R;
import com.game.vqs456.ui.dailog.PermissionCheckDialog;
import com.mitaren.utilsLib.permissions.OnPermissionCallback;
import com.mitaren.utilsLib.permissions.XXPermissions;
import com.mitaren.utilsLib.utils.SP;
import com.mitaren.utilsLib.utils.Toast;

import java.util.List;

import callback.DialogCallback;

public class VqsUtils {
    private static volatile VqsUtils instance;

    private VqsUtils() {
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads once it is assigned.
     */
    public static VqsUtils get() {
        if (instance == null) {
            synchronized (VqsUtils.class) {
                if (instance == null) {
                    instance = new VqsUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Paths containing ".gif" load as animated GIFs, skip the memory cache and cache only the
     * source data on disk; other paths use Glide's defaults. errImageRes serves as both
     * placeholder and error image. imagePath must be non-null because contains is called on it.
     */
    private void setCover(Context context, ImageView imageView, String imagePath, @DrawableRes int errImageRes) {
        if (imagePath.contains(".gif")) {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()//表示让这个动画强制不调用
                    .skipMemoryCache(true)//表示跳过内存的缓存
                    .diskCacheStrategy(DiskCacheStrategy.DATA);//定义缓存的范围

            Glide.with(context)
                    .asGif()
                    .load(imagePath)
                    .apply(options)
                    .placeholder(errImageRes)//占位
                    .error(errImageRes)//加载失败时显示
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(imagePath)
                    .placeholder(errImageRes)//占位
                    .error(errImageRes)//加载失败时显示
                    .into(imageView);
        }
    }

    public void setBannerCover(Context context, ImageView imageView, String imagePath, int imageType) {
        // Only imageType 1 selects default_banner_cover_v; every other value, including 0, uses
        // default_banner_cover_h.
        if (imageType == 1) {
            setCover(context, imageView, imagePath, R.mipmap.default_banner_cover_v);
        } else {
            setCover(context, imageView, imagePath, R.mipmap.default_banner_cover_h);
        }
    }


    public void setGameCover(Context context, ImageView imageView, String imagePath) {
        setCover(context, imageView, imagePath, R.mipmap.default_game_cover);
    }

    //安装权限
    private void requestInstallPermission(Context context, DialogCallback callBack) {
        // On a full grant, records the SP flag that 征询安装权限 checks and reports 0. A partial grant
        // reports 2 and a denial reports 3, each followed by a no-permission toast.
        XXPermissions.with(context)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            SP.get().putBoolean("安装权限——授予", true);
                            callBack.onResult(0);
                        } else {
                            callBack.onResult(2);
                            Toast.showToast(R.string.没有权限);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        callBack.onResult(3);
                        Toast.showToast(R.string.没有权限);
                    }
                });
    }

    //存储权限
    private void requestStoragePermission(Context context, DialogCallback callBack) {
        // Follows the same flow as the install request with its own SP flag, but shows no toast on
        // refusal.
        XXPermissions.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            SP.get().putBoolean("读写权限——授予", true);
                            callBack.onResult(0);
                        } else {
                            callBack.onResult(2);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        callBack.onResult(3);
                    }
                });
    }

    /**
     * Once a grant is recorded, the system request is made directly. Otherwise a
     * PermissionCheckDialog explains the need first, and only option 0 goes on to the request. Any
     * other option reports 2 with a toast.
     */
    public void 征询安装权限(Context context, DialogCallback callBack) {
        if (SP.get().getBoolean("安装权限——授予", false)) {
            requestInstallPermission(context, callBack);
        } else {
            PermissionCheckDialog checkDialog = new PermissionCheckDialog(context, "申请安装权限", "安装应用，需要授予“456游戏”安装权限。");
            checkDialog.setDialogCallBack(option -> {
                checkDialog.dismiss();
                if (option == 0) {
                    requestInstallPermission(context, callBack);
                } else {
                    callBack.onResult(2);
                    Toast.showToast(R.string.没有权限);
                }
            });
            checkDialog.show();
        }
    }



    /**
     * With no recorded grant, the explanation dialog appears only on Android 11 (API R) and later;
     * older versions go straight to the request. Declining the dialog reports 2 without a toast.
     */
    public void 征询读写权限(Context context, DialogCallback callBack) {
        if (SP.get().getBoolean("读写权限——授予", false)) {
            requestStoragePermission(context, callBack);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PermissionCheckDialog checkDialog = new PermissionCheckDialog(context, "申请读写权限", "允许“456游戏”访问您设备上的照片、媒体内容和文件吗？");
                checkDialog.setDialogCallBack(option -> {
                    checkDialog.dismiss();
                    if (option == 0) {
                        requestStoragePermission(context, callBack);
                    } else {
                        callBack.onResult(2);
                    }
                });
                checkDialog.show();
            } else {
                requestStoragePermission(context, callBack);
            }
        }
    }
}
