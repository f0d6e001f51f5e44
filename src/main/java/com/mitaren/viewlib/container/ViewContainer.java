/*
 * A plain View whose background is a GradientDrawable built by its own Container from the
 * ContainerLayout attributes at inflation. Setters forward to the Container, edit the drawable in
 * place and return this for chaining; load() sets the drawable as the background again.
 */
package com.mitaren.viewlib.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.mitaren.viewlib.R;

public class ViewContainer extends View {
    Container container;

    @SuppressLint("CustomViewStyleable")
    public ViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new Container();
        // init reads the TypedArray and recycles it.
        container.init(attrs, context.obtainStyledAttributes(attrs, R.styleable.ContainerLayout));
        container.load(this);
    }

    public void load(){
        container.load(this);
    }

    public ViewContainer setBorder(int width, @NonNull String color) {
        container.setBorder(width,color);
        return this;
    }

    public ViewContainer setColor(@NonNull String color) {
        container.setColor(color);
        return this;
    }

    public ViewContainer setCorner(int radius) {
        container.setCorner(radius);
        return this;
    }

    public ViewContainer setGo(Container.ContainerGo go) {
        container.setGo(go);
        return this;
    }

    public ViewContainer setColor(@NonNull String startColor, @NonNull String endColor) {
        container.setColor(startColor,endColor);
        return this;
    }

    /**
     * The order is top-left, bottom-left, top-right, bottom-right; all four at zero or below
     * change nothing.
     */
    public ViewContainer setCorner(float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius) {
        container.setCorner(topLeftRadius,bottomLeftRadius,topRightRadius,bottomRightRadius);
        return this;
    }

    public ViewContainer setColor(@NonNull String startColor, @NonNull String centerColor, @NonNull String endColor) {
        container.setColor(startColor,centerColor,endColor);
        return this;
    }
}
