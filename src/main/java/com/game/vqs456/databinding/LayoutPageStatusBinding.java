/*
 * Binds the page status layout's seven children: a text view held as btn, two image views, a
 * linear layout, a relative layout and two text views. inflate adds the layout into a caller's
 * parent and binds that parent. bind works on any view that already contains these children. Each
 * child is looked up in a fixed order, and the first absent one aborts binding with a
 * NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;

import java.util.Objects;

public final class LayoutPageStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as TextView although named btn, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final RelativeLayout loadingLay;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Parameter order matches the lookup order in bind, from btn through tv2.
   */
  private LayoutPageStatusBinding(@NonNull View rootView, @NonNull TextView btn,
      @NonNull ImageView iv, @NonNull LinearLayout lay, @NonNull ImageView loadingIv,
      @NonNull RelativeLayout loadingLay, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btn = btn;
    this.iv = iv;
    this.lay = lay;
    this.loadingIv = loadingIv;
    this.loadingLay = loadingLay;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; the next line binds parent itself, so getRoot returns
    // the caller's view.
    inflater.inflate(R.layout.layout_page_status, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPageStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // The labelled block replaces seven nested null checks; each break jumps past the return to
    // the throw, carrying the id assigned just before it.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.loading_iv;
      ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loading_lay;
      RelativeLayout loadingLay = ViewBindings.findChildViewById(rootView, id);
      if (loadingLay == null) {
        break missingId;
      }

      // This layout uses the id tv1, not tv_1 as in the home tab binding; each binding reads the
      // id constants of its own layout.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new LayoutPageStatusBinding(rootView, btn, iv, lay, loadingIv, loadingLay, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException, not as a resource error, so code that guards calls
    // to bind should expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
