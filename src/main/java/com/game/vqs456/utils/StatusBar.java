/*
 * Adjusts an Activity's status bar: drawing content under a transparent bar, switching between
 * light and dark icon styles, setting its color, and fading colors as an AppBarLayout collapses.
 * setStyle combines the pieces by first trying two vendor-specific dark-icon hooks through
 * reflection, each returning false where the hidden members are absent, then writing the standard
 * visibility flags and color. The methods share no state; order matters only because setStyle
 * replaces the whole visibility value while the other setters edit single bits.
 */
package com.game.vqs456.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBar {

    public static void 透明化状态栏(Activity act) {
        // setStatusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; the layout flags let content extend under the
        // transparent bar.
        Window window = act.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarMode(Activity act, boolean isLightMode) {
        View decor = act.getWindow().getDecorView();
        // Toggles only the light-status-bar bit, so layout flags set earlier are kept.
        int ui = decor.getSystemUiVisibility();
        if (isLightMode) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);
    }

    public static void setStyle(Activity act, String statusColor, boolean light) {
        // Both helpers catch their own exceptions and their boolean results are ignored here.
        MIUISetStatusBarLightMode(act,light);
        FlymeSetStatusBarLightMode(act, light);
        // Replaces the whole visibility value, so flags set by 透明化状态栏 such as
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN are dropped; light true gives dark icons.
        act.getWindow().getDecorView().setSystemUiVisibility(light == true ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // statusColor must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws IllegalArgumentException.
        act.getWindow().setStatusBarColor(Color.parseColor(statusColor));
    }

    public static void setStyle(Activity act, int statusColor, boolean light) {
        MIUISetStatusBarLightMode(act,light);
        FlymeSetStatusBarLightMode(act, light);
        act.getWindow().getDecorView().setSystemUiVisibility(light == true ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Here statusColor is a color resource id resolved through the Activity, not a packed ARGB
        // value.
        act.getWindow().setStatusBarColor(act.getColor(statusColor));
    }

    public static int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Only alpha is scaled, e.g. 0x80FF0000 with fraction 0.5 keeps red at 255 and gets alpha
        // (int)(128 * 0.5) = 64.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    public static void setStatusBarDarkTheme(final Activity activity, final boolean isDark) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView == null) return;
        int vis = decorView.getSystemUiVisibility();
        // isDark true sets the light-status-bar bit, which gives dark icons, the same effect as
        // setStatusBarMode with isLightMode true.
        if (isDark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Writes only when the value actually changed.
        if (decorView.getSystemUiVisibility() != vis) {
            decorView.setSystemUiVisibility(vis);
        }
    }


    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param activity 需要设置的Activity
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private static boolean FlymeSetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        if (activity.getWindow() != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static and read with a null receiver; the instance field
                // meizuFlags is read from and written back to the window's LayoutParams, and
                // setAttributes applies it.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 设置MIUI状态栏字体图标为深色
     *
     * @param activity 需要设置的Activity
     * @param isDark 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private static boolean MIUISetStatusBarLightMode(Activity activity, boolean isDark) {
        boolean result = false;
        if (activity.getWindow() != null) {
            Class<? extends Window> clazz = activity.getWindow().getClass();
            try {
                int darkModeFlag = 0;
                // Where this class or field does not exist, the exception lands in the catch below
                // and result stays false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Both calls pass the same flag as the second argument; the first is the flag to
                // turn dark icons on, or 0 to turn them off.
                if (isDark) {
                    setExtraFlags.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    setExtraFlags.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * On every offset change, colors get the given colors' alpha scaled by the offset.
     */
    public static void appBarLayoutListener(AppBarLayout appBarLayout, AppBarLayoutListener listener, int... colors) {
        if (appBarLayout != null) {
            // colors is overwritten in place on each callback, so this snapshot keeps scaling
            // based on the original alpha instead of compounding.
            int[] base = colors.clone();
            appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
                for (int i = 0; i < colors.length; i++) {
                    // f is 0 when fully expanded and 1 when fully collapsed, e.g. offset -150 with
                    // a scroll range of 300 gives 0.5, halving each base alpha.
                    float f = Math.abs(1.0f * verticalOffset) / appBarLayout1.getTotalScrollRange();
                    colors[i] = StatusBar.changeAlpha(base[i], f);
                }
                // The listener gets the same mutated array on every call, so a kept reference sees
                // later changes.
                listener.color(colors);
            });
        }
    }


    /**
     * color receives the adjusted colors in the order they were passed to appBarLayoutListener.
     */
    public interface AppBarLayoutListener {
        void color(int... colors);
    }


}
