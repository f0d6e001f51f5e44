/*
 * Connects the activity_binding layout to typed fields. The two inflate overloads build the view
 * tree and pass its root to bind, which finds nine required child views by id and stores them with
 * the LinearLayout root. Two of the views are EditText fields and others are containers from an
 * external view library. All of them are public final fields, so callers read them without
 * repeated lookups. A missing id stops bind with an exception naming that id.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.container.FrameContainer;
import com.mitaren.viewlib.container.TextContainer;

public final class ActivityBindingBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. Bind casts the passed view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindPhoneCodeTv;

  @NonNull
  public final TextContainer btn;

  @NonNull
  public final FrameContainer codeBtn;

  @NonNull
  public final TextContainer codeBtnTv;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final EditText postEt;

  @NonNull
  public final TitleLayout titleLay;

  @NonNull
  public final EditText yzmEt;

  /**
   * Only bind calls this, and only after each view was found, so no field is ever null.
   */
  private ActivityBindingBinding(@NonNull LinearLayout rootView, @NonNull TextView bindPhoneCodeTv,
      @NonNull TextContainer btn, @NonNull FrameContainer codeBtn,
      @NonNull TextContainer codeBtnTv, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull EditText postEt, @NonNull TitleLayout titleLay, @NonNull EditText yzmEt) {
    this.rootView = rootView;
    this.bindPhoneCodeTv = bindPhoneCodeTv;
    this.btn = btn;
    this.codeBtn = codeBtn;
    this.codeBtnTv = codeBtnTv;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.postEt = postEt;
    this.titleLay = titleLay;
    this.yzmEt = yzmEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent is used only for layout params.
    // The addView below attaches when asked. If attachToParent is true and parent is null, that
    // call fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Lookups run in this fixed order and the first miss wins. If lay_2 is absent,
    // bind_phone_code_tv through lay_1 are found, id is left at R.id.lay_2 and the break skips the
    // rest. The exception names that resource even if later ids are missing too.
    missingId: {
      id = R.id.bind_phone_code_tv;
      TextView bindPhoneCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneCodeTv == null) {
        break missingId;
      }

      id = R.id.btn;
      TextContainer btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.code_btn;
      FrameContainer codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_btn_tv;
      TextContainer codeBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (codeBtnTv == null) {
        break missingId;
      }

      id = R.id.lay_1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay_2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.post_et;
      EditText postEt = ViewBindings.findChildViewById(rootView, id);
      if (postEt == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.yzm_et;
      EditText yzmEt = ViewBindings.findChildViewById(rootView, id);
      if (yzmEt == null) {
        break missingId;
      }

      return new ActivityBindingBinding((LinearLayout) rootView, bindPhoneCodeTv, btn, codeBtn,
          codeBtnTv, lay1, lay2, postEt, titleLay, yzmEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
