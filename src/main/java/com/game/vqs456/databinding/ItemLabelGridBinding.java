/*
 * Binds the item_label_grid layout, whose root is a FrameContainer holding one TextView. inflate
 * creates the tree from the layout and can add it to a parent. bind pulls out label_tv by id and
 * wraps it with the root.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.FrameContainer;

public final class ItemLabelGridBinding implements ViewBinding {
  @NonNull
  private final FrameContainer rootView;

  @NonNull
  public final TextView labelTv;

  private ItemLabelGridBinding(@NonNull FrameContainer rootView, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
  }

  @Override
  @NonNull
  public FrameContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      // A root of any class other than FrameContainer throws ClassCastException here, after the
      // lookup has passed.
      return new ItemLabelGridBinding((FrameContainer) rootView, labelTv);
    }
    // Reached only when label_tv is absent. getResourceName yields a package:type/entry string
    // ending in :id/label_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
