/*
 * Row holder whose item view is the binding's root; the binding stays public so adapters can reach
 * child views directly.
 */
package com.mitaren.baseLib;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public class BaseHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public T mBinding;

    public BaseHolder(@NonNull T mBinding) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
    }
}
