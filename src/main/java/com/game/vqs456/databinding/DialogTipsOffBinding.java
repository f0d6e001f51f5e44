/*
 * Binds the dialog_tips_off layout and exposes ten public view fields: a FrameLayout dialogRoot,
 * the LinearContainer dialogLay, three EditText fields and their RelativeContainer, two
 * ImageViews, a TextContainer and a TextView. inflate creates the tree and calls bind. bind looks
 * up nine children by id in field order and throws a NullPointerException naming the first one
 * absent, while dialogRoot is taken from the root itself. All fields are final and set once by the
 * private constructor, so a binding either holds every view or is never created.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBindings;

public final class DialogTipsOffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextContainer btn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearContainer dialogLay;

  /**
   * This is the same object as rootView, so getRoot() and dialogRoot return one view.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  /**
   * et1, et2 and et3 are three separate EditText fields, found under et_1, et_2 and et_3, and none
   * is null after bind.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final RelativeContainer etLay;

  @NonNull
  public final ImageView s1Iv;

  @NonNull
  public final ImageView s2Iv;

  private DialogTipsOffBinding(@NonNull FrameLayout rootView, @NonNull TextContainer btn,
      @NonNull TextView cancelBtn, @NonNull LinearContainer dialogLay,
      @NonNull FrameLayout dialogRoot, @NonNull EditText et1, @NonNull EditText et2,
      @NonNull EditText et3, @NonNull RelativeContainer etLay, @NonNull ImageView s1Iv,
      @NonNull ImageView s2Iv) {
    this.rootView = rootView;
    this.btn = btn;
    this.cancelBtn = cancelBtn;
    this.dialogLay = dialogLay;
    this.dialogRoot = dialogRoot;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.etLay = etLay;
    this.s1Iv = s1Iv;
    this.s2Iv = s2Iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view, since parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below alone decides whether parent receives the view.
    View root = inflater.inflate(R.layout.dialog_tips_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsOffBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: btn, cancel_btn, dialog_lay, et_1, et_2, et_3, et_lay,
    // s_1_iv, s_2_iv. A layout lacking both et_2 and s_1_iv reports only et_2.
    missingId: {
      id = R.id.btn;
      TextContainer btn = ViewBindings.findChildViewById(rootView, R.id.btn);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_lay;
      LinearContainer dialogLay = ViewBindings.findChildViewById(rootView, R.id.dialog_lay);
      if (dialogLay == null) {
        break missingId;
      }

      // The root view itself is the dialog root
      FrameLayout dialogRoot = (FrameLayout) rootView;

      // dialogRoot needs no lookup, so it can never be the name in the exception. A root that is
      // not a FrameLayout instead fails with ClassCastException at the cast above.
      id = R.id.et_1;
      EditText et1 = ViewBindings.findChildViewById(rootView, R.id.et_1);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et_2;
      EditText et2 = ViewBindings.findChildViewById(rootView, R.id.et_2);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et_3;
      EditText et3 = ViewBindings.findChildViewById(rootView, R.id.et_3);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et_lay;
      RelativeContainer etLay = ViewBindings.findChildViewById(rootView, R.id.et_lay);
      if (etLay == null) {
        break missingId;
      }

      id = R.id.s_1_iv;
      ImageView s1Iv = ViewBindings.findChildViewById(rootView, R.id.s_1_iv);
      if (s1Iv == null) {
        break missingId;
      }

      id = R.id.s_2_iv;
      ImageView s2Iv = ViewBindings.findChildViewById(rootView, R.id.s_2_iv);
      if (s2Iv == null) {
        break missingId;
      }

      // rootView and dialogRoot are passed as separate arguments but refer to the same view.
      return new DialogTipsOffBinding((FrameLayout) rootView, btn, cancelBtn, dialogLay,
          dialogRoot, et1, et2, et3, etLay, s1Iv, s2Iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
