// Stand-in for the NotchFit library (com.wcl.notchfit), which no package registry here serves.
// Only what com.mitaren.utilsLib.utils.ViewUtil calls.
package com.wcl.notchfit;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;

public class NotchFit {

    /**
     * Lets the window draw into the cutout area (API 28+), or stops it.
     */
    public static void applyNotch(Activity activity, boolean apply) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = apply
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * Reports, once the window is attached, the display cutout's top inset from its window insets,
     * or 0 when it has none.
     */
    public static void fit(Activity activity, NotchScreenType type, OnNotchCallBack callBack) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            int height = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets insets = decor.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout != null) height = cutout.getSafeInsetTop();
            }
            callBack.onNotchReady(new NotchProperty(height));
        });
    }
}
