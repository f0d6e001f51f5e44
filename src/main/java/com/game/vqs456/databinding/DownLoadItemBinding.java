/*
 * Binds the down_load_item layout by inflating it straight into a parent the caller supplies, and
 * treats that parent as the binding root. The only inflate method requires the parent, adds the
 * inflated views to it, then runs bind on the parent. bind finds nine child views by id and throws
 * a NullPointerException naming the first one absent. Unlike the FrameLayout-rooted bindings, the
 * root is typed as a plain View and is never cast.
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
import androidx.viewbinding.ViewBinding;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBindings;

public final class DownLoadItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. When the binding comes from inflate, this is the caller's
   * parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextContainer btn;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final TextView proTv;

  /**
   * rootLay is a child found by id under root_lay and is distinct from rootView.
   */
  @NonNull
  public final LinearContainer rootLay;

  @NonNull
  public final TextView speedTv;

  private DownLoadItemBinding(@NonNull View rootView, @NonNull TextContainer btn,
      @NonNull ImageView coverIv, @NonNull ImageView deleteBtn, @NonNull LinearLayout infoLay,
      @NonNull TextView nameTv, @NonNull ProgressBar proBar, @NonNull TextView proTv,
      @NonNull LinearContainer rootLay, @NonNull TextView speedTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.coverIv = coverIv;
    this.deleteBtn = deleteBtn;
    this.infoLay = infoLay;
    this.nameTv = nameTv;
    this.proBar = proBar;
    this.proTv = proTv;
    this.rootLay = rootLay;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownLoadItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is not
    // kept because the binding is built from parent.
    inflater.inflate(R.layout.down_load_item, parent);
    // The lookups search parent's children, so if parent already holds views with these ids, the
    // bound views may not be the ones just added.
    return bind(parent);
  }

  @NonNull
  public static DownLoadItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn, cover_iv, delete_btn, info_lay, name_tv, pro_bar, pro_tv, root_lay,
    // speed_tv, and id holds the last one attempted when the block is left.
    missingId: {
      id = R.id.btn;
      TextContainer btn = ViewBindings.findChildViewById(rootView, R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, R.id.cover_iv);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, R.id.delete_btn);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.info_lay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, R.id.info_lay);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pro_bar;
      // pro_bar must be a ProgressBar, or the typed assignment throws ClassCastException instead
      // of reporting it missing.
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, R.id.pro_bar);
      if (proBar == null) {
        break missingId;
      }

      id = R.id.pro_tv;
      TextView proTv = ViewBindings.findChildViewById(rootView, R.id.pro_tv);
      if (proTv == null) {
        break missingId;
      }

      id = R.id.root_lay;
      LinearContainer rootLay = ViewBindings.findChildViewById(rootView, R.id.root_lay);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, R.id.speed_tv);
      if (speedTv == null) {
        break missingId;
      }

      // No cast is needed because the root field is a View, so bind accepts any view that contains
      // all nine children.
      return new DownLoadItemBinding(rootView, btn, coverIv, deleteBtn, infoLay, nameTv, proBar,
          proTv, rootLay, speedTv);
    }
    // For a missing pro_tv, for example, id equals R.id.pro_tv here and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
