/*
 * Binds one row of the adapter_coupon layout, turning seven required views under a FrameLayout
 * root into typed fields; two of those views are MarqueeTextView. The three-argument inflate
 * passes parent to the inflater only for layout parameters, and attaches the row by hand if asked.
 * bind then looks up the seven ids in field order. It either returns a full binding or throws a
 * NullPointerException naming the first missing id.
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
import com.game.vqs456.views.MarqueeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterCouponBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView dateLimitTv;

    @NonNull
    public final TextView descriptionTv;

    /**
     * gameLimitTv and priceTv are typed MarqueeTextView rather than TextView. The layout must use
     * that class or a subclass at game_limit_tv and price_tv, or the typed assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final MarqueeTextView gameLimitTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceLimitTv;

    @NonNull
    public final MarqueeTextView priceTv;

    @NonNull
    public final TextView statusTv;

    private AdapterCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView dateLimitTv,
                                 @NonNull TextView descriptionTv, @NonNull MarqueeTextView gameLimitTv,
                                 @NonNull TextView nameTv, @NonNull TextView priceLimitTv,
                                 @NonNull MarqueeTextView priceTv, @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.dateLimitTv = dateLimitTv;
        this.descriptionTv = descriptionTv;
        this.gameLimitTv = gameLimitTv;
        this.nameTv = nameTv;
        this.priceLimitTv = priceLimitTv;
        this.priceTv = priceTv;
        this.statusTv = statusTv;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached, and the root's parent-dependent layout attributes
     * produce no LayoutParams.
     */
    public static @NonNull AdapterCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull AdapterCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_coupon, parent, false);
        // attachToParent true requires a non-null parent; with false, the row is returned detached
        // for the caller to add.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull AdapterCouponBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.date_limit_tv;
            TextView dateLimitTv = ViewBindings.findChildViewById(rootView, id);
            if (dateLimitTv == null) {
                break missingId;
            }

            id = R.id.description_tv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            // Fetched as MarqueeTextView, so a plain TextView with this id fails here with
            // ClassCastException rather than with the missing-id message.
            id = R.id.game_limit_tv;
            MarqueeTextView gameLimitTv = ViewBindings.findChildViewById(rootView, id);
            if (gameLimitTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.price_limit_tv;
            TextView priceLimitTv = ViewBindings.findChildViewById(rootView, id);
            if (priceLimitTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            MarqueeTextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            // Built only after all seven lookups succeed. A non-FrameLayout root fails at this
            // cast with ClassCastException.
            return new AdapterCouponBinding((FrameLayout) rootView, dateLimitTv, descriptionTv,
                    gameLimitTv, nameTv, priceLimitTv, priceTv, statusTv);
        }
        // id still holds the failed lookup. Example: if name_tv is missing, the message names
        // name_tv, and price_limit_tv onward are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
