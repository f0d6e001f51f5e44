package com.game.vqs456.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.mitaren.utilsLib.utils.SP;

import java.util.List;

public class FeedBack {

    /**
     * Scans every installed package, comparing names exactly, and returns on the first match.
     */
    private static boolean isAvailable(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equals(packageName))
                return true;
        }
        return false;
    }

    private static String getPageId() {
        return getInfos()[1];
    }

    private static String getPageName() {
        return getInfos()[0];
    }

    /**
     * Index 0 is the page name and index 1 the page id, e.g. "name####123" gives ["name", "123"];
     * a stored value without "####" yields one element, so getPageId throws and toThird falls back
     * to toBrowser.
     */
    private static String[] getInfos() {
        String infos = SP.get().getString("FB_客服_地址信息");
        if (infos.isEmpty())
            infos = "ExamplePage-100000000000000####100000000000000";
        return infos.split("####");
    }

    private static String getBrowserUrl() {
        return "https://www.facebook.com/" + getPageName() + "/?modal=admin_todo_tour";
    }

    private static void toApp(Context context, int type) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (type == 0) {
            int versionCode = context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode > 3002850) {
                intent.setData(Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/" + getPageName()));
            } else {
                intent.setData(Uri.parse("fb://page/" + getPageId()));
            }
        } else if (type == 1) {
            intent.setData(Uri.parse("fb://page/" + getPageId()));
        }
        context.startActivity(intent);
    }

    private static void toBrowser(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getBrowserUrl()));
        // Opens the web page when any activity can view the site's https URL; otherwise tries the
        // market link, and shows a toast when neither branch applies.
        if ((context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com")), 0)).size() > 0) {
            context.startActivity(intent);//打开浏览器
        } else if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.setData(Uri.parse("market://details?id=com.facebook.katana"));
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "You don't have an app market installed, not even a browser!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param context context
     * @param type    0: 按 Facebook 版本选择链接  1: 页面 ID 链接
     */
    public static void toThird(Context context, int type) {
        try {
            if (isAvailable(context, "com.facebook.katana")) //检查Facebook应用是否已安装
                toApp(context, type);
            else
                toBrowser(context);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                toBrowser(context);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }
}
