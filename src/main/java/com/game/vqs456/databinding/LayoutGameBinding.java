/*
 * Binds the game layout's views (a more button, a list, a title image and a title text) to typed
 * fields so callers need no repeated lookups. inflate adds the layout's views straight into a
 * given parent and then binds that parent. bind can also be called on any view that already holds
 * those children. bind checks each required child in a fixed order and fails on the first absent
 * one, so a returned binding always has every field set.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;

import java.util.Objects;

public final class LayoutGameBinding implements ViewBinding {
  /**
   * Root the children were looked up under; after inflate this is the caller's parent, not a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView titleTv;

  private LayoutGameBinding(@NonNull View rootView, @NonNull LinearLayout moreBtn,
      @NonNull RecyclerView rv, @NonNull ImageView titleIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.moreBtn = moreBtn;
    this.rv = rv;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the parent is both the inflate target and the binding root; a null
    // parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why bind runs on parent
    // rather than on a returned view.
    inflater.inflate(R.layout.layout_game, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // id is set before each lookup, so after a break it names the view that was absent; e.g. if
    // more_btn is found but rv is not, the error names rv.
    missingId: {
      id = R.id.more_btn;
      LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutGameBinding(rootView, moreBtn, rv, titleIv, titleTv);
    }
    // Turns the numeric id into its resource name for the message; reached only when a lookup
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
