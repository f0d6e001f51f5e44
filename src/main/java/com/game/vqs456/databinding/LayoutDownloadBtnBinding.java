/*
 * Binds the layout_download_btn layout by inflating it into a given parent. It then finds an
 * ImageView, a ProgressBar, a TextView and a LinearLayout under that parent by id. getRoot returns
 * the parent itself, and inflate always attaches, so callers must supply the container up front.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;

import java.util.Objects;

public final class LayoutDownloadBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnIv;

  @NonNull
  public final ProgressBar btnPb;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final LinearLayout downloadBtn;

  private LayoutDownloadBtnBinding(@NonNull View rootView, @NonNull ImageView btnIv,
      @NonNull ProgressBar btnPb, @NonNull TextView btnTv, @NonNull LinearLayout downloadBtn) {
    this.rootView = rootView;
    this.btnIv = btnIv;
    this.btnPb = btnPb;
    this.btnTv = btnTv;
    this.downloadBtn = downloadBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException carrying the message "parent" before
    // inflation starts.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_download_btn, parent);
    // The binding's root is parent. Each call to inflate adds another copy of the layout's views
    // to the same parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutDownloadBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first absent id in this order, and only that id appears in the
      // exception.
      id = R.id.btn_iv;
      ImageView btnIv = ViewBindings.findChildViewById(rootView, id);
      if (btnIv == null) {
        break missingId;
      }

      id = R.id.btn_pb;
      ProgressBar btnPb = ViewBindings.findChildViewById(rootView, id);
      if (btnPb == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.download_btn;
      LinearLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      // rootView is stored without a cast, matching the plain View type of the root field.
      return new LayoutDownloadBtnBinding(rootView, btnIv, btnPb, btnTv, downloadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
