/*
 * Binds the tip-off screen layout to typed fields. These are a title bar, five tipOff rows, two
 * lay rows, an edit field, a TextContainer label and a TextContainer button. Inflation always ends
 * in bind, which looks up eleven IDs in a fixed order. It either constructs the binding with all
 * of them or throws for the first one missing. Fields are final and set only in the private
 * constructor, so a returned binding never holds a null child.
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
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTipOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextContainer btn;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  /**
   * The five tipOff rows are separate fields, not an array, so callers address each by name; each
   * must exist in the layout or bind throws.
   */
  @NonNull
  public final LinearLayout tipOff1;

  @NonNull
  public final LinearLayout tipOff2;

  @NonNull
  public final LinearLayout tipOff3;

  @NonNull
  public final LinearLayout tipOff4;

  @NonNull
  public final LinearLayout tipOff5;

  @NonNull
  public final EditText tipOffEt;

  @NonNull
  public final TextContainer tipOffTv;

  @NonNull
  public final TitleLayout titleLay;

  /**
   * Takes views that bind has already checked non-null. The parameter order matches the call at
   * the end of bind, and the two must change together.
   */
  private ActivityTipOffBinding(@NonNull LinearLayout rootView, @NonNull TextContainer btn,
      @NonNull LinearLayout lay1, @NonNull LinearLayout lay2, @NonNull LinearLayout tipOff1,
      @NonNull LinearLayout tipOff2, @NonNull LinearLayout tipOff3, @NonNull LinearLayout tipOff4,
      @NonNull LinearLayout tipOff5, @NonNull EditText tipOffEt, @NonNull TextContainer tipOffTv,
      @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.btn = btn;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.tipOff1 = tipOff1;
    this.tipOff2 = tipOff2;
    this.tipOff3 = tipOff3;
    this.tipOff4 = tipOff4;
    this.tipOff5 = tipOff5;
    this.tipOffEt = tipOffEt;
    this.tipOffTv = tipOffTv;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the root as the layout's own
    // LinearLayout for bind. With attachToParent true, a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_tip_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipOffBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves exactly the ID to
    // report. Lookups walk the root's direct children in order and return the first match. A
    // duplicated ID therefore resolves to the copy in the earliest child subtree.
    missingId: {
      id = R.id.btn;
      // The assignment throws ClassCastException rather than the missing-view error if this ID
      // belongs to a different view class.
      TextContainer btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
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

      id = R.id.tip_off_1;
      LinearLayout tipOff1 = ViewBindings.findChildViewById(rootView, id);
      if (tipOff1 == null) {
        break missingId;
      }

      id = R.id.tip_off_2;
      LinearLayout tipOff2 = ViewBindings.findChildViewById(rootView, id);
      if (tipOff2 == null) {
        break missingId;
      }

      id = R.id.tip_off_3;
      LinearLayout tipOff3 = ViewBindings.findChildViewById(rootView, id);
      if (tipOff3 == null) {
        break missingId;
      }

      id = R.id.tip_off_4;
      LinearLayout tipOff4 = ViewBindings.findChildViewById(rootView, id);
      if (tipOff4 == null) {
        break missingId;
      }

      id = R.id.tip_off_5;
      LinearLayout tipOff5 = ViewBindings.findChildViewById(rootView, id);
      if (tipOff5 == null) {
        break missingId;
      }

      id = R.id.tip_off_et;
      EditText tipOffEt = ViewBindings.findChildViewById(rootView, id);
      if (tipOffEt == null) {
        break missingId;
      }

      // tip_off_tv must be the same TextContainer class that btn uses; both are bound to that
      // type, not to TextView.
      id = R.id.tip_off_tv;
      TextContainer tipOffTv = ViewBindings.findChildViewById(rootView, id);
      if (tipOffTv == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      return new ActivityTipOffBinding((LinearLayout) rootView, btn, lay1, lay2, tipOff1, tipOff2,
          tipOff3, tipOff4, tipOff5, tipOffEt, tipOffTv, titleLay);
    }
    // Reached only by a break. getResourceName formats the ID as package:type/entry, so a layout
    // without tip_off_3 gives a message ending in id/tip_off_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
