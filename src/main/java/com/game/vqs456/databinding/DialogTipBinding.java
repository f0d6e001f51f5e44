/*
 * Binds the dialog_tip layout, whose FrameLayout root contains one TextContainer, ok_tv. inflate
 * creates the view, and bind resolves that single child or throws.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBindings;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view kept, and bind ensures it is non-null.
   */
  @NonNull
  public final TextContainer okTv;

  private DialogTipBinding(@NonNull FrameLayout rootView, @NonNull TextContainer okTv) {
    this.rootView = rootView;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ok_tv;
      // A view under ok_tv that is not a TextContainer fails with ClassCastException here rather
      // than yielding null.
      TextContainer okTv = ViewBindings.findChildViewById(rootView, R.id.ok_tv);
      if (okTv == null) {
        break missingId;
      }

      return new DialogTipBinding((FrameLayout) rootView, okTv);
    }
    // Only ok_tv can be missing, so id is R.id.ok_tv whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
