/*
 * Binds the item_vip layout to eight typed child views plus its LinearLayout root. inflate builds
 * the tree and can add it to a parent. bind then resolves the eight ids one after another and
 * builds the binding only when all are present. Because the constructor is private, instances
 * exist only through bind, so every public field is a non-null reference to a view inside the root
 * passed in.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final TextView lockTv;

  @NonNull
  public final ImageView rightArrowIv;

  @NonNull
  public final TextView saveTipsTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final RelativeLayout vipLay;

  @NonNull
  public final TextView vipTv;

  private ItemVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView lockIv,
      @NonNull TextView lockTv, @NonNull ImageView rightArrowIv, @NonNull TextView saveTipsTv,
      @NonNull TextView saveTv, @NonNull ImageView vipIv, @NonNull RelativeLayout vipLay,
      @NonNull TextView vipTv) {
    this.rootView = rootView;
    this.lockIv = lockIv;
    this.lockTv = lockTv;
    this.rightArrowIv = rightArrowIv;
    this.saveTipsTv = saveTipsTv;
    this.saveTv = saveTv;
    this.vipIv = vipIv;
    this.vipLay = vipLay;
    this.vipTv = vipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; no container's layout parameters are applied, so the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The eight lookups run in declaration order. If save_tv and vip_tv are both missing, id
      // holds save_tv when the block breaks, and the message names only that one.
      id = R.id.lock_iv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.lock_tv;
      TextView lockTv = ViewBindings.findChildViewById(rootView, id);
      if (lockTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.save_tips_tv;
      TextView saveTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTipsTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.vip_iv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.vip_lay;
      RelativeLayout vipLay = ViewBindings.findChildViewById(rootView, id);
      if (vipLay == null) {
        break missingId;
      }

      id = R.id.vip_tv;
      TextView vipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast to LinearLayout throws
      // ClassCastException if bind was given a root of another type.
      return new ItemVipBinding((LinearLayout) rootView, lockIv, lockTv, rightArrowIv, saveTipsTv,
          saveTv, vipIv, vipLay, vipTv);
    }
    // getResourceName turns the int id into a package:type/entry string for the message, ending in
    // :id/save_tv in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
