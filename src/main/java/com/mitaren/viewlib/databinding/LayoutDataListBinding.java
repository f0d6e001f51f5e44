/*
 * Binds the views of the data-list layout: a swipe-refresh wrapper, a scroll view, a RecyclerView,
 * a footer row with a loading image and text, and another linear layout. `inflate` adds the
 * layout's views straight into the given parent and then runs `bind` on that parent, so the parent
 * itself becomes the binding's root. `bind` looks up each required child by ID in a fixed order
 * and fails on the first one it cannot find. Callers then reach the views through the public final
 * fields.
 */
package com.mitaren.viewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitaren.viewlib.R;

import java.util.Objects;

/**
 * 数据列表
 */
public final class LayoutDataListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * 下拉刷新
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final TextView loadingTv;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout footerLay;

    @NonNull
    public final ImageView loadingIv;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Only `bind` calls this, and only after every lookup has returned a non-null view, so none of
     * the fields is ever null.
     */
    private LayoutDataListBinding(@NonNull View rootView, @NonNull LinearLayout footerLay,
                                  @NonNull LinearLayout layout,
                                  @NonNull RecyclerView list, @NonNull ImageView loadingIv, @NonNull TextView loadingTv,
                                  @NonNull SwipeRefreshLayout refresh, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.footerLay = footerLay;
        this.layout = layout;
        this.list = list;
        this.loadingIv = loadingIv;
        this.loadingTv = loadingTv;
        this.refresh = refresh;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the view handed to `bind`. When the binding comes from `inflate`, that is the
        // parent ViewGroup, not a view inside the layout.
        return rootView;
    }

    @NonNull
    public static LayoutDataListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is added to the parent with no separate root view, so a parent is required.
        // Without one there would be nothing to search in `bind`.
        Objects.requireNonNull(parent, "parent");
        // Passing a non-null root attaches the inflated views to `parent` at once. That is why the
        // next line binds `parent` instead of the returned view.
        inflater.inflate(R.layout.layout_data_list, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutDataListBinding bind(@NonNull View view) {
        // Holds the ID of the current lookup, so after the labelled block exits early it still
        // names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.footer_lay;
            LinearLayout footerLay = (LinearLayout) ViewBindings.findChildViewById(view, id);
            // If the footer is missing, this `if` is skipped and control falls out of the block
            // with `id` still set to `footer_lay`. That reaches the same error as an explicit
            // break.
            if (footerLay != null) {
                id = R.id.layout;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (layout == null) {
                    break missingId;
                }
                id = R.id.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (list == null) {
                    break missingId;
                }
                id = R.id.loading_iv;
                ImageView loadingIv = (ImageView) ViewBindings.findChildViewById(view, id);
                if (loadingIv == null) {
                    break missingId;
                }
                id = R.id.loading_tv;
                TextView loadingTv = (TextView) ViewBindings.findChildViewById(view, id);
                if (loadingTv == null) {
                    break missingId;
                }
                id = R.id.refresh;
                SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                if (refresh == null) {
                    break missingId;
                }
                id = R.id.scroll_view;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                if (scrollView == null) {
                    break missingId;
                }
                // Each of the seven IDs has resolved to a view of the expected type, so the cast
                // views can be stored as they are.
                return new LayoutDataListBinding(view, footerLay, layout, list, loadingIv, loadingTv, refresh, scrollView);
            }
        }
        // The resource name makes the error readable. For example, a missing list view reports its
        // entry name instead of a bare integer ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
