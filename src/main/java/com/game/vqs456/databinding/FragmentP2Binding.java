/*
 * Binds the fragment_p2 layout, whose root must be a RelativeLayout, to five typed child
 * references, following the same inflate-then-bind path as FragmentP1Binding. bind checks
 * data_lay, page_status, tag_rv, top_lay and view_hon in that order and throws, naming the first
 * one it cannot find. Otherwise the private constructor stores them as final fields.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.PageStatusLayout;
import com.mitaren.viewlib.views.DataList;

public final class FragmentP2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * DataList and PageStatusLayout are specific view classes, so a view of another class under
   * these ids makes bind throw ClassCastException at the assignment rather than the missing-id
   * error.
   */
  @NonNull
  public final DataList dataLay;

  @NonNull
  public final PageStatusLayout pageStatus;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final View viewHon;

  private FragmentP2Binding(@NonNull RelativeLayout rootView, @NonNull DataList dataLay,
      @NonNull PageStatusLayout pageStatus, @NonNull RecyclerView tagRv,
      @NonNull LinearLayout topLay, @NonNull View viewHon) {
    this.rootView = rootView;
    this.dataLay = dataLay;
    this.pageStatus = pageStatus;
    this.tagRv = tagRv;
    this.topLay = topLay;
    this.viewHon = viewHon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to inflation. attachToParent true needs a non-null
   * parent, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentP2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_p2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to the failed lookup, so the message below
    // names that view. Lookups stop at the first miss.
    missingId: {
      id = R.id.data_lay;
      DataList dataLay = ViewBindings.findChildViewById(rootView, id);
      if (dataLay == null) {
        break missingId;
      }

      id = R.id.page_status;
      PageStatusLayout pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.view_hon;
      View viewHon = ViewBindings.findChildViewById(rootView, id);
      if (viewHon == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new FragmentP2Binding((RelativeLayout) rootView, dataLay, pageStatus, tagRv, topLay,
          viewHon);
    }
    // Reached only through a break. The id is turned into its package:type/name resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
