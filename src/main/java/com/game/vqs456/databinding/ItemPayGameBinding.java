/*
 * Binds the item_pay_game layout. inflate creates a RelativeLayout tree from it and can add it to
 * a parent. bind finds two ImageViews, a plain View and a TextView by id before building the
 * binding. The fields are final and set only in the private constructor, so a binding always
 * refers to the views found at bind time.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;

public final class ItemPayGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final View leftV;

  @NonNull
  public final TextView nameTv;

  private ItemPayGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull ImageView coverIv, @NonNull View leftV, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.check = check;
    this.coverIv = coverIv;
    this.leftV = leftV;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order matters only for error reporting: if both check and name_tv are missing,
      // the exception names check.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.left_v;
      View leftV = ViewBindings.findChildViewById(rootView, id);
      if (leftV == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // All four children are known to be non-null here. The root cast requires the view passed to
      // bind to be a RelativeLayout.
      return new ItemPayGameBinding((RelativeLayout) rootView, check, coverIv, leftV, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
