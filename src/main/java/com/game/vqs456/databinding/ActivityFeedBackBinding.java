/*
 * Inflates the activity_feed_back layout, or takes one already inflated, and exposes its root
 * LinearLayout and twelve child views as public final fields. Both inflate overloads end in bind,
 * which looks the views up one id at a time. The first id that finds nothing stops the search and
 * is reported by resource name in a NullPointerException. If every lookup succeeds, all the views
 * go to the private constructor.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.R;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * getRoot returns this field, and its type is LinearLayout because bind casts the inflated root
   * to that class, so a layout whose top element is some other class fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImgIv;

  @NonNull
  public final RecyclerView addImgRv;

  @NonNull
  public final TextContainer btn;

  @NonNull
  public final LinearContainer etLay;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final CheckBox feedbackType1;

  @NonNull
  public final CheckBox feedbackType2;

  @NonNull
  public final CheckBox feedbackType3;

  @NonNull
  public final CheckBox feedbackType4;

  @NonNull
  public final CheckBox feedbackType5;

  @NonNull
  public final CheckBox feedbackType6;

  @NonNull
  public final TitleLayout titleLay;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each public field is
   * non-null once an instance exists.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImgIv,
      @NonNull RecyclerView addImgRv, @NonNull TextContainer btn, @NonNull LinearContainer etLay,
      @NonNull EditText feedbackEt, @NonNull CheckBox feedbackType1,
      @NonNull CheckBox feedbackType2, @NonNull CheckBox feedbackType3,
      @NonNull CheckBox feedbackType4, @NonNull CheckBox feedbackType5,
      @NonNull CheckBox feedbackType6, @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.addImgIv = addImgIv;
    this.addImgRv = addImgRv;
    this.btn = btn;
    this.etLay = etLay;
    this.feedbackEt = feedbackEt;
    this.feedbackType1 = feedbackType1;
    this.feedbackType2 = feedbackType2;
    this.feedbackType3 = feedbackType3;
    this.feedbackType4 = feedbackType4;
    this.feedbackType5 = feedbackType5;
    this.feedbackType6 = feedbackType6;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent layout params exist, so the root's own layout_width and
    // layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view rather than the parent,
    // and bind needs that top view; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A break from any check below skips the return and lands on the throw, with id still holding
    // the id that failed.
    missingId: {
      // Ids are checked in the alphabetical order of their names, so when several are missing only
      // the first in that order is reported. findChildViewById searches rootView's children and
      // their descendants, not rootView itself. The typed assignment casts the result, so a view
      // of another class under an id throws ClassCastException here.
      id = R.id.add_img_iv;
      ImageView addImgIv = ViewBindings.findChildViewById(rootView, id);
      if (addImgIv == null) {
        break missingId;
      }

      id = R.id.add_img_rv;
      RecyclerView addImgRv = ViewBindings.findChildViewById(rootView, id);
      if (addImgRv == null) {
        break missingId;
      }

      id = R.id.btn;
      TextContainer btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et_lay;
      LinearContainer etLay = ViewBindings.findChildViewById(rootView, id);
      if (etLay == null) {
        break missingId;
      }

      id = R.id.feedback_et;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.feedback_type_1;
      CheckBox feedbackType1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType1 == null) {
        break missingId;
      }

      id = R.id.feedback_type_2;
      CheckBox feedbackType2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType2 == null) {
        break missingId;
      }

      id = R.id.feedback_type_3;
      CheckBox feedbackType3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType3 == null) {
        break missingId;
      }

      id = R.id.feedback_type_4;
      CheckBox feedbackType4 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType4 == null) {
        break missingId;
      }

      id = R.id.feedback_type_5;
      CheckBox feedbackType5 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType5 == null) {
        break missingId;
      }

      id = R.id.feedback_type_6;
      CheckBox feedbackType6 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType6 == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // Every lookup succeeded, so rootView is a ViewGroup; the cast to LinearLayout is the last
      // check.
      return new ActivityFeedBackBinding((LinearLayout) rootView, addImgIv, addImgRv, btn, etLay,
          feedbackEt, feedbackType1, feedbackType2, feedbackType3, feedbackType4, feedbackType5,
          feedbackType6, titleLay);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/title_lay rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
