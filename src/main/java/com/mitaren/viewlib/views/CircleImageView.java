/*
 * Circular image view. The constructor sets centre-crop scaling and an outline provider that clips
 * drawing to the largest circle centred in the view. onDraw then strokes a border ring on top once
 * a positive width has been set. Both setters change the one shared paint and request a redraw.
 */
package com.mitaren.viewlib.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView showing its image center-cropped inside the largest centred circle, with an
 * optional border ring.
 */
@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    /**
     * This is the stroke paint for the ring, black until setBorderColor changes it.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        // The outline clips everything drawn, image and background, to the circle.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // For a 200x120 view, size is 120, left is 40 and top is 0, so a corner radius of
                // 60 turns that square into a circle.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setRoundRect(left, top, left + size, top + size, size / 2f);
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so taking the border width off the diameter keeps
            // the ring inside the clip. For a 100px view with a 4px border, the radius is 48 and
            // the ring covers 46 to 50.
            float radius = (Math.min(getWidth(), getHeight()) - borderWidth) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
        }
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        // The paint's width must equal borderWidth, because onDraw sizes the radius from that
        // field.
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }
}
