/*
 * Binds the dialog_app_update layout, a RelativeLayout root holding a cancel ImageView, an inner
 * FrameLayout, a DownLoadBtn, an info TextView and two container views, to typed fields. inflate
 * creates the views and passes the root to bind. bind resolves the six ids in the order written
 * and throws at the first id it cannot find, so any binding it returns has every field set.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.game.vqs456.views.DownLoadBtn;
import com.mitaren.viewlib.container.TextContainer;
import com.mitaren.viewlib.container.ViewContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final FrameLayout dialogLay;

  @NonNull
  public final DownLoadBtn updateAppBtn;

  @NonNull
  public final TextView updateInfoTv;

  @NonNull
  public final TextContainer versionTv;

  @NonNull
  public final ViewContainer view;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull FrameLayout dialogLay, @NonNull DownLoadBtn updateAppBtn,
      @NonNull TextView updateInfoTv, @NonNull TextContainer versionTv,
      @NonNull ViewContainer view) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogLay = dialogLay;
    this.updateAppBtn = updateAppBtn;
    this.updateInfoTv = updateInfoTv;
    this.versionTv = versionTv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attachToParent is passed as false so
    // that attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // The variable type decides the expected class: cancel_btn is an ImageView in this layout,
      // and an element of another class under this id throws ClassCastException.
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_lay;
      FrameLayout dialogLay = ViewBindings.findChildViewById(rootView, id);
      if (dialogLay == null) {
        break missingId;
      }

      id = R.id.update_app_btn;
      DownLoadBtn updateAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAppBtn == null) {
        break missingId;
      }

      id = R.id.update_info_tv;
      TextView updateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextContainer versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.view;
      // The field named view holds the element with id view. Its declared type, ViewContainer, is
      // what the layout must provide.
      ViewContainer view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the cast is reached only after all six children are
      // found.
      return new DialogAppUpdateBinding((RelativeLayout) rootView, cancelBtn, dialogLay,
          updateAppBtn, updateInfoTv, versionTv, view);
    }
    // getResourceName turns the id that failed into its full resource name. For example, a missing
    // version_tv gives a message ending in "id/version_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
