/*
 * Works as BaseAdapter does, except that the subclass builds its own holder type and its bind also
 * receives that holder. Row creation ignores the view type and calls the one-argument
 * onCreateViewHolder. The bind hook may throw checked exceptions; they are printed and swallowed,
 * as listener failures are. setData replaces the list reference and redraws all rows, and a null
 * list shows nothing.
 */
package com.mitaren.baseLib;

import android.annotation.SuppressLint;
import android.content.Context;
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
public abstract class BaseAdapter_<TVB extends ViewBinding, TH extends BaseHolder<TVB>, E> extends RecyclerView.Adapter<TH> {
    protected Context mContext;
    protected List<E> list;
    protected OnItemClickListener<E> listener;

    public abstract TH onCreateViewHolder(@NonNull ViewGroup parent);

    /**
     * Called after the click handler is installed, with holder.mBinding passed in as binding.
     */
    public abstract void onBindViewHolder(TH holder, int position, TVB binding, E e) throws Exception;

    public BaseAdapter_(Context context) {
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
    public void onBindViewHolder(@NonNull TH holder, int position) {
        try {
            E e = list.get(position);
            holder.itemView.setOnClickListener(v -> {
                try {
                    // Position and item are captured at bind time, and a click after the list
                    // shrank below that position is ignored.
                    if (list != null && position < list.size())
                        onItemClick(position, e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            });
            onBindViewHolder(holder, position, holder.mBinding, e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @NonNull
    @Override
    public TH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same kind of holder.
        return onCreateViewHolder(parent);
    }
}
