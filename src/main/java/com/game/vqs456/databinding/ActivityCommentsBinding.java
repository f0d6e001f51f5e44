/*
 * Connects the activity_comments layout, whose root is a FrameLayout, to typed fields for four
 * required child views. These are a DataList, a RatingBar from this app's own views package, a
 * TextView and a TitleLayout. Inflate builds the tree and passes the root to bind, which finds
 * each view by id before building the instance.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.RatingBar;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.views.DataList;

public final class ActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DataList dataLay;

  @NonNull
  public final RatingBar scoreRb;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TitleLayout titleLay;

  /**
   * Reached only from bind once all four views have been found.
   */
  private ActivityCommentsBinding(@NonNull FrameLayout rootView, @NonNull DataList dataLay,
      @NonNull RatingBar scoreRb, @NonNull TextView scoreTv, @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.dataLay = dataLay;
    this.scoreRb = scoreRb;
    this.scoreTv = scoreTv;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToParent is not forwarded to the inflater, so parent only provides layout params. The
    // addView below does any attaching, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.data_lay;
      DataList dataLay = ViewBindings.findChildViewById(rootView, id);
      if (dataLay == null) {
        break missingId;
      }

      // The RatingBar type comes from the assignment target. A score_rb element of another class
      // therefore throws ClassCastException here rather than returning null.
      id = R.id.score_rb;
      RatingBar scoreRb = ViewBindings.findChildViewById(rootView, id);
      if (scoreRb == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new ActivityCommentsBinding((FrameLayout) rootView, dataLay, scoreRb, scoreTv,
          titleLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
