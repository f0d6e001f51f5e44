/*
 * Holds direct references to the views of the fragment_p3 layout so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_p3, optionally adds it to
 * a parent, and hands the root to bind. bind looks up every required child by id and passes them
 * all to the private constructor. The constructor is reached only after every lookup succeeds, so
 * each public field of a returned instance is non-null. A layout lacking any of these ids makes
 * bind throw instead of returning a partial binding.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.R;
import com.game.vqs456.views.AvatarLayout;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentP3Binding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; bind fills it by casting the view it is
   * given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeContainer couponInfoLay;

  @NonNull
  public final LinearLayout emptyLay;

  @NonNull
  public final ImageView kefuBtn;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final TextContainer levelUpBtn;

  @NonNull
  public final RelativeContainer levelUpLay;

  @NonNull
  public final TextView p3Tip1;

  @NonNull
  public final TextView p3Tip2;

  @NonNull
  public final TextView p3Tip3;

  @NonNull
  public final TextView p3Tip4;

  @NonNull
  public final TextView p3Tip5;

  @NonNull
  public final TextView p3Tip6;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final NestedScrollView scLayout;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final LinearContainer tipOffLay;

  @NonNull
  public final AvatarLayout userAvatarLay;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final View viewHon;

  /**
   * Private, so instances come only from bind after every argument has been found; it stores the
   * references and does no checking of its own.
   */
  private FragmentP3Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeContainer couponInfoLay, @NonNull LinearLayout emptyLay,
      @NonNull ImageView kefuBtn, @NonNull ImageView levelIv, @NonNull TextContainer levelUpBtn,
      @NonNull RelativeContainer levelUpLay, @NonNull TextView p3Tip1, @NonNull TextView p3Tip2,
      @NonNull TextView p3Tip3, @NonNull TextView p3Tip4, @NonNull TextView p3Tip5,
      @NonNull TextView p3Tip6, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull NestedScrollView scLayout, @NonNull ImageView settingBtn,
      @NonNull LinearContainer tipOffLay, @NonNull AvatarLayout userAvatarLay,
      @NonNull TextView userNameTv, @NonNull View viewHon) {
    this.rootView = rootView;
    this.couponInfoLay = couponInfoLay;
    this.emptyLay = emptyLay;
    this.kefuBtn = kefuBtn;
    this.levelIv = levelIv;
    this.levelUpBtn = levelUpBtn;
    this.levelUpLay = levelUpLay;
    this.p3Tip1 = p3Tip1;
    this.p3Tip2 = p3Tip2;
    this.p3Tip3 = p3Tip3;
    this.p3Tip4 = p3Tip4;
    this.p3Tip5 = p3Tip5;
    this.p3Tip6 = p3Tip6;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.scLayout = scLayout;
    this.settingBtn = settingBtn;
    this.tipOffLay = tipOffLay;
    this.userAvatarLay = userAvatarLay;
    this.userNameTv = userNameTv;
    this.viewHon = viewHon;
  }

  /**
   * Returns the FrameLayout given to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentP3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent, when given, only supplies layout params for the root.
    // Attaching is done separately below, so bind receives the same root view either way.
    View root = inflater.inflate(R.layout.fragment_p3, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so a caller passing
    // true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that holds every required child, or this method throws instead
   * of returning.
   */
  @NonNull
  public static FragmentP3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a break leaves the block, id still holds the
      // id just searched. The checks run in field order, so when several views are missing only
      // the first in that order is reported.
      id = R.id.coupon_info_lay;
      // findChildViewById searches the children of rootView, not rootView itself. The result is
      // cast to the declared type on assignment, so a view with this id but another class throws
      // ClassCastException here.
      RelativeContainer couponInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoLay == null) {
        break missingId;
      }

      id = R.id.empty_lay;
      LinearLayout emptyLay = ViewBindings.findChildViewById(rootView, id);
      if (emptyLay == null) {
        break missingId;
      }

      id = R.id.kefu_btn;
      ImageView kefuBtn = ViewBindings.findChildViewById(rootView, id);
      if (kefuBtn == null) {
        break missingId;
      }

      id = R.id.level_iv;
      ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.level_up_btn;
      TextContainer levelUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (levelUpBtn == null) {
        break missingId;
      }

      id = R.id.level_up_lay;
      RelativeContainer levelUpLay = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLay == null) {
        break missingId;
      }

      id = R.id.p3_tip_1;
      TextView p3Tip1 = ViewBindings.findChildViewById(rootView, id);
      if (p3Tip1 == null) {
        break missingId;
      }

      id = R.id.p3_tip_2;
      TextView p3Tip2 = ViewBindings.findChildViewById(rootView, id);
      if (p3Tip2 == null) {
        break missingId;
      }

      id = R.id.p3_tip_3;
      TextView p3Tip3 = ViewBindings.findChildViewById(rootView, id);
      if (p3Tip3 == null) {
        break missingId;
      }

      id = R.id.p3_tip_4;
      TextView p3Tip4 = ViewBindings.findChildViewById(rootView, id);
      if (p3Tip4 == null) {
        break missingId;
      }

      id = R.id.p3_tip_5;
      TextView p3Tip5 = ViewBindings.findChildViewById(rootView, id);
      if (p3Tip5 == null) {
        break missingId;
      }

      id = R.id.p3_tip_6;
      TextView p3Tip6 = ViewBindings.findChildViewById(rootView, id);
      if (p3Tip6 == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.sc_layout;
      NestedScrollView scLayout = ViewBindings.findChildViewById(rootView, id);
      if (scLayout == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.tip_off_lay;
      LinearContainer tipOffLay = ViewBindings.findChildViewById(rootView, id);
      if (tipOffLay == null) {
        break missingId;
      }

      id = R.id.user_avatar_lay;
      AvatarLayout userAvatarLay = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarLay == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.view_hon;
      // Declared as plain View, so a view of any class carrying view_hon is accepted.
      View viewHon = ViewBindings.findChildViewById(rootView, id);
      if (viewHon == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, which is what makes the constructor's
      // @NonNull parameters hold; a root that is not a FrameLayout throws ClassCastException in
      // this cast.
      return new FragmentP3Binding((FrameLayout) rootView, couponInfoLay, emptyLay, kefuBtn,
          levelIv, levelUpBtn, levelUpLay, p3Tip1, p3Tip2, p3Tip3, p3Tip4, p3Tip5, p3Tip6, rv1, rv2,
          scLayout, settingBtn, tipOffLay, userAvatarLay, userNameTv, viewHon);
    }
    // Turns the numeric id into its full resource name of the form package:id/name. If view_hon is
    // the missing view, the message ends with id/view_hon.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so callers never get a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
