/*
 * Binds the required children of the activity_web layout, whose root is a RelativeLayout, to typed
 * fields. Both inflate overloads inflate the layout and hand its root to bind. bind finds
 * page_status, title_lay, view_hon and web_view_layout in that order. It builds the binding only
 * if all four exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.game.vqs456.views.PageStatusLayout;
import com.game.vqs456.views.TitleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PageStatusLayout pageStatus;

    @NonNull
    public final TitleLayout titleLay;

    /**
     * Kept as a plain View, so any view class at view_hon binds without a cast error.
     */
    @NonNull
    public final View viewHon;

    @NonNull
    public final FrameLayout webViewLayout;

    private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull PageStatusLayout pageStatus,
                               @NonNull TitleLayout titleLay, @NonNull View viewHon,
                               @NonNull FrameLayout webViewLayout) {
        this.rootView = rootView;
        this.pageStatus = pageStatus;
        this.titleLay = titleLay;
        this.viewHon = viewHon;
        this.webViewLayout = webViewLayout;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent supplies LayoutParams only. Attaching is done by addView when asked, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RelativeLayout passes every lookup and then fails with
     * ClassCastException at the cast in the return.
     */
    public static @NonNull ActivityWebBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.page_status;
            PageStatusLayout pageStatus = ViewBindings.findChildViewById(rootView, id);
            if (pageStatus == null) {
                break missingId;
            }

            id = R.id.title_lay;
            TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
            if (titleLay == null) {
                break missingId;
            }

            id = R.id.view_hon;
            View viewHon = ViewBindings.findChildViewById(rootView, id);
            if (viewHon == null) {
                break missingId;
            }

            id = R.id.web_view_layout;
            FrameLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (webViewLayout == null) {
                break missingId;
            }

            return new ActivityWebBinding((RelativeLayout) rootView, pageStatus, titleLay, viewHon,
                    webViewLayout);
        }
        // Example: if title_lay is missing, the break leaves id at title_lay, so the message names
        // it and view_hon is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
