/*
 * Wraps the item_comment layout, whose root is a CommentItem view; the binding exposes no child
 * views. inflate builds the tree, and bind only checks and casts the root, so no id lookup can
 * fail.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.game.vqs456.views.CommentItem;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final CommentItem rootView;

  private ItemCommentBinding(@NonNull CommentItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommentItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView. A root of any class
    // other than CommentItem throws ClassCastException in the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemCommentBinding((CommentItem) rootView);
  }
}
