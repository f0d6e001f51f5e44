/*
 * Binds the layout_comment layout by inflating it straight into a parent the caller supplies, then
 * searching that parent for nine child views by id. getRoot returns the parent passed to inflate,
 * so there is no detached form: inflate takes no attach flag and always adds the layout's views to
 * parent. bind can also be called on any view that already contains these ids, and it throws as
 * soon as one is missing.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.RatingBar;
import com.mitaren.viewlib.container.TextContainer;
import com.mitaren.viewlib.views.CircleImageView;

import java.util.Objects;

public final class LayoutCommentBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever view bind received, usually the parent given to
   * inflate; no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final RatingBar scoreRb;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextContainer tipOffTv;

  @NonNull
  public final CircleImageView userAvatarIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView zanBtn;

  @NonNull
  public final TextView zanTv;

  private LayoutCommentBinding(@NonNull View rootView, @NonNull TextView contentTv,
      @NonNull TextView replyTv, @NonNull RatingBar scoreRb, @NonNull TextView timeTv,
      @NonNull TextContainer tipOffTv, @NonNull CircleImageView userAvatarIv,
      @NonNull TextView userNameTv, @NonNull ImageView zanBtn, @NonNull TextView zanTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.replyTv = replyTv;
    this.scoreRb = scoreRb;
    this.timeTv = timeTv;
    this.tipOffTv = tipOffTv;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
    this.zanBtn = zanBtn;
    this.zanTv = zanTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before anything is
    // inflated. Inflating with a non-null root adds the views to that root, which bind then
    // searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_comment, parent);
    // Binds the parent, not the inflated result, so getRoot() on the returned binding is parent
    // itself.
    return bind(parent);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Nine ids are checked in this order. If score_rb and zan_tv are both absent, only score_rb
      // is reported.
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.score_rb;
      RatingBar scoreRb = ViewBindings.findChildViewById(rootView, id);
      if (scoreRb == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tip_off_tv;
      TextContainer tipOffTv = ViewBindings.findChildViewById(rootView, id);
      if (tipOffTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      CircleImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.zan_btn;
      ImageView zanBtn = ViewBindings.findChildViewById(rootView, id);
      if (zanBtn == null) {
        break missingId;
      }

      id = R.id.zan_tv;
      TextView zanTv = ViewBindings.findChildViewById(rootView, id);
      if (zanTv == null) {
        break missingId;
      }

      // rootView is not cast, so any View type works as the root as long as its children carry all
      // nine ids.
      return new LayoutCommentBinding(rootView, contentTv, replyTv, scoreRb, timeTv, tipOffTv,
          userAvatarIv, userNameTv, zanBtn, zanTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
