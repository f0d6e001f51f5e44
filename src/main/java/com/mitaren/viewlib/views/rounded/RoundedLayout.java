/*
 * Draws a LinearLayout whose own background is a filled rounded rectangle with an optional solid
 * border. The constructor reads size and color attributes, makes the standard view background
 * transparent and sets up two fill paints. onDraw fills the full bounds with the border color,
 * then fills the bounds inset by the border width with the background color, so the border is the
 * outer strip left showing. setBorderColor changes colors and width at runtime and requests a
 * redraw.
 */
package com.mitaren.viewlib.views.rounded;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mitaren.viewlib.R;

@SuppressLint("AppCompatCustomView")
public class RoundedLayout extends LinearLayout {
    /**
     * Inner fill, drawn second so it covers everything except the border strip.
     */
    private final Paint mPaint = new Paint();
    /**
     * Fills the whole bounds; only the part the inner fill leaves uncovered shows as border.
     */
    private final Paint mBorderPaint = new Paint();

    private final RectF mRectF = new RectF();
    private final RectF mBorderRectF = new RectF();

    private float mBorderWidth;
    private int mBorderColor;
    private float radius;

    private int mBackGroundColor;

    public RoundedLayout(Context context) {
        this(context, null);
    }

    public RoundedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Width and radius default to 0 pixels and both colors default to black when the
        // attributes are unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Rounded, defStyle, 0);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.Rounded_R_border_width, 0);
        mBorderColor = a.getColor(R.styleable.Rounded_R_border_color, Color.BLACK);
        mBackGroundColor = a.getColor(R.styleable.Rounded_R_background_color, Color.BLACK);
        int radius = a.getDimensionPixelSize(R.styleable.Rounded_R_border_radius, 0);
        // Clears the platform background so only the shapes drawn in onDraw appear behind the
        // children.
        setBackgroundColor(Color.TRANSPARENT);
        a.recycle();

        this.radius = radius;
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setTextSize(mBorderWidth);


        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackGroundColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // Rects are rebuilt from the current size on every draw, so a resize needs no extra
        // bookkeeping.
        mBorderRectF.left = 0;
        mBorderRectF.top = 0;
        mBorderRectF.right = width;
        mBorderRectF.bottom = height;

        // Example: a 100x60 view with a 4 pixel border gives an outer rect of 0,0,100,60 and an
        // inner rect of 4,4,96,56.
        mRectF.left = mBorderWidth;
        mRectF.top = mBorderWidth;
        mRectF.right = width - mBorderWidth;
        mRectF.bottom = height - mBorderWidth;

        float cornerRadius = radius;
        if (cornerRadius != 0.0f) {
            // With radius 12 and border 4, the outer shape uses 12 and the inner shape uses 8.
            if (mBorderWidth != 0.0f) {
                canvas.drawRoundRect(mBorderRectF, cornerRadius, cornerRadius, mBorderPaint);
                // the inner rect sits inside the border, so its corners are tighter
                cornerRadius -= mBorderWidth;
            }
            canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, mPaint);
        } else {
            // A zero radius uses plain rectangles with the same inset; without a border the inner
            // rect is the full bounds.
            if (mBorderWidth != 0.0f) {
                canvas.drawRect(0, 0, width, height, mBorderPaint);
            }
            canvas.drawRect(mBorderWidth, mBorderWidth, width - mBorderWidth, height - mBorderWidth, mPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Sets background color, border color and width together. Each field and paint changes only
     * when the new value differs, but invalidate always runs.
     */
    public void setBorderColor(int backGroundColor, int borderColor, int borderWidth) {

        if (borderColor != mBorderColor) {
            mBorderColor = borderColor;
            mBorderPaint.setColor(mBorderColor);
        }
        if (borderWidth != mBorderWidth) {
            mBorderWidth = borderWidth;
            mBorderPaint.setTextSize(borderWidth);
        }
        if (mBackGroundColor != backGroundColor) {
            mBackGroundColor = backGroundColor;
            mPaint.setColor(mBackGroundColor);
        }

        invalidate();
    }
}
