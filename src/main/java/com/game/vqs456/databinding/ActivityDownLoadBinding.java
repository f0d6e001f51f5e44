/*
 * Connects the activity_down_load layout to its LinearLayout root and six required child views.
 * These are two TextViews, a LinearLayout, a plain View, a RecyclerView and a TitleLayout. Inflate
 * builds the tree and passes its root to bind, which resolves the ids in a fixed order. Bind
 * either returns a fully populated instance or throws, naming the first id it could not find.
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
import com.game.vqs456.views.TitleLayout;

public final class ActivityDownLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allStopBtn;

  @NonNull
  public final TextView downloadCountTv;

  @NonNull
  public final LinearLayout emptyLay;

  /**
   * Typed as plain View, so any view class under the init_view id satisfies bind.
   */
  @NonNull
  public final View initView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleLayout titleLay;

  /**
   * Private. It is reached only from bind, after all six lookups have succeeded.
   */
  private ActivityDownLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView allStopBtn,
      @NonNull TextView downloadCountTv, @NonNull LinearLayout emptyLay, @NonNull View initView,
      @NonNull RecyclerView rv, @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.allStopBtn = allStopBtn;
    this.downloadCountTv = downloadCountTv;
    this.emptyLay = emptyLay;
    this.initView = initView;
    this.rv = rv;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. The addView below
    // attaches when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_down_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownLoadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // If rv is missing, the first four lookups succeed and id holds R.id.rv. Title_lay is never
    // searched, and the message names rv.
    missingId: {
      id = R.id.all_stop_btn;
      TextView allStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (allStopBtn == null) {
        break missingId;
      }

      id = R.id.download_count_tv;
      TextView downloadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountTv == null) {
        break missingId;
      }

      id = R.id.empty_lay;
      LinearLayout emptyLay = ViewBindings.findChildViewById(rootView, id);
      if (emptyLay == null) {
        break missingId;
      }

      id = R.id.init_view;
      View initView = ViewBindings.findChildViewById(rootView, id);
      if (initView == null) {
        break missingId;
      }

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

      return new ActivityDownLoadBinding((LinearLayout) rootView, allStopBtn, downloadCountTv,
          emptyLay, initView, rv, titleLay);
    }
    // GetResourceName yields the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
