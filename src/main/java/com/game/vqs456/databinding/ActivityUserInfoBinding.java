/*
 * Binds the user-info screen layout, rooted at a RelativeLayout, to nineteen typed child fields.
 * They cover the avatar, name, account, verify and binding rows, a logout button, an operateLay
 * frame, operateDialog, and the paiZhaoBtn, xiangCeBtn and cancelBtn text views. Both inflate
 * overloads lead into bind, which resolves every ID in a fixed order, stops at the first one not
 * found and throws naming it. The private constructor is reached only after all lookups succeed,
 * so every public field of a returned binding is non-null.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;
import com.game.vqs456.views.PageStatusLayout;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.TextContainer;
import com.mitaren.viewlib.views.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Exposed by getRoot with the RelativeLayout type, the class bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bindingLay;

  @NonNull
  public final TextView bindingTv;

  @NonNull
  public final TextView cancelBtn;

  /**
   * lay1 and lay2 are LinearContainer here, while the tip-off binding takes the same lay_1 and
   * lay_2 IDs as LinearLayout. Each binding class checks its own expected type for a shared ID.
   */
  @NonNull
  public final LinearContainer lay1;

  @NonNull
  public final LinearContainer lay2;

  @NonNull
  public final TextContainer logoutBtn;

  @NonNull
  public final LinearLayout operateDialog;

  /**
   * The only FrameLayout among the bound children.
   */
  @NonNull
  public final FrameLayout operateLay;

  @NonNull
  public final PageStatusLayout pageStatus;

  @NonNull
  public final TextView paiZhaoBtn;

  @NonNull
  public final TitleLayout titleLay;

  @NonNull
  public final CircleImageView userAvatarIv;

  @NonNull
  public final LinearLayout userAvatarLay;

  @NonNull
  public final LinearLayout userNameLay;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final LinearLayout verifyLay;

  @NonNull
  public final TextView verifyStatusTv;

  @NonNull
  public final TextView vqsAccountTv;

  @NonNull
  public final TextView xiangCeBtn;

  /**
   * Twenty parameters in the same order as the fields, which bind passes by position. Many
   * neighbouring parameters share the TextView or LinearLayout type, so a swapped pair would still
   * compile. Reorder this constructor and the call in bind together.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bindingLay, @NonNull TextView bindingTv, @NonNull TextView cancelBtn,
      @NonNull LinearContainer lay1, @NonNull LinearContainer lay2,
      @NonNull TextContainer logoutBtn, @NonNull LinearLayout operateDialog,
      @NonNull FrameLayout operateLay, @NonNull PageStatusLayout pageStatus,
      @NonNull TextView paiZhaoBtn, @NonNull TitleLayout titleLay,
      @NonNull CircleImageView userAvatarIv, @NonNull LinearLayout userAvatarLay,
      @NonNull LinearLayout userNameLay, @NonNull TextView userNameTv,
      @NonNull LinearLayout verifyLay, @NonNull TextView verifyStatusTv,
      @NonNull TextView vqsAccountTv, @NonNull TextView xiangCeBtn) {
    this.rootView = rootView;
    this.bindingLay = bindingLay;
    this.bindingTv = bindingTv;
    this.cancelBtn = cancelBtn;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.logoutBtn = logoutBtn;
    this.operateDialog = operateDialog;
    this.operateLay = operateLay;
    this.pageStatus = pageStatus;
    this.paiZhaoBtn = paiZhaoBtn;
    this.titleLay = titleLay;
    this.userAvatarIv = userAvatarIv;
    this.userAvatarLay = userAvatarLay;
    this.userNameLay = userNameLay;
    this.userNameTv = userNameTv;
    this.verifyLay = verifyLay;
    this.verifyStatusTv = verifyStatusTv;
    this.vqsAccountTv = vqsAccountTv;
    this.xiangCeBtn = xiangCeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the RelativeLayout root; addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in a fixed order, with id reassigned before each. When several views
    // are missing, the exception names only the first in this sequence, e.g. binding_lay before
    // verify_lay.
    missingId: {
      id = R.id.binding_lay;
      LinearLayout bindingLay = ViewBindings.findChildViewById(rootView, id);
      if (bindingLay == null) {
        break missingId;
      }

      id = R.id.binding_tv;
      TextView bindingTv = ViewBindings.findChildViewById(rootView, id);
      if (bindingTv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.lay_1;
      LinearContainer lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay_2;
      LinearContainer lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextContainer logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.operate_dialog;
      LinearLayout operateDialog = ViewBindings.findChildViewById(rootView, id);
      if (operateDialog == null) {
        break missingId;
      }

      id = R.id.operate_lay;
      FrameLayout operateLay = ViewBindings.findChildViewById(rootView, id);
      if (operateLay == null) {
        break missingId;
      }

      id = R.id.page_status;
      PageStatusLayout pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.pai_zhao_btn;
      TextView paiZhaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (paiZhaoBtn == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // Expects a CircleImageView under this ID; a plain ImageView would fail the assignment.
      id = R.id.user_avatar_iv;
      CircleImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.user_avatar_lay;
      LinearLayout userAvatarLay = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarLay == null) {
        break missingId;
      }

      id = R.id.user_name_lay;
      LinearLayout userNameLay = ViewBindings.findChildViewById(rootView, id);
      if (userNameLay == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.verify_lay;
      LinearLayout verifyLay = ViewBindings.findChildViewById(rootView, id);
      if (verifyLay == null) {
        break missingId;
      }

      id = R.id.verify_status_tv;
      TextView verifyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyStatusTv == null) {
        break missingId;
      }

      id = R.id.vqs_account_tv;
      TextView vqsAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (vqsAccountTv == null) {
        break missingId;
      }

      id = R.id.xiang_ce_btn;
      TextView xiangCeBtn = ViewBindings.findChildViewById(rootView, id);
      if (xiangCeBtn == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of the wrong class with all
      // children present throws ClassCastException here. A root that is not a ViewGroup fails
      // earlier, with binding_lay reported missing.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, bindingLay, bindingTv,
          cancelBtn, lay1, lay2, logoutBtn, operateDialog, operateLay, pageStatus, paiZhaoBtn,
          titleLay, userAvatarIv, userAvatarLay, userNameLay, userNameTv, verifyLay, verifyStatusTv,
          vqsAccountTv, xiangCeBtn);
    }
    // getResourceName maps the stored ID to its package:type/entry name, so the message names an
    // entry such as id/xiang_ce_btn rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
