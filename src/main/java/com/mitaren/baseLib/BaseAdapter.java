/*
 * Turns a list into RecyclerView rows. Each new holder wraps a binding from the subclass's
 * inflate. Each bind looks up the item by position and installs a click handler that forwards
 * position and item to the optional OnItemClickListener. It then hands the binding and item to the
 * subclass's bind. setData swaps the list and redraws every row. Exceptions from binding and from
 * the listener are printed and swallowed, so a failing row does not stop the list.
 */
package com.mitaren.baseLib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * RecyclerView.Adapter基础封装
 *
 */
@SuppressWarnings("all")
public abstract class BaseAdapter<T extends ViewBinding, E> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected Context mContext;
    /**
     * Held by reference, not copied; null counts as zero items.
     */
    protected List<E> list;
    protected OnItemClickListener<E> listener;

    public abstract T inflate(LayoutInflater from, ViewGroup parent, boolean attachToParent);

    public abstract void onBindViewHolder(int position, T binding, E e);

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    private void onItemClick(int position, E e) {
        try {
            if (listener != null) listener.onItemClick(position, e);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<E> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<E> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        try {
            E e = list.get(position);
            holder.itemView.setOnClickListener(v -> {
                try {
                    // Skips the click when the list has since shrunk past the position captured at
                    // bind time.
                    if (list != null && position < list.size())
                        onItemClick(position, e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            });
            onBindViewHolder(position, holder.mBinding, e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new BaseHolder<>(inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
