/*
 * Wraps R.layout.activity_kai_fu and exposes its RecyclerView and TitleLayout as final fields
 * beside a LinearLayout root. Instances are built only through bind, whether it is called directly
 * or through an inflate overload. bind looks up rv and then title_lay among the root's children.
 * It either builds the instance or throws, naming the first id it could not find.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.TitleLayout;

public final class ActivityKaiFuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleLayout titleLay;

  private ActivityKaiFuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaiFuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaiFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the branch below attaches it instead, so
    // the binding is made from the same root either way.
    View root = inflater.inflate(R.layout.activity_kai_fu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaiFuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id already
    // set.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      return new ActivityKaiFuBinding((LinearLayout) rootView, rv, titleLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an IllegalStateException, when the layout lacks rv
    // or title_lay.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
