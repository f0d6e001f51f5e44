/*
 * Wraps the dialog_image layout, whose root is a FrameLayout, and keeps direct references to its
 * page_tv TextView and viewPager ViewPager. Both inflate methods create the view tree and end in
 * bind, and bind can also be called on a tree that is already inflated. bind either returns a
 * binding in which both views are set, or throws instead of returning one with absent views.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.game.vqs456.R;

import androidx.viewbinding.ViewBindings;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pageTv;

  @NonNull
  public final ViewPager viewPager;

  private DialogImageBinding(@NonNull FrameLayout rootView, @NonNull TextView pageTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pageTv = pageTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps layout params from parent while leaving attaching
    // to the addView below.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found, with page_tv checked before viewPager.
    missingId: {
      id = R.id.page_tv;
      TextView pageTv = ViewBindings.findChildViewById(rootView, R.id.page_tv);
      if (pageTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even when both children
      // were found.
      return new DialogImageBinding((FrameLayout) rootView, pageTv, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
