/*
 * A NestedScrollView that passes each vertical scroll change, scaled down, to one optional
 * listener. Set the listener with setOnAnimationScrollListener; until then, scroll changes are
 * only handled by the base class.
 */
package com.mitaren.viewlib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class AnimationNestedScrollView extends NestedScrollView {
    /**
     * Holds one listener. Setting another replaces it, and setting null stops the callbacks.
     */
    private OnAnimationScrollChangeListener listener;

    public AnimationNestedScrollView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Only the new vertical position is forwarded, multiplied by 0.65, so a scroll to 200
            // px reports 130.0. The horizontal and old positions are dropped.
            listener.onScrollChanged(t * 0.65f);
        }
    }

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    public AnimationNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float y);
    }
}
