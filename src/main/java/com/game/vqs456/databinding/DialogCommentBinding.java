/*
 * Binds the dialog_comment layout, a FrameLayout root holding a TextContainer, a cancel TextView,
 * a LinearContainer, an EditText and a RatingBar, to typed fields. The root is exposed twice, as
 * getRoot and as dialogRoot. inflate creates the views and ends in bind. bind looks up five child
 * ids in order, takes dialogRoot from the root itself, and throws for the first id it cannot find.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.game.vqs456.views.RatingBar;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextContainer btn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearContainer dialogLay;

  /**
   * dialogRoot and rootView are the same object, so changes made through either one affect the
   * same view.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final EditText et;

  @NonNull
  public final RatingBar scoreBtn;

  private DialogCommentBinding(@NonNull FrameLayout rootView, @NonNull TextContainer btn,
      @NonNull TextView cancelBtn, @NonNull LinearContainer dialogLay,
      @NonNull FrameLayout dialogRoot, @NonNull EditText et, @NonNull RatingBar scoreBtn) {
    this.rootView = rootView;
    this.btn = btn;
    this.cancelBtn = cancelBtn;
    this.dialogLay = dialogLay;
    this.dialogRoot = dialogRoot;
    this.et = et;
    this.scoreBtn = scoreBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated without attaching, so the addView below is the only place the root is attached to the
   * parent.
   */
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the addView below is the only attach.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      TextContainer btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_lay;
      LinearContainer dialogLay = ViewBindings.findChildViewById(rootView, id);
      if (dialogLay == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so dialogRoot is taken from rootView
      // directly by a cast instead of an id lookup. A root that is not a FrameLayout throws
      // ClassCastException here, before et and scoreBtn are looked up.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.et;
      // For example, if et is absent, btn, cancelBtn and dialogLay have already been found, id
      // holds R.id.et, and the score_btn lookup never runs.
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.score_btn;
      RatingBar scoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (scoreBtn == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. The second FrameLayout cast always succeeds
      // here, because the same cast already ran for dialogRoot.
      return new DialogCommentBinding((FrameLayout) rootView, btn, cancelBtn, dialogLay, dialogRoot,
          et, scoreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
