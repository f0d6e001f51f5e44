/*
 * Gives subclasses a ready view binding and a single setup hook: a subclass supplies only inflate
 * and initViews, and this class calls them at the matching points of the fragment lifecycle. It
 * also answers the back-press listener with false, so a subclass that wants to handle back must
 * override onBackPressed.
 */
package com.mitaren.baseLib;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment基础封装
 */
@SuppressWarnings("all")
public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements OnFragmentBackListener {
    /**
     * mContext is set on attach; mBinding from inflate when the view is created, and initViews runs
     * right after.
     */
    protected Context mContext;
    protected T mBinding;

    public abstract T inflate(LayoutInflater inflater);

    public abstract void initViews();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Runs before initViews, so initViews can use mBinding; the field is never cleared, so it
        // keeps the old binding after the view is destroyed until the next onCreateView replaces
        // it.
        mBinding = inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public boolean onBackPressed() {
        // The default is false; a subclass overrides this to report that it handled the back press
        // itself.
        return false;
    }
}
