/*
 * Binds the adapter_gift layout: a FrameLayout root and four required TextViews found by bind in
 * the order content_tv, count_tv, name_tv, status_tv. Both inflate overloads inflate the layout
 * without the inflater attaching it, attach by addView only when asked, and then bind. A missing
 * id yields a NullPointerException naming the first one absent.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterGiftBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView statusTv;

    /**
     * All four views are TextViews, so swapped constructor arguments would compile. bind passes
     * them in field order.
     */
    private AdapterGiftBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv,
                               @NonNull TextView countTv, @NonNull TextView nameTv,
                               @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.statusTv = statusTv;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    public static @NonNull AdapterGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull AdapterGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_gift, parent, false);
        // Only reached with attachToParent true, where a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull AdapterGiftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.count_tv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            // name_tv and status_tv are also looked up by the coupon binding. Each bind searches
            // only the tree it is given, so the shared ids do not clash.
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            return new AdapterGiftBinding((FrameLayout) rootView, contentTv, countTv, nameTv,
                    statusTv);
        }
        // Reached only after a break. The message names the first missing id, for example count_tv
        // when content_tv was found but count_tv was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
