/*
 * Base for game list rows: it inflates a view binding of type T into itself and keeps it in
 * mBinding.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class GameBaseItem<T> extends FrameLayout {
    protected Context mContext;
    protected T mBinding;

    protected GameBaseItem(Context context) {
        this(context, null);
    }

    protected GameBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // inflate runs from this constructor, before subclass fields are initialised, so a
        // subclass's inflate must not use its own fields.
        mBinding = inflate(LayoutInflater.from(context), this);
    }

    protected abstract T inflate(LayoutInflater inflater, ViewGroup parent);
}
