/*
 * Connects the activity_complaint layout to twelve typed child views plus its LinearLayout root.
 * Inflate builds the view tree from that resource and passes the root to bind. Bind looks up each
 * required id in a fixed order and builds the instance only when all are present; the first
 * missing id is reported through a NullPointerException. The views include two EditText inputs, a
 * RecyclerView, two ImageViews, several TextViews and containers from an external view library,
 * all reached through public final fields.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;

public final class ActivityComplaintBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view that bind receives, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextContainer btn;

  /**
   * Declared as a TextView, so the empty_lay element in this layout must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView emptyLay;

  @NonNull
  public final RelativeContainer etLay;

  @NonNull
  public final EditText infoEt;

  @NonNull
  public final TextView payCountTv;

  @NonNull
  public final EditText platformEt;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView sDeleteIv;

  @NonNull
  public final ImageView sIv;

  @NonNull
  public final TextView tTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TitleLayout titleLay;

  /**
   * Private. Bind is the only caller and passes thirteen non-null views, root first.
   */
  private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextContainer btn,
      @NonNull TextView emptyLay, @NonNull RelativeContainer etLay, @NonNull EditText infoEt,
      @NonNull TextView payCountTv, @NonNull EditText platformEt, @NonNull RecyclerView rv,
      @NonNull ImageView sDeleteIv, @NonNull ImageView sIv, @NonNull TextView tTv,
      @NonNull TextView tipsTv, @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.btn = btn;
    this.emptyLay = emptyLay;
    this.etLay = etLay;
    this.infoEt = infoEt;
    this.payCountTv = payCountTv;
    this.platformEt = platformEt;
    this.rv = rv;
    this.sDeleteIv = sDeleteIv;
    this.sIv = sIv;
    this.tTv = tTv;
    this.tipsTv = tipsTv;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. Attaching happens
    // below only when attachToParent is true, and with a null parent that throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // For example, if platform_et is absent, the first five lookups succeed and id stays at
    // R.id.platform_et. The break then jumps past the remaining six lookups, and that name ends up
    // in the exception message.
    missingId: {
      id = R.id.btn;
      TextContainer btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.empty_lay;
      TextView emptyLay = ViewBindings.findChildViewById(rootView, id);
      if (emptyLay == null) {
        break missingId;
      }

      id = R.id.et_lay;
      RelativeContainer etLay = ViewBindings.findChildViewById(rootView, id);
      if (etLay == null) {
        break missingId;
      }

      id = R.id.info_et;
      EditText infoEt = ViewBindings.findChildViewById(rootView, id);
      if (infoEt == null) {
        break missingId;
      }

      id = R.id.pay_count_tv;
      TextView payCountTv = ViewBindings.findChildViewById(rootView, id);
      if (payCountTv == null) {
        break missingId;
      }

      id = R.id.platform_et;
      EditText platformEt = ViewBindings.findChildViewById(rootView, id);
      if (platformEt == null) {
        break missingId;
      }

      id = R.id.rv;
      // Each lookup's type comes from its assignment. An element with the right id but an
      // incompatible class throws ClassCastException instead of breaking out.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.s_delete_iv;
      ImageView sDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (sDeleteIv == null) {
        break missingId;
      }

      id = R.id.s_iv;
      ImageView sIv = ViewBindings.findChildViewById(rootView, id);
      if (sIv == null) {
        break missingId;
      }

      id = R.id.t_tv;
      TextView tTv = ViewBindings.findChildViewById(rootView, id);
      if (tTv == null) {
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

      return new ActivityComplaintBinding((LinearLayout) rootView, btn, emptyLay, etLay, infoEt,
          payCountTv, platformEt, rv, sDeleteIv, sIv, tTv, tipsTv, titleLay);
    }
    // GetResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
