/*
 * A status overlay laid over a page. It starts hidden; loadPage shows an image with optional text
 * on a given background color, exception shows only a text message, and hide removes the overlay
 * again. The shorter overloads supply default arguments, such as -1 for the color or false for
 * showText. isShow reports whether the overlay itself is visible.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.game.vqs456.R;
import com.game.vqs456.databinding.LayoutPageStatusBinding;

public class PageStatusLayout extends RelativeLayout {
    private final Context mContext;
    private final LayoutPageStatusBinding mBinding;
    private final Animation animation;
    private boolean isLoading = false;

    public PageStatusLayout(Context context) {
        this(context, null);
    }

    public PageStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mBinding = LayoutPageStatusBinding.inflate(LayoutInflater.from(context), this);
        animation = AnimationUtils.loadAnimation(context, R.anim.load_more_animation);
        // Hidden at construction so that nothing covers the page until a state method shows it.
        hide();
    }

    public void loading() {
        loading(0);
    }

    public void loading(int color) {

    }

    public void empty() {
        empty(-1);
    }

    public void empty(int color) {

    }

    public void error(OnClickListener listener) {
        error(-1, listener);
    }

    public void error(int color, OnClickListener listener) {

    }

    public void loadPage(int color) {
        loadPage(color, false);
    }

    /**
     * tv1 is restyled here but given no text, so with showText true it displays whatever text it
     * last held, such as a message set by exception.
     */
    public void loadPage(int color, boolean showText) {
        isLoading = false;
        mBinding.tv1.setTextColor(Color.parseColor("#999999"));
        mBinding.tv1.setTextSize(15);
        mBinding.tv1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        mBinding.iv.setVisibility(View.VISIBLE);
        mBinding.loadingLay.setVisibility(View.GONE);
        if (showText)
            mBinding.tv1.setVisibility(View.VISIBLE);
        else
            mBinding.tv1.setVisibility(GONE);
        mBinding.tv2.setVisibility(View.GONE);
        mBinding.btn.setVisibility(View.GONE);
        // The color is applied to the inner lay container, not to this view.
        mBinding.lay.setBackgroundColor(color);
        this.setVisibility(View.VISIBLE);
    }

    public void exception(String s) {
        exception(-1, s);
    }

    /**
     * Shares tv1 and the same style reset with loadPage, so the text looks the same whichever of
     * the two states ran last.
     */
    public void exception(int color, String s) {
        isLoading = false;
        mBinding.tv1.setText(s);
        mBinding.tv1.setTextColor(Color.parseColor("#999999"));
        mBinding.tv1.setTextSize(15);
        mBinding.tv1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        mBinding.iv.setVisibility(View.GONE);
        mBinding.loadingLay.setVisibility(View.GONE);
        mBinding.tv1.setVisibility(View.VISIBLE);
        mBinding.tv2.setVisibility(View.GONE);
        mBinding.btn.setVisibility(View.GONE);
        mBinding.lay.setBackgroundColor(color);
        this.setVisibility(View.VISIBLE);
    }

    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Elevation is set to 0 and no state method sets it back, so states shown later keep zero
     * elevation.
     */
    public void hide() {
        setElevation(0);
        setVisibility(View.GONE);
    }

    public boolean isLoading() {
        return isLoading;
    }
}
