/*
 * Builds a GradientDrawable from a view's XML attributes and sets it as that view's background.
 * init reads android:background and the ContainerLayout attributes (corner radii, border, gradient
 * direction and colors) and recycles the TypedArray. It then creates the drawable and configures
 * it with the same setters the view wrappers expose; load assigns it to a view. Each setter
 * catches and prints its own exceptions instead of throwing, so a bad color string leaves that
 * part of the drawable unchanged, and returns this for chaining.
 */
package com.mitaren.viewlib.container;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.mitaren.viewlib.R;

/**
 * One instance owns one drawable; each view wrapper creates its own and calls init from its
 * constructor before load.
 */
public class Container{

    /**
     * Null until init runs; every setter edits this object in place.
     */
    protected GradientDrawable drawable;

    /**
     * Expects the inflation AttributeSet plus a TypedArray obtained for ContainerLayout, and
     * recycles that array, so the caller must not read it afterwards.
     */
    protected void init(AttributeSet attrs,TypedArray typedArray){
        float topLeftRadius = 0;
        float bottomLeftRadius = 0;
        float topRightRadius = 0;
        float bottomRightRadius = 0;

        int cornerRadius = 0;

        int borderWidth = 0;
        String borderColor = "";
        String backgroundColor = "";
        ContainerGo go = ContainerGo.LEFT_RIGHT;
        String startColor = "";
        String centerColor = "";
        String endColor = "";
        try {
            // This is the raw XML text, so only a literal color such as "#FF0000" parses later; an
            // absent attribute gives null, and its parse failure is caught in setColor. The white
            // default applies only when this call itself throws, for example with null attrs.
            backgroundColor = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background");
        } catch (Exception e) {
            e.printStackTrace();
            backgroundColor = "#FFFFFFFF";
        }
        // the border falls back to the background color if its own color can't be read
        borderColor = backgroundColor;
        // An exception anywhere in this block skips the remaining reads, which keep their
        // defaults.
        try {
            topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ContainerLayout_c_corner_radius_left_top, 0);

            bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.ContainerLayout_c_corner_radius_left_bottom, 0);

            topRightRadius = typedArray.getDimensionPixelSize(R.styleable.ContainerLayout_c_corner_radius_right_top, 0);

            bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.ContainerLayout_c_corner_radius_right_bottom, 0);

            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ContainerLayout_c_corner_radius, 0);

            borderWidth = typedArray.getDimensionPixelSize(R.styleable.ContainerLayout_c_border_width, 0);

            // Only an explicitly set border color replaces the background-color default.
            if (typedArray.hasValue(R.styleable.ContainerLayout_c_border_color))
                borderColor = typedArray.getString(R.styleable.ContainerLayout_c_border_color);

            // The default 1 maps to TOP_BOTTOM. A value outside 1–4 makes from throw before the
            // gradient colors are read, so go stays LEFT_RIGHT and the view falls back to a solid
            // fill.
            int sce = typedArray.getInt(R.styleable.ContainerLayout_c_sce, 1);
            go = ContainerGo.from(sce);

            startColor = typedArray.getString(R.styleable.ContainerLayout_c_start_color);
            centerColor = typedArray.getString(R.styleable.ContainerLayout_c_center_color);
            endColor = typedArray.getString(R.styleable.ContainerLayout_c_end_color);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Recycled before the drawable is built; nothing below reads the array.
        typedArray.recycle();

        drawable = new GradientDrawable();

        // Per-corner radii win over the uniform radius: left_top 8 and corner_radius 16 round only
        // the top-left corner, by 8 px.
        if(topLeftRadius>0||bottomLeftRadius>0||topRightRadius>0||bottomRightRadius>0){
            setCorner(topLeftRadius,bottomLeftRadius,topRightRadius,bottomRightRadius);
        }else if(cornerRadius>0){
            setCorner(cornerRadius);
        }

        // A zero width, the default, draws no stroke.
        setBorder(borderWidth,borderColor);

        // A gradient needs both start and end; with start "#FF0000" and no end the solid
        // background color is used and center is ignored.
        if(TextUtils.isEmpty(startColor)||TextUtils.isEmpty(endColor)){
            setColor(backgroundColor);
        }else{
            if(TextUtils.isEmpty(centerColor)){
                setColor(startColor,endColor);
            }else{
                setColor(startColor,centerColor,endColor);
            }
            // Orientation is set only on the gradient path, after the colors.
            setGo(go);
        }
    }
    protected void load(View view){
        // Setters change this same drawable afterwards; the wrappers' load() assigns it to the
        // view again.
        view.setBackground(drawable);
    }

    /**
     * Width is in pixels; zero or less is ignored, so this cannot remove an existing stroke.
     */
    protected Container setBorder(int width,@NonNull String color){
        if (width>0){
            try {
                drawable.setStroke(width, Color.parseColor(color));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return this;
    }

    protected Container setColor(@NonNull String color){
        try {
            drawable.setColor(Color.parseColor(color));
        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Zero or less is ignored, so this cannot reset rounded corners.
     */
    protected Container setCorner(int corner){
        if (corner>0){
            try {
                drawable.setCornerRadius(corner);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * Switches the drawable to a linear gradient. Any value not matched below, TOP_BOTTOM or null,
     * falls through to TOP_BOTTOM.
     */
    protected Container setGo(ContainerGo go) {
        try {
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            if (go == ContainerGo.LEFT_RIGHT) {
                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }else if(go == ContainerGo.TL_BR){
                drawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            }else if(go == ContainerGo.BL_TR){
                drawable.setOrientation(GradientDrawable.Orientation.BL_TR);
            }else {
                drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Both strings are parsed before setColors, so one bad value leaves the previous colors in
     * place.
     */
    protected Container setColor(@NonNull String startColor,@NonNull String endColor){
        try {
            int colors[] = new int[2];
            colors[0] = Color.parseColor(startColor);
            colors[1] = Color.parseColor(endColor);
            drawable.setColors(colors);
        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Parameters run top-left, bottom-left, top-right, bottom-right, but setCornerRadii wants x/y
     * pairs clockwise from top-left, hence the reordering below. All four at zero or below change
     * nothing.
     */
    protected Container setCorner(float topLeftRadius,float bottomLeftRadius,float topRightRadius,float bottomRightRadius){
        if (topLeftRadius>0||bottomLeftRadius>0||topRightRadius>0||bottomRightRadius>0){
            try {
                float radius[] = new float[8];
                radius[0] = radius[1] = topLeftRadius;
                radius[2] = radius[3] = topRightRadius;
                radius[4] = radius[5] = bottomRightRadius;
                radius[6] = radius[7] = bottomLeftRadius;

                drawable.setCornerRadii(radius);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * As the two-color form, with the center color placed between start and end.
     */
    protected Container setColor(@NonNull String startColor,@NonNull String centerColor,@NonNull String endColor){
        try {
            int colors[] = new int[3];
            colors[0] = Color.parseColor(startColor);
            colors[1] = Color.parseColor(centerColor);
            colors[2] = Color.parseColor(endColor);
            drawable.setColors(colors);
        }catch (Exception e){
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Each constant carries the integer code read from the c_sce attribute.
     */
    public enum ContainerGo {
        TOP_BOTTOM(1),
        LEFT_RIGHT(2),
        TL_BR(3),
        BL_TR(4);

        int go;

        ContainerGo(int go) {
            this.go = go;
        }

        /**
         * Linear search over the four constants; an unknown code throws IllegalArgumentException,
         * which init catches.
         */
        public static ContainerGo from(int value) {
            for (ContainerGo containerGo:values()) {
                if (containerGo.go == value) {
                    return containerGo;
                }
            }
            throw new IllegalArgumentException();
        }
    }
}
