/*
 * Gives typed access to the dialog_share layout, a FrameLayout root containing four LinearLayout
 * rows: copyLink, shareQq, shareWechat and shareWechatCircle. inflate builds the view tree and
 * passes it to bind, and bind can also be used on a tree that is already inflated. bind either
 * returns a complete binding or throws, naming the first absent row.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.vqs456.R;

import androidx.viewbinding.ViewBindings;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each row field is set once in the constructor and never reassigned, and bind ensures none is
   * null.
   */
  @NonNull
  public final LinearLayout copyLink;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout shareWechatCircle;

  private DialogShareBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout copyLink,
      @NonNull LinearLayout shareQq, @NonNull LinearLayout shareWechat,
      @NonNull LinearLayout shareWechatCircle) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.shareQq = shareQq;
    this.shareWechat = shareWechat;
    this.shareWechatCircle = shareWechatCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so attaching is impossible and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit: every failed lookup breaks to the code after
    // it, where id still names the view being looked up.
    missingId: {
      id = R.id.copy_link;
      LinearLayout copyLink = ViewBindings.findChildViewById(rootView, R.id.copy_link);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.share_qq;
      LinearLayout shareQq = ViewBindings.findChildViewById(rootView, R.id.share_qq);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      LinearLayout shareWechat = ViewBindings.findChildViewById(rootView, R.id.share_wechat);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.share_wechat_circle;
      LinearLayout shareWechatCircle = ViewBindings.findChildViewById(rootView, R.id.share_wechat_circle);
      if (shareWechatCircle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast assumes the layout's root is a
      // FrameLayout.
      return new DialogShareBinding((FrameLayout) rootView, copyLink, shareQq, shareWechat,
          shareWechatCircle);
    }
    // The message holds the full resource name of the missing row, for example the one registered
    // for share_qq if only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
