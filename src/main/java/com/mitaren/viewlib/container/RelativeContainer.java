/*
 * A RelativeLayout whose background is a GradientDrawable that a dedicated Container builds from
 * the ContainerLayout attributes during inflation. Each setter passes its arguments to that
 * Container, which edits the drawable in place, and returns this so calls chain; load() applies
 * the drawable to the background again.
 */
package com.mitaren.viewlib.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mitaren.viewlib.R;

public class RelativeContainer extends RelativeLayout {
    Container container;

    @SuppressLint("CustomViewStyleable")
    public RelativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new Container();
        // The TypedArray is read and recycled inside init, so it is not kept here.
        container.init(attrs, context.obtainStyledAttributes(attrs, R.styleable.ContainerLayout));
        container.load(this);
    }

    public void load(){
        container.load(this);
    }

    /**
     * Width is in pixels; zero or less adds no stroke and keeps any existing one.
     */
    public RelativeContainer setBorder(int width, @NonNull String color) {
        container.setBorder(width,color);
        return this;
    }

    public RelativeContainer setColor(@NonNull String color) {
        container.setColor(color);
        return this;
    }

    public RelativeContainer setCorner(int radius) {
        container.setCorner(radius);
        return this;
    }

    public RelativeContainer setGo(Container.ContainerGo go) {
        container.setGo(go);
        return this;
    }

    public RelativeContainer setColor(@NonNull String startColor, @NonNull String endColor) {
        container.setColor(startColor,endColor);
        return this;
    }

    public RelativeContainer setCorner(float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius) {
        container.setCorner(topLeftRadius,bottomLeftRadius,topRightRadius,bottomRightRadius);
        return this;
    }

    public RelativeContainer setColor(@NonNull String startColor, @NonNull String centerColor, @NonNull String endColor) {
        container.setColor(startColor,centerColor,endColor);
        return this;
    }
}
