/*
 * A three-tab bar in which each tab is a container holding a radio button and a text label.
 * Tapping a container checks its button, and the button's checked listener then unchecks the other
 * two, recolors all labels and reports onCheck. Taps that arrive within 500 ms of the previous one
 * also report onDoubleClick. Both listeners call the callback without a null check, so setListener
 * must run before the first tap or check.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.game.vqs456.databinding.LayoutHomeTabBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeTabLayout extends LinearLayout {
    LayoutHomeTabBinding mBinding;
    CallBack callback;
    /**
     * Time of the last container tap, shared by all three tabs, so taps on two different tabs 300
     * ms apart also pass the 500 ms test.
     */
    long lastClickTime;

    public HomeTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initCheck(LinearLayout lay, int i, List<RadioButton> radioButtons, List<TextView> textViews) {
        lay.setOnClickListener(v -> {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                callback.onDoubleClick(i);
            }
            // Checking a button that is already checked does not fire its checked listener, so a
            // repeat tap on the current tab only reaches the click branch above.
            radioButtons.get(i).setChecked(true);
            textViews.get(i).setTextColor(Color.parseColor("#FF39CF73"));
            // Recorded after the check, so the checked listener sees the tap before this one.
            lastClickTime = System.currentTimeMillis();
        });
        radioButtons.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                callback.onDoubleClick(i);
            }
            // Buttons unchecked by the loop below re-enter this listener with isChecked false and
            // skip this block.
            if (isChecked) {
                callback.onCheck(i);
                for (RadioButton radioButton : radioButtons) {
                    if (radioButton != radioButtons.get(i)) {
                        radioButton.setChecked(false);
                    }
                }
                for (TextView textView : textViews) {
                    if (textView != textViews.get(i)) {
                        textView.setTextColor(Color.parseColor("#FF888888"));
                    } else {
                        textView.setTextColor(Color.parseColor("#FF39CF73"));
                    }
                }
            }
        });
    }

    private void initView(Context context) {
        mBinding = LayoutHomeTabBinding.inflate(LayoutInflater.from(context), this);
        List<RadioButton> radioButtons = new ArrayList<>();
        radioButtons.add(mBinding.bar1);
        radioButtons.add(mBinding.bar2);
        radioButtons.add(mBinding.bar3);
        List<TextView> textViews = new ArrayList<>();
        textViews.add(mBinding.tv1);
        textViews.add(mBinding.tv2);
        textViews.add(mBinding.tv3);
        initCheck(mBinding.lay1, 0, radioButtons, textViews);
        initCheck(mBinding.lay2, 1, radioButtons, textViews);
        initCheck(mBinding.lay3, 2, radioButtons, textViews);
    }

    /**
     * 0 and 1 pick the first two tabs and any other value picks the third. The checked listener
     * then runs as it does for a tap, and an exception from it, such as one from a missing
     * callback, is caught and printed.
     */
    public void check(int type) {
        try {
            if (type == 0) {
                mBinding.bar1.setChecked(true);
            } else if (type == 1) {
                mBinding.bar2.setChecked(true);
            } else {
                mBinding.bar3.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(CallBack callback) {
        this.callback = callback;
    }

    public interface CallBack {
        void onCheck(int index);

        void onDoubleClick(int index);
    }
}
