/*
 * Binds the dialog_huo_dong layout, a FrameLayout root holding a close ImageView, a confirm View,
 * a RelativeLayout and two more ImageViews, to typed fields. inflate creates the views and passes
 * the root to bind. bind resolves the five ids in a fixed order, throws on the first one it cannot
 * find, and constructs the binding only when all five are present.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHuoDongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * confirmBtn is typed as plain View, so the layout may use any view class for it, and only click
   * or visibility calls apply without a cast.
   */
  @NonNull
  public final View confirmBtn;

  @NonNull
  public final RelativeLayout dialogLay;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final ImageView img;

  private DialogHuoDongBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull View confirmBtn, @NonNull RelativeLayout dialogLay, @NonNull ImageView gifIv,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.dialogLay = dialogLay;
    this.gifIv = gifIv;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHuoDongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHuoDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_huo_dong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHuoDongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      // This lookup has View as its target type, so it can fail only when confirm_btn is absent,
      // never on a class mismatch.
      View confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_lay;
      RelativeLayout dialogLay = ViewBindings.findChildViewById(rootView, id);
      if (dialogLay == null) {
        break missingId;
      }

      id = R.id.gif_iv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root cast comes after all children are found, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new DialogHuoDongBinding((FrameLayout) rootView, closeBtn, confirmBtn, dialogLay,
          gifIv, img);
    }
    // For example, if gif_iv is the first id not found, id holds R.id.gif_iv, the img lookup is
    // skipped, and the message names gif_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
