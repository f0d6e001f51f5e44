/*
 * Gives typed access to the four child views of the item_game_grid layout, whose top view is a
 * RecyclerItem. Either inflate overload creates the layout, optionally adds it to a parent, and
 * passes the new view to bind. bind looks up each child by id, throws a NullPointerException
 * naming the first one it cannot find, and casts the root to RecyclerItem.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.mitaren.viewlib.decoration.RecyclerItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameGridBinding implements ViewBinding {
    @NonNull
    private final RecyclerItem rootView;
    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final TextView labelTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final LinearLayout rootLay;

    private ItemGameGridBinding(@NonNull RecyclerItem rootView, @NonNull ImageView coverIv, @NonNull TextView labelTv, @NonNull TextView nameTv, @NonNull LinearLayout rootLay) {
        this.rootView = rootView;
        this.coverIv = coverIv;
        this.labelTv = labelTv;
        this.nameTv = nameTv;
        this.rootLay = rootLay;
    }

    @Override
    @NonNull
    public RecyclerItem getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGameGridBinding bind(@NonNull View rootView) {
        int id = R.id.cover_iv;
        ImageView coverIv = ViewBindings.findChildViewById(rootView, R.id.cover_iv);
        if (coverIv != null) {
            id = R.id.label_tv;
            TextView labelTv = ViewBindings.findChildViewById(rootView, R.id.label_tv);
            if (labelTv != null) {
                id = R.id.name_tv;
                TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.name_tv);
                if (nameTv != null) {
                    id = R.id.root_lay;
                    LinearLayout rootLay = ViewBindings.findChildViewById(rootView, R.id.root_lay);
                    if (rootLay != null) {
                        // The cast runs only after all four children have been found. A root that
                        // is not a RecyclerItem therefore causes a ClassCastException here, not
                        // the missing-view error.
                        return new ItemGameGridBinding((RecyclerItem) rootView, coverIv, labelTv, nameTv, rootLay);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload creates a binding with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, and a non-null parent is still
        // used for the root's layout parameters.
        View root = inflater.inflate(R.layout.item_game_grid, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand, so a true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
