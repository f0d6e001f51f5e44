/*
 * Binds the settings screen layout to typed view references, so callers reach its children through
 * fields instead of ID lookups. Both inflate overloads end in bind, which checks the required IDs
 * in a fixed order. It either builds the binding with all seven children or throws for the first
 * one it cannot find. A binding is immutable and only holds references; the views stay in whatever
 * hierarchy contains them.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.game.vqs456.views.PageStatusLayout;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.container.LinearContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLay;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final LinearLayout feedbackLay;

  @NonNull
  public final LinearContainer lay;

  @NonNull
  public final PageStatusLayout pageStatus;

  @NonNull
  public final TitleLayout titleLay;

  @NonNull
  public final LinearLayout versionLay;

  /**
   * Private, so bind is the only way to build one, and every field has been found non-null before
   * construction.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aboutLay,
      @NonNull TextView appVersionTv, @NonNull LinearLayout feedbackLay,
      @NonNull LinearContainer lay, @NonNull PageStatusLayout pageStatus,
      @NonNull TitleLayout titleLay, @NonNull LinearLayout versionLay) {
    this.rootView = rootView;
    this.aboutLay = aboutLay;
    this.appVersionTv = appVersionTv;
    this.feedbackLay = feedbackLay;
    this.lay = lay;
    this.pageStatus = pageStatus;
    this.titleLay = titleLay;
    this.versionLay = versionLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added separately below, so bind receives
    // the layout's own root. Inflating with attach true would return parent instead. Passing
    // parent still lets the inflater create layout params from it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; the
    // one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on the first null it still holds the ID that broke
    // out of the block. findChildViewById searches only the root's descendants and returns null
    // when the root is not a ViewGroup, which reports about_lay as missing.
    missingId: {
      id = R.id.about_lay;
      LinearLayout aboutLay = ViewBindings.findChildViewById(rootView, id);
      if (aboutLay == null) {
        break missingId;
      }

      id = R.id.app_version_tv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.feedback_lay;
      LinearLayout feedbackLay = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLay == null) {
        break missingId;
      }

      id = R.id.lay;
      // The assignment fails with ClassCastException, not the missing-view error, if the layout
      // declares a different view class under this ID.
      LinearContainer lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.page_status;
      PageStatusLayout pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.version_lay;
      LinearLayout versionLay = ViewBindings.findChildViewById(rootView, id);
      if (versionLay == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, aboutLay, appVersionTv,
          feedbackLay, lay, pageStatus, titleLay, versionLay);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing
    // version_lay is reported by its id/version_lay entry. When several views are absent, the
    // lookup order above decides which one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
