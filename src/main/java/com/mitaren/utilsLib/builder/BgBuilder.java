/*
 * Builds a GradientDrawable background step by step. The Builder starts with a rectangle, each
 * setter changes that one drawable and returns the builder for chaining, and build puts the
 * drawable on a view. Sizes are converted from dp through Screen. Colors are strings parsed by
 * Color.parseColor, which throws on a string it cannot read. Because build reuses the same
 * drawable, calling it for two views gives both views the same object.
 */
package com.mitaren.utilsLib.builder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.mitaren.utilsLib.utils.Screen;

/**
 * 形状创建,所有尺寸单位全部为 dp
 */
public class BgBuilder {
    public static class Builder {
        private final GradientDrawable drawable;

        public Builder() {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
        }

        public void build(View view) {
            view.setBackground(drawable);
        }

        public BgBuilder.Builder setColor(String color) {
            drawable.setColor(Color.parseColor(color));
            return this;
        }

        public BgBuilder.Builder setRadius(int radius) {
            // Sets all four corners to one radius.
            drawable.setCornerRadius(Screen.get().dpToPx(radius));
            return this;
        }

        public BgBuilder.Builder setShape(int shape) {
            drawable.setShape(shape);
            return this;
        }

        public BgBuilder.Builder setStroke(float dp, String color) {
            // Stroke width is rounded to whole pixels through dpToPxInt.
            drawable.setStroke(Screen.get().dpToPxInt(dp), Color.parseColor(color));
            return this;
        }

        public BgBuilder.Builder setRadius(float topLeft, float topRight, float bottomRight,
                                           float bottomLeft) {
            // Each corner appears twice because setCornerRadii takes an x and a y radius per
            // corner, in the order top-left, top-right, bottom-right, bottom-left; for example,
            // (4, 4, 0, 0) rounds only the top corners.
            float[] radius = new float[]{Screen.get().dpToPx(topLeft), Screen.get().dpToPx(topLeft),
                    Screen.get().dpToPx(topRight), Screen.get().dpToPx(topRight),
                    Screen.get().dpToPx(bottomRight), Screen.get().dpToPx(bottomRight),
                    Screen.get().dpToPx(bottomLeft), Screen.get().dpToPx(bottomLeft)};
            drawable.setCornerRadii(radius);
            return this;
        }

        public BgBuilder.Builder setColors(
                GradientDrawable.Orientation orientation, String startColor, String endColor) {
            drawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setOrientation(orientation);
            return this;
        }

        public BgBuilder.Builder setColors(
                GradientDrawable.Orientation orientation, String startColor, String centerColor, String endColor) {
            drawable.setColors(
                    new int[]{Color.parseColor(startColor), Color.parseColor(centerColor), Color.parseColor(endColor)});
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setOrientation(orientation);
            return this;
        }
    }
}
