/*
 * Connects the activity_about layout to typed fields. Inflate builds the view tree from that
 * resource and hands its root to bind. Bind looks up six required child views by id and stores
 * them with the LinearLayout root. After one inflate or bind call, callers reach the views through
 * the public fields and getRoot without further lookups. A layout that lacks any required id fails
 * right at bind instead of later.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.TitleLayout;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the given view to LinearLayout, so the layout's top element
   * has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final TitleLayout titleLay;

  @NonNull
  public final TextView webTv;

  @NonNull
  public final TextView wechatTv;

  @NonNull
  public final LinearLayout xieYiBtn;

  @NonNull
  public final LinearLayout yinSiBtn;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView qqTv,
      @NonNull TitleLayout titleLay, @NonNull TextView webTv, @NonNull TextView wechatTv,
      @NonNull LinearLayout xieYiBtn, @NonNull LinearLayout yinSiBtn) {
    this.rootView = rootView;
    this.qqTv = qqTv;
    this.titleLay = titleLay;
    this.webTv = webTv;
    this.wechatTv = wechatTv;
    this.xieYiBtn = xieYiBtn;
    this.yinSiBtn = yinSiBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The addView below attaches it only on request, and it throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.qq_tv;
      TextView qqTv = ViewBindings.findChildViewById(rootView, id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.web_tv;
      TextView webTv = ViewBindings.findChildViewById(rootView, id);
      if (webTv == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      id = R.id.xie_yi_btn;
      LinearLayout xieYiBtn = ViewBindings.findChildViewById(rootView, id);
      if (xieYiBtn == null) {
        break missingId;
      }

      id = R.id.yin_si_btn;
      LinearLayout yinSiBtn = ViewBindings.findChildViewById(rootView, id);
      if (yinSiBtn == null) {
        break missingId;
      }

      // Reached only once all six lookups have succeeded, so every field is non-null.
      return new ActivityAboutBinding((LinearLayout) rootView, qqTv, titleLay, webTv, wechatTv,
          xieYiBtn, yinSiBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
