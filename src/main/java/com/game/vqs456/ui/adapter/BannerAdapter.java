/*
 * Feeds a ViewPager banner. setData swaps the list and redraws. instantiateItem inflates a new
 * banner view for each page and loads its image from GameBean.focus_thumb, or from the item's
 * string form. It also adds a click handler that reports the real list index. destroyItem removes
 * that view, and isViewFromObject matches because the root view itself is the page key.
 */
package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ItemBannerBinding;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.baseLib.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless banner: the pager counts without end and each position shows item position % size.
 */
public class BannerAdapter<T> extends PagerAdapter {

    private final Context context;
    /**
     * Must not become null, because getCount calls isEmpty on it.
     */
    private List<T> list = new ArrayList<>();
    private int imageType;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemClickListener<T> listener;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so later changes made by the caller show after the next
     * notifyDataSetChanged.
     */
    public void setData(List<T> list, int imageType) {
        this.list = list;
        this.imageType = imageType;
        notifyDataSetChanged();
    }

    /**
     * Same as setData, under another name.
     */
    public void setImages(List<T> images, int thumbType) {
        setData(images, thumbType);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Example: 3 images give Integer.MAX_VALUE pages, and page 7 shows item 7 % 3 = 1. An
        // empty list gives 0 pages, so the modulo in instantiateItem never runs with a size of 0.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int index = position % list.size();
        T item = list.get(index);
        ItemBannerBinding binding = ItemBannerBinding.inflate(LayoutInflater.from(context), container, false);
        // Items that are not GameBean use String.valueOf, so a list of URL strings works directly.
        String url = item instanceof GameBean ? ((GameBean) item).focus_thumb : String.valueOf(item);
        VqsUtils.get().setBannerCover(context, binding.bookstoresBannerImg, url, imageType);
        binding.getRoot().setOnClickListener(v -> {
            // Reports the list index, not the unbounded pager position.
            if (listener != null) listener.onItemClick(index, item);
        });
        // The view is added to the container and returned as the page's key object, which
        // destroyItem later receives.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
