/*
 * Binds the item_game_list layout to typed fields. inflate builds the view tree from that layout,
 * and bind then looks up five GameItem children and a plain View by id. bind passes them, with the
 * LinearLayout root, to the private constructor. Since the constructor is private, every instance
 * comes from bind, so each field is non-null once an instance exists. Callers inflate or bind once
 * per root view and then read the public fields directly; the class keeps no other state.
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
import com.game.vqs456.views.GameItem1;
import com.game.vqs456.views.GameItem2;
import com.game.vqs456.views.GameItem3;
import com.game.vqs456.views.GameItem4;
import com.game.vqs456.views.GameItem5;

public final class ItemGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameItem1 gameItem1;

  @NonNull
  public final GameItem2 gameItem2;

  @NonNull
  public final GameItem3 gameItem3;

  @NonNull
  public final GameItem4 gameItem4;

  @NonNull
  public final GameItem5 gameItem5;

  @NonNull
  public final View interval;

  private ItemGameListBinding(@NonNull LinearLayout rootView, @NonNull GameItem1 gameItem1,
      @NonNull GameItem2 gameItem2, @NonNull GameItem3 gameItem3, @NonNull GameItem4 gameItem4,
      @NonNull GameItem5 gameItem5, @NonNull View interval) {
    this.rootView = rootView;
    this.gameItem1 = gameItem1;
    this.gameItem2 = gameItem2;
    this.gameItem3 = gameItem3;
    this.gameItem4 = gameItem4;
    this.gameItem5 = gameItem5;
    this.interval = interval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the next step. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. So if game_item_2 and interval
      // are both absent, the exception names only game_item_2.
      id = R.id.game_item_1;
      GameItem1 gameItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem1 == null) {
        break missingId;
      }

      id = R.id.game_item_2;
      GameItem2 gameItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem2 == null) {
        break missingId;
      }

      id = R.id.game_item_3;
      GameItem3 gameItem3 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem3 == null) {
        break missingId;
      }

      id = R.id.game_item_4;
      GameItem4 gameItem4 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem4 == null) {
        break missingId;
      }

      id = R.id.game_item_5;
      GameItem5 gameItem5 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem5 == null) {
        break missingId;
      }

      id = R.id.interval;
      View interval = ViewBindings.findChildViewById(rootView, id);
      if (interval == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemGameListBinding((LinearLayout) rootView, gameItem1, gameItem2, gameItem3,
          gameItem4, gameItem5, interval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
