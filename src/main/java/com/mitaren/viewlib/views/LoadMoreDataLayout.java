/*
 * A RelativeLayout that inflates a loading row with text and an image, and starts the
 * load_more_animation on the image as soon as it is built. hideLoading makes the view GONE so it
 * frees its space, overLoading makes it INVISIBLE so it keeps its space, and showLoading makes it
 * visible again. None of these stop the animation.
 */
package com.mitaren.viewlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.mitaren.viewlib.R;
import com.mitaren.viewlib.databinding.LayoutLoadMoreDataBinding;

public class LoadMoreDataLayout extends RelativeLayout {
    Animation animation;
    LayoutLoadMoreDataBinding mBinding;

    public LoadMoreDataLayout(Context context) {
        this(context, null);
    }

    public LoadMoreDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Sets the text and the image resource. It is private, so only this class can change them.
     */
    private void init(String tv, int img) {
        mBinding.loadingTv.setText(tv);
        mBinding.loadingIv.setImageResource(img);
    }

    private void initView(Context context) {
        mBinding = LayoutLoadMoreDataBinding.inflate(LayoutInflater.from(context), this);
        // Started once at construction. Whether it repeats is set by the animation resource.
        animation = AnimationUtils.loadAnimation(context, R.anim.load_more_animation);
        mBinding.loadingIv.startAnimation(animation);
    }

    public void hideLoading() {
        setVisibility(GONE);
    }

    public void overLoading() {
        setVisibility(INVISIBLE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
    }
}
