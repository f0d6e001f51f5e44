/*
 * Binds a title layout made of a centre text view, left and right frame-layout buttons and a left
 * icon. inflate inserts the layout into a caller's parent and binds that parent. bind can also be
 * applied to an existing view that contains the four children. bind returns only once all four are
 * found; otherwise it throws, naming the first missing id.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;

import java.util.Objects;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final FrameLayout leftBtn;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout rightBtn;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private LayoutTitleBinding(@NonNull View rootView, @NonNull TextView centerTv,
      @NonNull FrameLayout leftBtn, @NonNull ImageView leftIcon, @NonNull FrameLayout rightBtn) {
    this.rootView = rootView;
    this.centerTv = centerTv;
    this.leftBtn = leftBtn;
    this.leftIcon = leftIcon;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once on a null parent, since the parent is needed both to attach the views and as
    // the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // Lookups run centre text, left button, left icon, right button; a missing left_btn is
    // reported even if right_btn is also missing.
    missingId: {
      id = R.id.center_tv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.left_btn;
      FrameLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_btn;
      FrameLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      return new LayoutTitleBinding(rootView, centerTv, leftBtn, leftIcon, rightBtn);
    }
    // Reached only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
