/*
 * A FrameLayout that inflates a swipe-refresh widget around a scroll view holding a RecyclerView,
 * plus a footer with a loading image and text. Call init列表 or init网格 first, because
 * addOnScrollListener's callbacks and scrollToPosition use manager, which stays null until then.
 * Pull-to-refresh goes to the listener's onRefresh, and reaching the bottom of the scroll view
 * calls onLoadMore with the current item count. loadFooter and overFooter switch the footer
 * between its loading and finished looks, and hideFooter removes it.
 */
package com.mitaren.viewlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitaren.viewlib.ViewLib;
import com.mitaren.viewlib.databinding.LayoutDataListBinding;
import com.mitaren.viewlib.decoration.SpaceItemDecoration;

public class DataList extends FrameLayout {
    Context context;
    LinearLayoutManager manager;
    /**
     * Set once in initView. Every other method reaches the child views through it.
     */
    LayoutDataListBinding mBinding;

    public DataList(@NonNull final Context context) {
        this(context, null);
    }

    public DataList(@NonNull final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(@NonNull final Context context) {
        mBinding = LayoutDataListBinding.inflate(LayoutInflater.from(context), this);
        // ViewLib.color is passed to getColor, so it must be a color resource id. The footer then
        // starts hidden and the spinner starts off.
        setColorSchemeColors(context.getColor(ViewLib.color));
        hideFooter();
        setRefreshing(false);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        // Each call replaces the refresh listener. The scroll listeners below are added on top of
        // earlier ones, so calling this twice makes onLoadMore fire twice.
        mBinding.refresh.setOnRefreshListener(listener::onRefresh);
        mBinding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                manager.findLastVisibleItemPosition();
                manager.getItemCount();
            }
        });
        // Load-more is detected on the outer scroll view, not on the RecyclerView. It fires on
        // every scroll change while the first child's bottom is within view, so it can repeat
        // while resting at the bottom. For example, a content bottom of 2000 with height 800 and
        // scrollY 1200 fires.
        mBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View contentView = mBinding.scrollView.getChildAt(0);
            if (contentView.getBottom() <= (mBinding.scrollView.getHeight() + mBinding.scrollView.getScrollY())) {
                listener.onLoadMore(manager.getItemCount());
            }
        });
    }

    public void hideFooter() {
        mBinding.footerLay.setVisibility(View.GONE);
    }

    public void initFooter(int gif) {
        // A value of 0 means no image. Any other value is a resource id that Glide loads into the
        // loading image.
        if (gif != 0) {
            Glide.with(context).load(gif).into(mBinding.loadingIv);
        }
    }

    public void init列表(int orientation, int space) {
        manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        // A space of 0 or less adds no decoration. Each call adds another decoration on top of
        // earlier ones.
        if (space > 0) {
            mBinding.list.addItemDecoration(new SpaceItemDecoration(space, 0));
        }
        mBinding.list.setLayoutManager(manager);
    }

    public void init网格(int orientation, int spanCount, int space) {
        // GridLayoutManager extends LinearLayoutManager, so the same field serves both layouts.
        manager = new GridLayoutManager(context, spanCount);
        manager.setOrientation(orientation);
        if (space > 0) {
            mBinding.list.addItemDecoration(new SpaceItemDecoration(space, 1));
        }
        mBinding.list.setLayoutManager(manager);
    }

    public void loadFooter(int tv, int color) {
        setFooter(tv, color);
        // The loading look shows the image. overFooter below keeps the text but hides the image.
        mBinding.loadingIv.setVisibility(View.VISIBLE);
        mBinding.footerLay.setVisibility(View.VISIBLE);
    }

    public void overFooter(int tv, int color) {
        setFooter(tv, color);
        mBinding.loadingIv.setVisibility(View.GONE);
        mBinding.footerLay.setVisibility(View.VISIBLE);
    }

    public void scrollToPosition(int position) {
        // Only finds an item view that is currently laid out. Otherwise it returns null and
        // nothing scrolls. The outer scroll view moves to the child's top, which is measured
        // inside the list.
        View childAt = manager.findViewByPosition(position);
        if (childAt == null) {
            return;
        }
        mBinding.scrollView.smoothScrollTo(0, childAt.getTop());
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        mBinding.list.setAdapter(adapter);
    }

    public void setColorSchemeColors(@ColorInt int... colors) {
        mBinding.refresh.setColorSchemeColors(colors);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the refresh gesture is switched. The frame's own enabled flag is left as it was.
        mBinding.refresh.setEnabled(enabled);
    }

    public void setFooter(int tv, int color) {
        // A zero argument is skipped, so the earlier text or color stays. tv is a string resource
        // id.
        if (tv != 0) {
            mBinding.loadingTv.setText(tv);
        }
        if (color != 0) {
            mBinding.loadingTv.setTextColor(color);
        }
    }

    public void setProgressViewOffset(boolean scale, int start, int end) {
        mBinding.refresh.setProgressViewOffset(true, 25, 120);
    }

    public void setRefreshing(boolean refreshing) {
        mBinding.refresh.setRefreshing(refreshing);
    }

    public interface OnScrollListener {
        void onRefresh();

        void onLoadMore(int count);
    }
}
