/*
 * A TableLayout whose background is a GradientDrawable built by its own Container from the
 * ContainerLayout attributes at inflation. Setters delegate to the Container, alter that drawable
 * in place and return this for chaining; load() sets it as the background again.
 */
package com.mitaren.viewlib.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

import androidx.annotation.NonNull;

import com.mitaren.viewlib.R;

public class TableContainer extends TableLayout {
    Container container;

    @SuppressLint("CustomViewStyleable")
    public TableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new Container();
        // init reads the TypedArray and recycles it before building the drawable.
        container.init(attrs, context.obtainStyledAttributes(attrs, R.styleable.ContainerLayout));
        container.load(this);
    }

    public void load(){
        container.load(this);
    }

    public TableContainer setBorder(int width, @NonNull String color) {
        container.setBorder(width,color);
        return this;
    }

    public TableContainer setColor(@NonNull String color) {
        container.setColor(color);
        return this;
    }

    public TableContainer setCorner(int radius) {
        container.setCorner(radius);
        return this;
    }

    /**
     * Also makes the drawable a linear gradient; a null direction is treated as top to bottom.
     */
    public TableContainer setGo(Container.ContainerGo go) {
        container.setGo(go);
        return this;
    }

    public TableContainer setColor(@NonNull String startColor, @NonNull String endColor) {
        container.setColor(startColor,endColor);
        return this;
    }

    public TableContainer setCorner(float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius) {
        container.setCorner(topLeftRadius,bottomLeftRadius,topRightRadius,bottomRightRadius);
        return this;
    }

    public TableContainer setColor(@NonNull String startColor, @NonNull String centerColor, @NonNull String endColor) {
        container.setColor(startColor,centerColor,endColor);
        return this;
    }
}
