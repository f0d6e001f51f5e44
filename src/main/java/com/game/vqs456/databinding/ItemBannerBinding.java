/*
 * Binds the item_banner layout, whose top FrameLayout is itself one of the exposed views, plus one
 * rounded image inside it. inflate builds the tree and hands it to bind; bind fills the fields or
 * throws when the image is absent.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.mitaren.viewlib.views.rounded.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerRootLay;

  @NonNull
  public final RoundedImageView bookstoresBannerImg;

  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerRootLay,
      @NonNull RoundedImageView bookstoresBannerImg) {
    this.rootView = rootView;
    this.bannerRootLay = bannerRootLay;
    this.bookstoresBannerImg = bookstoresBannerImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only sizing the root. Attaching is done by addView only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // The root is also exposed as bannerRootLay. It is taken by cast rather than looked up, since
    // findChildViewById searches only below rootView. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout bannerRootLay = (FrameLayout) rootView;

    // Leaves the block with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.bookstores_banner_img;
      RoundedImageView bookstoresBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bookstoresBannerImg == null) {
        break missingId;
      }

      return new ItemBannerBinding((FrameLayout) rootView, bannerRootLay, bookstoresBannerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
