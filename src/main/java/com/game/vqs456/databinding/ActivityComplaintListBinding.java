/*
 * Connects the activity_complaint_list layout to its LinearLayout root and two required child
 * views, a DataList and a TitleLayout. Inflate builds the tree and bind looks both up by id before
 * creating the instance.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.views.DataList;

public final class ActivityComplaintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DataList dataLay;

  @NonNull
  public final TitleLayout titleLay;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ActivityComplaintListBinding(@NonNull LinearLayout rootView, @NonNull DataList dataLay,
      @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.dataLay = dataLay;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // AttachToParent is handled by the addView below rather than by the inflater, and parent still
    // provides layout params. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Data_lay is checked before title_lay, so when both are missing only data_lay is named.
    missingId: {
      id = R.id.data_lay;
      DataList dataLay = ViewBindings.findChildViewById(rootView, id);
      if (dataLay == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityComplaintListBinding((LinearLayout) rootView, dataLay, titleLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
