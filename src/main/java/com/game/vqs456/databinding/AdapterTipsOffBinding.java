/*
 * Binds the adapter_tips_off layout, a LinearContainer root with a status TextView and four more
 * TextViews, to typed fields. inflate creates the views and hands the root to bind. bind looks up
 * the five children in a fixed order and stops at the first id it cannot find, so either all five
 * fields are set or nothing is returned.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.LinearContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterTipsOffBinding implements ViewBinding {
  @NonNull
  private final LinearContainer rootView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  private AdapterTipsOffBinding(@NonNull LinearContainer rootView, @NonNull TextView statusTv,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv21,
      @NonNull TextView tv22) {
    this.rootView = rootView;
    this.statusTv = statusTv;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
  }

  @Override
  @NonNull
  public LinearContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTipsOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTipsOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that the root is attached only by the explicit
    // addView below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.adapter_tips_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTipsOffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Trace: if status_tv and tv_1_1 are found but tv_1_2 is not, id holds R.id.tv_1_2 when the
    // break runs, so the message names tv_1_2, and the lookups for tv_2_1 and tv_2_2 are skipped.
    missingId: {
      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.tv_1_1;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_1_2;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_2_2;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      // The root cast needs a LinearContainer. A root of any other type throws ClassCastException
      // after every child has been found.
      return new AdapterTipsOffBinding((LinearContainer) rootView, statusTv, tv11, tv12, tv21, tv22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
