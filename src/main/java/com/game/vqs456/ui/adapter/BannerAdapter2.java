/*
 * Supplies ViewPager pages that each show one banner image from a list of URLs, and reuses page
 * views that have been removed. destroyItem puts a removed page on recycledViews, and
 * instantiateItem takes the first queued view back, reading its holder from a view tag so nothing
 * is inflated again; a new page is inflated only when the queue is empty. getCount reads urls, so
 * setImages has to run before the pager asks for pages. Clicks go to itemClickListener with the
 * page position and its URL.
 */
package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.R;
import com.game.vqs456.databinding.ItemImgBinding;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.baseLib.OnItemClickListener;

import java.util.LinkedList;
import java.util.List;

public class BannerAdapter2 extends androidx.viewpager.widget.PagerAdapter {

    private final Context context;
    private List<String> urls;
    public OnItemClickListener<String> itemClickListener;
    private int imageType;

    /**
     * Pages removed by destroyItem wait here in order, and instantiateItem takes from the front,
     * so a queued view is always reused before a new one is inflated.
     */
    private final LinkedList<View> recycledViews;

    public BannerAdapter2(Context context) {
        this.context = context;
        recycledViews = new LinkedList<>();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    /**
     * Every page is made again after setImages, so none keeps an image of the old list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so the key and the view
        // are the same reference.
        return view == object;
    }

    // 将指定页去除
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);// 移除页面
        recycledViews.add(itemView);// 新增一个待复用的view
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v;
        BannerHolder banner;
        if (recycledViews.size() == 0) {
            ItemImgBinding binding = ItemImgBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            v = binding.getRoot();
            banner = new BannerHolder(binding);
            // The holder is stored on the view under a tag id, so a recycled view can hand back
            // its binding without being inflated again.
            v.setTag(R.id.img_item_view, banner);
        } else {
            v = recycledViews.removeFirst();
            banner = (BannerHolder) v.getTag(R.id.img_item_view);
        }

        // Records which position this view now shows; a reused view would otherwise keep the tag
        // from its last page.
        v.setTag(R.id.img_item_pos, position);
        VqsUtils.get().setBannerCover(context, banner.binding.imageIv, urls.get(position), imageType);
        // The listener is set again on every instantiation and captures this position, so a reused
        // view reports its new page, not its old one.
        banner.itemView.setOnClickListener(view -> onItemClicked(position, view));

        container.addView(v);
        return v;
    }

    private void onItemClicked(int pos, View ignore) {
        itemClickListener.onItemClick(pos, urls.get(pos));
    }

    public void setImages(int imageType, List<String> urls) {
        this.imageType = imageType;
        this.urls = urls;
        // Because getItemPosition returns POSITION_NONE, this makes the pager destroy and rebuild
        // every page from the new list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Used here only as a tag payload that keeps the binding together with its root view.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        ItemImgBinding binding;

        BannerHolder(@NonNull ItemImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
