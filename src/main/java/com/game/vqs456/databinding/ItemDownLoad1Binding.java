/*
 * Binds the item_down_load1 layout: a LinearLayout root holding a view with id interval and a
 * DownLoadItem with id item_lay. inflate builds the tree, optionally attaches it, and passes it to
 * bind. bind fills both fields or throws with the name of the missing id.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.game.vqs456.views.DownLoadItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDownLoad1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View interval;

  @NonNull
  public final DownLoadItem itemLay;

  private ItemDownLoad1Binding(@NonNull LinearLayout rootView, @NonNull View interval,
      @NonNull DownLoadItem itemLay) {
    this.rootView = rootView;
    this.interval = interval;
    this.itemLay = itemLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownLoad1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownLoad1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. Attaching happens below only when attachToParent is true, and
    // then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_down_load1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownLoad1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.interval;
      View interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.item_lay;
      // Searched after interval, so if both views are missing the exception names interval.
      DownLoadItem itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // both lookups succeed.
      return new ItemDownLoad1Binding((LinearLayout) rootView, interval, itemLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
