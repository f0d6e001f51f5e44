/*
 * Shrinks and fades ViewPager pages by their offset from the center. Pages fully off-screen, with
 * |position| > 1, get MIN_SCALE and full alpha. Pages in between are scaled by 1 minus their
 * offset and faded by twice that offset, with the offset clamped so the scale never drops below
 * MIN_SCALE.
 */
package com.game.vqs456.views;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    public static float MIN_SCALE = 0.96428573f;
    private static final float MIN_ALPHA = 1.0f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position > 1) {
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else {
            if (position < 0) {
                // Clamps the offset to about 0.0357: position -0.5 becomes -0.0357, giving scale
                // 0.964 and alpha 1 - 0.0714 = 0.929.
                if (position < MIN_SCALE - 1) {
                    position = MIN_SCALE - 1;
                }
                view.setAlpha(1 + 2 * (position));
                view.setScaleY(1 + position);
                view.setScaleX(1 + position);
            } else {
                if (position > 1.0f - MIN_SCALE) {
                    position = 1.0f - MIN_SCALE;
                }
                view.setAlpha(1 - 2 * (position));
                view.setScaleY(1 - position);
                view.setScaleX(1 - position);
            }
        }
    }

}
