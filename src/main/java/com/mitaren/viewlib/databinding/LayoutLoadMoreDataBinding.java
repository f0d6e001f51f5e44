/*
 * Binds the load-more footer, which holds a loading image and a loading text. `inflate` puts the
 * layout's views directly into the given parent and then binds that parent. `bind` resolves the
 * two children in turn and throws if either one is absent, naming the missing ID.
 */
package com.mitaren.viewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitaren.viewlib.R;

import java.util.Objects;

/**
 * 加载更多控件
 */
public final class LayoutLoadMoreDataBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView loadingIv;

    @NonNull
    public final TextView loadingTv;

    /**
     * This is private, so instances come only from `bind`, after both lookups have succeeded.
     */
    private LayoutLoadMoreDataBinding(@NonNull View rootView, @NonNull ImageView loadingIv,
                                      @NonNull TextView loadingTv) {
        this.rootView = rootView;
        this.loadingIv = loadingIv;
        this.loadingTv = loadingTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadMoreDataBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is attached to the parent without its own root, so the parent must exist. It
        // also serves as the root that `bind` searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_load_more_data, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutLoadMoreDataBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first records its ID in `id`, so the code after the labelled block knows
            // which one failed.
            id = R.id.loading_iv;
            ImageView loadingIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingIv == null) {
                break missingId;
            }
            id = R.id.loading_tv;
            TextView loadingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingTv == null) {
                break missingId;
            }
            return new LayoutLoadMoreDataBinding(rootView, loadingIv, loadingTv);
        }
        // Only reached through a break. `id` then holds the ID that was not found, for example
        // `loading_tv` when the image was found but the text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
