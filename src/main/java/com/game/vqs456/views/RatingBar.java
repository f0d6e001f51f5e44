package com.game.vqs456.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars drawn in code, gold up to the value and grey after it; a fraction fills part of a
 * star. Only a clickable bar (android:clickable in the layout) takes touches: a tap or drag sets
 * the value in half-star steps.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Always between 0 and 5 once it has been set through setStar.
     */
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onPaint.setColor(Color.parseColor("#FFFFB400"));
        offPaint.setColor(Color.parseColor("#FFDDDDDD"));
    }

    /**
     * Kept between 0 and 5.
     */
    public void setStar(float star) {
        // For example, 7.2 becomes 5 and -0.5 becomes 0.
        this.star = Math.max(0F, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    private float cellWidth() {
        // The width inside the padding split into five equal cells. For example, 200px wide with
        // 10px padding on each side gives cells of 36px.
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // One star centred in the first cell; the others are the same path moved along.
        float cell = cellWidth();
        float height = h - getPaddingTop() - getPaddingBottom();
        // The outer radius is 45% of the smaller of cell width and height, so the star fits its
        // cell with a margin. The inner points sit at 40% of that radius.
        float outer = Math.min(cell, height) * 0.45F;
        float inner = outer * 0.4F;
        float cx = getPaddingLeft() + cell / 2F;
        float cy = getPaddingTop() + height / 2F;
        starPath.reset();
        // Ten points, alternating outer and inner radius, 36° apart. They start at the top (-90°)
        // and run clockwise on screen.
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? outer : inner;
            double angle = Math.PI * (i / 5.0 - 0.5);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellWidth();
        for (int i = 0; i < STAR_COUNT; i++) {
            // The share of star i to colour. For example, star 3.5 gives 1 for i 0 to 2, 0.5 for i
            // 3 and 0 for i 4.
            float fill = Math.max(0F, Math.min(1F, star - i));
            float left = getPaddingLeft() + cell * i;
            canvas.save();
            canvas.translate(cell * i, 0);
            // The grey star is drawn whole first, and the gold part is laid over it.
            canvas.drawPath(starPath, offPaint);
            canvas.restore();
            if (fill > 0) {
                canvas.save();
                // The clip is set before the translate, so it uses unshifted coordinates (left).
                // Only the path is then moved into cell i.
                canvas.clipRect(left, 0, left + cell * fill, getHeight());
                canvas.translate(cell * i, 0);
                canvas.drawPath(starPath, onPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Rounded up to the half star under the finger, so any touch gives at least half a
            // star.
            float x = event.getX() - getPaddingLeft();
            // For example, with a 40px cell, x = 50 gives ceil(2.5) / 2 = 1.5. Touches left of the
            // first cell still give 0.5, and setStar caps touches past the end at 5.
            setStar(Math.max(0.5F, (float) Math.ceil(x / cellWidth() * 2F) / 2F));
        } else if (action == MotionEvent.ACTION_UP) {
            // Click listeners are told only once the finger lifts.
            performClick();
        }
        // Consuming the whole gesture keeps MOVE and UP events coming to this view.
        return true;
    }
}
