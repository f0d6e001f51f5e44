/*
 * Binds the user avatar layout: a frame layout and two CircleImageView children from the viewlib
 * library, one named for the avatar and one named as a mask. inflate adds the layout into a given
 * parent and binds that parent. bind can be used on a view that already holds the three children.
 * A missing child stops binding with a NullPointerException that names the first one found absent.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.mitaren.viewlib.views.CircleImageView;

import java.util.Objects;

public final class LayoutUserAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Must be found by id under rootView, so binding fails if this frame layout is absent, even when
   * rootView is the parent it was inflated into.
   */
  @NonNull
  public final FrameLayout layoutUserAvatar;

  @NonNull
  public final CircleImageView userAvatarIv;

  @NonNull
  public final CircleImageView userMaskIv;

  private LayoutUserAvatarBinding(@NonNull View rootView, @NonNull FrameLayout layoutUserAvatar,
      @NonNull CircleImageView userAvatarIv, @NonNull CircleImageView userMaskIv) {
    this.rootView = rootView;
    this.layoutUserAvatar = layoutUserAvatar;
    this.userAvatarIv = userAvatarIv;
    this.userMaskIv = userMaskIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the views to parent; the returned binding's getRoot is parent itself.
    inflater.inflate(R.layout.layout_user_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutUserAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // Checks run frame layout, avatar image, mask image; the id of the first null result is
    // carried out of the block to the throw.
    missingId: {
      id = R.id.layout_user_avatar;
      FrameLayout layoutUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_iv;
      CircleImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_mask_iv;
      CircleImageView userMaskIv = ViewBindings.findChildViewById(rootView, id);
      if (userMaskIv == null) {
        break missingId;
      }

      return new LayoutUserAvatarBinding(rootView, layoutUserAvatar, userAvatarIv, userMaskIv);
    }
    // Only reached when a lookup returned null, so id always refers to one of the three required
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
