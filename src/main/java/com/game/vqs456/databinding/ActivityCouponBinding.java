/*
 * Connects the activity_coupon layout to its LinearLayout root and four required child views,
 * including a DownLoadBtn from this app's views package and a RecyclerView. Inflate builds the
 * tree from that resource. Bind looks up each id in order and builds the instance only when all
 * four are found.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.DownLoadBtn;
import com.game.vqs456.views.TitleLayout;

public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DownLoadBtn btn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TitleLayout titleLay;

  /**
   * Private. Only bind constructs instances, passing views it has already checked for null.
   */
  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull DownLoadBtn btn,
      @NonNull RecyclerView rv, @NonNull TextView tipsTv, @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.btn = btn;
    this.rv = rv;
    this.tipsTv = tipsTv;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only when attachToParent is true and
    // needs a non-null parent. The inflater itself gets false, so it only reads parent's layout
    // params.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.btn;
      // A btn element that is not a DownLoadBtn throws ClassCastException at this assignment
      // instead of breaking to the error path.
      DownLoadBtn btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      return new ActivityCouponBinding((LinearLayout) rootView, btn, rv, tipsTv, titleLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
