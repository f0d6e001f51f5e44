/*
 * Binds the dialog_text layout: a FrameLayout root with title and content TextViews plus cancel
 * and confirm views of type TextContainer. inflate creates the tree, adds it to a parent if asked,
 * then passes it to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBindings;

public final class DialogTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under cancel_tv must be a TextContainer for this field to be filled.
   */
  @NonNull
  public final TextContainer cancelTv;

  @NonNull
  public final TextContainer confirmTv;

  @NonNull
  public final TextView textContentTv;

  @NonNull
  public final TextView textTitleTv;

  private DialogTextBinding(@NonNull FrameLayout rootView, @NonNull TextContainer cancelTv,
      @NonNull TextContainer confirmTv, @NonNull TextView textContentTv,
      @NonNull TextView textTitleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.textContentTv = textContentTv;
    this.textTitleTv = textTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view, since parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cancel_tv, confirm_tv, text_content_tv, text_title_tv. With confirm_tv missing,
    // id equals R.id.confirm_tv when the block is left, and the message names it.
    missingId: {
      id = R.id.cancel_tv;
      // findChildViewById is generic, so the result is cast to TextContainer at this assignment,
      // and a view of another type under cancel_tv fails with ClassCastException.
      TextContainer cancelTv = ViewBindings.findChildViewById(rootView, R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextContainer confirmTv = ViewBindings.findChildViewById(rootView, R.id.confirm_tv);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.text_content_tv;
      TextView textContentTv = ViewBindings.findChildViewById(rootView, R.id.text_content_tv);
      if (textContentTv == null) {
        break missingId;
      }

      id = R.id.text_title_tv;
      TextView textTitleTv = ViewBindings.findChildViewById(rootView, R.id.text_title_tv);
      if (textTitleTv == null) {
        break missingId;
      }

      // Built only once all four children exist; the root must be a FrameLayout for the cast to
      // pass.
      return new DialogTextBinding((FrameLayout) rootView, cancelTv, confirmTv, textContentTv,
          textTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
