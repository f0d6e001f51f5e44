/*
 * Holds direct references to the views of R.layout.activity_game_list so callers don't need
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up the four child views by id in a fixed order and, only if every lookup succeeds, passes
 * them with the root to the private constructor. The object keeps no state beyond these final
 * references, all set once in the constructor, and getRoot returns the same view that bind
 * received.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.PageStatusLayout;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.views.DataList;

public final class ActivityGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DataList dataLay;

  @NonNull
  public final View line;

  @NonNull
  public final PageStatusLayout pageStatus;

  @NonNull
  public final TitleLayout titleLay;

  private ActivityGameListBinding(@NonNull LinearLayout rootView, @NonNull DataList dataLay,
      @NonNull View line, @NonNull PageStatusLayout pageStatus, @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.dataLay = dataLay;
    this.line = line;
    this.pageStatus = pageStatus;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while the false flag keeps
    // the view detached. The attach step is done by hand below, so both paths end in bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.data_lay;
      DataList dataLay = ViewBindings.findChildViewById(rootView, id);
      if (dataLay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.page_status;
      PageStatusLayout pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      return new ActivityGameListBinding((LinearLayout) rootView, dataLay, line, pageStatus,
          titleLay);
    }
    // id still holds the last value assigned before the break. So if data_lay is found but line is
    // not, the message carries the full resource name of line, in the form package:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
