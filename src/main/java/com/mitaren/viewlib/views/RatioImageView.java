/*
 * An ImageView that, when it holds a drawable, takes the width from the spec size and computes the
 * height from the drawable's intrinsic aspect ratio, ignoring the height spec.
 */
package com.mitaren.viewlib.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RatioImageView extends ImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // With a width of 300 and a drawable of 400x200, ceil(300 * 200 / 400) gives 150. The
            // math is done in float before rounding up.
            int height = (int) Math.ceil(((float) width) * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            // Without a drawable, the default ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
