/*
 * Turns the resume and visibility-hint callbacks into three hooks. firstResumeVisible fires the
 * first time the fragment is both resumed and hinted visible, and resumeVisible fires on each
 * later such moment. pauseVisible fires on every pause, and when the hint turns false after a
 * resume.
 */
package com.mitaren.baseLib;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * 懒加载(继承版)
 *
 */
@SuppressWarnings("all")
public abstract class LazyFragment<T extends ViewBinding> extends BaseFragment<T> {
    private boolean isFirstVisible = true;
    /**
     * Set on the first onResume and never cleared, so every later hint change dispatches a hook.
     */
    private boolean isResumed;

    /**
     * Public, so that fragments in other files can extend this class.
     */
    public LazyFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, whether or not the fragment was hinted visible.
        pauseVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (getUserVisibleHint()) {//执行过生命周期,用getUserVisibleHint可以保证界面真的显示出来过,start()其实有些界面没有显示就调用过了,所以这个判断需要放在这里
            if (isFirstVisible) {
                isFirstVisible = false;
                firstResumeVisible();
            } else resumeVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed) {//执行过生命周期
            if (isVisibleToUser) {
                if (isFirstVisible) {
                    isFirstVisible = false;
                    firstResumeVisible();
                } else resumeVisible();
            } else pauseVisible();
        }
    }

    public abstract void firstResumeVisible();

    public abstract void resumeVisible();

    public abstract void pauseVisible();
}
