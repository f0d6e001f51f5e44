/*
 * Binds the home tab layout: three radio buttons, three linear layouts and three text views, held
 * in parallel numbered fields (bar1, lay1, tv1 and so on). inflate places the layout's views
 * directly into the given parent and binds that parent. bind can be used on any view that already
 * contains the nine children. bind looks them up in the order bars, then lays, then text views,
 * and throws on the first missing one, so it never returns a partly filled binding.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;

import java.util.Objects;

public final class LayoutHomeTabBinding implements ViewBinding {
  /**
   * Holds the view the children were found under; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton bar1;

  @NonNull
  public final RadioButton bar2;

  @NonNull
  public final RadioButton bar3;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private so that instances come only from bind, after every child has been checked as non-null.
   */
  private LayoutHomeTabBinding(@NonNull View rootView, @NonNull RadioButton bar1,
      @NonNull RadioButton bar2, @NonNull RadioButton bar3, @NonNull LinearLayout lay1,
      @NonNull LinearLayout lay2, @NonNull LinearLayout lay3, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated children to parent, so the binding treats parent as its root.
    inflater.inflate(R.layout.layout_home_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomeTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // The order of lookups decides which id is reported when several are missing: if both bar_2
    // and tv_1 are absent, only bar_2 is named.
    missingId: {
      id = R.id.bar_1;
      RadioButton bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar_2;
      RadioButton bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar_3;
      RadioButton bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.lay_1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay_2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay_3;
      LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; the return leaves the labelled block and skips
      // the throw below.
      return new LayoutHomeTabBinding(rootView, bar1, bar2, bar3, lay1, lay2, lay3, tv1, tv2, tv3);
    }
    // id still holds the value assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
