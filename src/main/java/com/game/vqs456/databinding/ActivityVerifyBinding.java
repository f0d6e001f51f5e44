/*
 * Binds the verify screen layout to typed fields: two EditText inputs, their LinearContainer
 * wrapper, a TextContainer confirm button and a title bar. Either inflate overload passes the
 * inflated LinearLayout root to bind. bind finds the five required children in a fixed order and
 * throws naming the first one absent.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextContainer confirmBtn;

  @NonNull
  public final LinearContainer etLay;

  @NonNull
  public final EditText idEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TitleLayout titleLay;

  /**
   * Private, so only bind constructs a binding, and only after every argument has been checked
   * non-null.
   */
  private ActivityVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextContainer confirmBtn,
      @NonNull LinearContainer etLay, @NonNull EditText idEt, @NonNull EditText nameEt,
      @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.etLay = etLay;
    this.idEt = idEt;
    this.nameEt = nameEt;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind casts the LinearLayout root, not parent. attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the ID that was missing. A root that
    // is not a ViewGroup finds nothing and reports confirm_btn.
    missingId: {
      id = R.id.confirm_btn;
      TextContainer confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.et_lay;
      LinearContainer etLay = ViewBindings.findChildViewById(rootView, id);
      if (etLay == null) {
        break missingId;
      }

      // idEt and nameEt are both EditText, so a layout that swaps these two IDs still binds, with
      // the fields reversed.
      id = R.id.id_et;
      EditText idEt = ViewBindings.findChildViewById(rootView, id);
      if (idEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      return new ActivityVerifyBinding((LinearLayout) rootView, confirmBtn, etLay, idEt, nameEt,
          titleLay);
    }
    // Builds the message from the resource name, so a layout missing name_et reports its
    // id/name_et entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
