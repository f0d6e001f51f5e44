/*
 * Wraps the adapter_img layout in typed fields: a FrameLayout root, a RoundedImageView and an
 * ImageView for deletion. Both inflate overloads finish in bind, and callers may also pass an
 * already inflated root to bind directly. bind finds each child by id and throws at the first one
 * it cannot find, so every field of a returned binding is set.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.mitaren.viewlib.views.rounded.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView addImgIv;

  @NonNull
  public final ImageView deleteBtn;

  private AdapterImgBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView addImgIv,
      @NonNull ImageView deleteBtn) {
    this.rootView = rootView;
    this.addImgIv = addImgIv;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to build LayoutParams from,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root is added once by hand below, never twice.
    View root = inflater.inflate(R.layout.adapter_img, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_img_iv;
      RoundedImageView addImgIv = ViewBindings.findChildViewById(rootView, id);
      if (addImgIv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new AdapterImgBinding((FrameLayout) rootView, addImgIv, deleteBtn);
    }
    // getResourceName gives the full name, so a missing delete_btn produces a message ending in
    // "id/delete_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
