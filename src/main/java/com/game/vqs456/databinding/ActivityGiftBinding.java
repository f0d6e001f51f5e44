/*
 * Binds R.layout.activity_gift, whose root must be a LinearLayout, to final fields for its
 * DownLoadBtn, RecyclerView and TitleLayout children. Callers either use an inflate overload,
 * which inflates the layout and then defers to bind, or call bind on a tree they already have.
 * bind checks btn, rv and title_lay in that order and builds the object only when all three exist.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.DownLoadBtn;
import com.game.vqs456.views.TitleLayout;

public final class ActivityGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DownLoadBtn btn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleLayout titleLay;

  private ActivityGiftBinding(@NonNull LinearLayout rootView, @NonNull DownLoadBtn btn,
      @NonNull RecyclerView rv, @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.btn = btn;
    this.rv = rv;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens in the explicit step below. parent
    // still supplies layout parameters, and it is dereferenced when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only the children of rootView, so an id set on the root itself
      // would not count as found here.
      id = R.id.btn;
      DownLoadBtn btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      return new ActivityGiftBinding((LinearLayout) rootView, btn, rv, titleLay);
    }
    // Reached only through a break, so id names the first missing view; for example it is R.id.rv
    // when btn exists but rv does not. getResourceName turns that id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
