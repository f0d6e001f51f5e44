/*
 * Binds the item_game_1 layout, whose views are inflated straight into a caller's parent, so the
 * parent itself serves as root. inflate requires that parent, adds the layout's content to it, and
 * binds against the parent. bind then finds ten required children by id and builds the instance
 * only if all are present. No attach flag or parentless inflate exists here.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.views.DownLoadBtn;
import com.mitaren.viewlib.container.TextContainer;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGame1Binding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind receives, normally the parent from
   * inflate. getRoot returns that view, not a child of it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DownLoadBtn btn;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final LinearLayout gameLay;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final TextContainer label1Tv;

  @NonNull
  public final TextContainer label2Tv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final LinearLayout statusLay;

  @NonNull
  public final TextView typeTv;

  /**
   * Private; bind is the only caller, and only after every lookup returned non-null.
   */
  private ItemGame1Binding(@NonNull View rootView, @NonNull DownLoadBtn btn,
      @NonNull ImageView coverIv, @NonNull LinearLayout gameLay, @NonNull LinearLayout infoLay,
      @NonNull TextContainer label1Tv, @NonNull TextContainer label2Tv, @NonNull TextView nameTv,
      @NonNull TextView startTv, @NonNull LinearLayout statusLay, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.coverIv = coverIv;
    this.gameLay = gameLay;
    this.infoLay = infoLay;
    this.label1Tv = label1Tv;
    this.label2Tv = label2Tv;
    this.nameTv = nameTv;
    this.startTv = startTv;
    this.statusLay = statusLay;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGame1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message parent before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they end up among
    // parent's descendants and are found when bind searches parent.
    inflater.inflate(R.layout.item_game_1, parent);
    // Binding the parent means the fields refer to views now inside the caller's container.
    // Calling inflate twice on one parent adds the views again.
    return bind(parent);
  }

  /**
   * bind casts nothing here, so any View is accepted as root. A view that is not a ViewGroup has
   * no children, so the first lookup, btn, fails and its name is reported.
   */
  @NonNull
  public static ItemGame1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn;
      DownLoadBtn btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.game_lay;
      LinearLayout gameLay = ViewBindings.findChildViewById(rootView, id);
      if (gameLay == null) {
        break missingId;
      }

      id = R.id.info_lay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.label_1_tv;
      TextContainer label1Tv = ViewBindings.findChildViewById(rootView, id);
      if (label1Tv == null) {
        break missingId;
      }

      id = R.id.label_2_tv;
      TextContainer label2Tv = ViewBindings.findChildViewById(rootView, id);
      if (label2Tv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.status_lay;
      LinearLayout statusLay = ViewBindings.findChildViewById(rootView, id);
      if (statusLay == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns exactly the view given to bind.
      return new ItemGame1Binding(rootView, btn, coverIv, gameLay, infoLay, label1Tv, label2Tv,
          nameTv, startTv, statusLay, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
