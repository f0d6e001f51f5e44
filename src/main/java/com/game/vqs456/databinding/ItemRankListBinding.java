/*
 * Binds the item_rank_list layout. inflate builds the tree from it and can attach it to a parent.
 * bind looks up a plain View, a RelativeLayout, a TextView and an ImageView by id, then stores
 * them with the LinearLayout root. Each binding is created once by bind and afterwards only
 * exposes those same view references.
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

public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View interval;

  @NonNull
  public final RelativeLayout itemLay;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectTab;

  private ItemRankListBinding(@NonNull LinearLayout rootView, @NonNull View interval,
      @NonNull RelativeLayout itemLay, @NonNull TextView nameTv, @NonNull ImageView selectTab) {
    this.rootView = rootView;
    this.interval = interval;
    this.itemLay = itemLay;
    this.nameTv = nameTv;
    this.selectTab = selectTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent,
    // while the addView below stays the only attach. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Searches under rootView in this order. The first id not found ends the block and is the
      // one named in the exception.
      id = R.id.interval;
      View interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.item_lay;
      RelativeLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.select_tab;
      ImageView selectTab = ViewBindings.findChildViewById(rootView, id);
      if (selectTab == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A different root class throws ClassCastException even
      // though every child was found.
      return new ItemRankListBinding((LinearLayout) rootView, interval, itemLay, nameTv, selectTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
