/*
 * Binds the item_down_load layout: a LinearLayout root and ten required child views, among them a
 * ProgressBar and several text and image views. inflate creates the tree from
 * R.layout.item_down_load, attaches it to a parent on request, and calls bind. bind finds every
 * child by id and only then builds the instance, so each public field of a result is non-null. The
 * interval and item_lay ids are the same ones item_down_load1 uses, but here item_lay must be a
 * LinearContainer rather than a DownLoadItem.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDownLoadBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind fills it by casting its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextContainer btn;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final View interval;

  @NonNull
  public final LinearContainer itemLay;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final TextView proTv;

  @NonNull
  public final TextView speedTv;

  /**
   * Private; reached only from bind once all ten lookups have succeeded.
   */
  private ItemDownLoadBinding(@NonNull LinearLayout rootView, @NonNull TextContainer btn,
      @NonNull ImageView coverIv, @NonNull ImageView deleteBtn, @NonNull LinearLayout infoLay,
      @NonNull View interval, @NonNull LinearContainer itemLay, @NonNull TextView nameTv,
      @NonNull ProgressBar proBar, @NonNull TextView proTv, @NonNull TextView speedTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.coverIv = coverIv;
    this.deleteBtn = deleteBtn;
    this.infoLay = infoLay;
    this.interval = interval;
    this.itemLay = itemLay;
    this.nameTv = nameTv;
    this.proBar = proBar;
    this.proTv = proTv;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static ItemDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives the layout's own root. Attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_down_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in field order and set id before each search, so the exception names the first
      // missing view in that order.
      id = R.id.btn;
      TextContainer btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.info_lay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.interval;
      View interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.item_lay;
      // The found view is cast to LinearContainer on assignment, so an item_lay of another class
      // throws ClassCastException rather than being skipped.
      LinearContainer itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pro_bar;
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, id);
      if (proBar == null) {
        break missingId;
      }

      id = R.id.pro_tv;
      TextView proTv = ViewBindings.findChildViewById(rootView, id);
      if (proTv == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for a root of any other class.
      return new ItemDownLoadBinding((LinearLayout) rootView, btn, coverIv, deleteBtn, infoLay,
          interval, itemLay, nameTv, proBar, proTv, speedTv);
    }
    // The resource name has the form package:id/name, so a missing speed_tv gives a message ending
    // in id/speed_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
