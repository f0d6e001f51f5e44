/*
 * Maps R.layout.activity_login onto fourteen final fields under a RelativeContainer root: two
 * EditText views, several image and text views, and container views from the viewlib package.
 * Either inflate overload inflates the layout and returns the result of bind. bind resolves the
 * fourteen ids one at a time, in the order the fields are declared, and stops at the first id with
 * no matching child view. The constructor runs only after every lookup succeeds, so no field is
 * null in a built instance, and getRoot hands back the root given to bind.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.FrameContainer;
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;
import com.mitaren.viewlib.container.ViewContainer;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeContainer rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ViewContainer bg1;

  @NonNull
  public final ViewContainer bg2;

  @NonNull
  public final FrameContainer codeBtn;

  @NonNull
  public final TextContainer codeBtnTv;

  @NonNull
  public final EditText codeEt;

  /**
   * lay is a RelativeContainer found among the children by R.id.lay. Because the lookup searches
   * only below rootView, it is a different object from the root even though the two share a type.
   */
  @NonNull
  public final RelativeContainer lay;

  @NonNull
  public final TextContainer loginBtn;

  @NonNull
  public final ImageView loginLogo1;

  @NonNull
  public final ImageView loginLogo2;

  @NonNull
  public final TextView loginTips1;

  @NonNull
  public final TextView loginTips2;

  @NonNull
  public final View viewHon;

  /**
   * Private, so instances come only from bind, which passes only views whose lookups returned
   * non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeContainer rootView, @NonNull EditText accountEt,
      @NonNull ImageView backBtn, @NonNull ViewContainer bg1, @NonNull ViewContainer bg2,
      @NonNull FrameContainer codeBtn, @NonNull TextContainer codeBtnTv, @NonNull EditText codeEt,
      @NonNull RelativeContainer lay, @NonNull TextContainer loginBtn,
      @NonNull ImageView loginLogo1, @NonNull ImageView loginLogo2, @NonNull TextView loginTips1,
      @NonNull TextView loginTips2, @NonNull View viewHon) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.backBtn = backBtn;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.codeBtn = codeBtn;
    this.codeBtnTv = codeBtnTv;
    this.codeEt = codeEt;
    this.lay = lay;
    this.loginBtn = loginBtn;
    this.loginLogo1 = loginLogo1;
    this.loginLogo2 = loginLogo2;
    this.loginTips1 = loginTips1;
    this.loginTips2 = loginTips2;
    this.viewHon = viewHon;
  }

  @Override
  @NonNull
  public RelativeContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is attached below when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The fourteen lookups share one id variable. Each reassignment happens before its lookup, so
    // when a break occurs the variable names the view that was just checked.
    missingId: {
      id = R.id.account_et;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg_1;
      // findChildViewById is generic, so the declared type here drives the cast. A view with id
      // bg_1 of a different class throws ClassCastException instead of taking the missing-view
      // path.
      ViewContainer bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      ViewContainer bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.code_btn;
      FrameContainer codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_btn_tv;
      TextContainer codeBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (codeBtnTv == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeContainer lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextContainer loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_logo_1;
      ImageView loginLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo1 == null) {
        break missingId;
      }

      id = R.id.login_logo_2;
      ImageView loginLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo2 == null) {
        break missingId;
      }

      id = R.id.login_tips_1;
      TextView loginTips1 = ViewBindings.findChildViewById(rootView, id);
      if (loginTips1 == null) {
        break missingId;
      }

      id = R.id.login_tips_2;
      TextView loginTips2 = ViewBindings.findChildViewById(rootView, id);
      if (loginTips2 == null) {
        break missingId;
      }

      // This is the last lookup: if every earlier view exists but view_hon does not, the exception
      // message names the view_hon resource.
      id = R.id.view_hon;
      View viewHon = ViewBindings.findChildViewById(rootView, id);
      if (viewHon == null) {
        break missingId;
      }

      // The cast to RelativeContainer happens only here, after all fourteen lookups have
      // succeeded.
      return new ActivityLoginBinding((RelativeContainer) rootView, accountEt, backBtn, bg1, bg2,
          codeBtn, codeBtnTv, codeEt, lay, loginBtn, loginLogo1, loginLogo2, loginTips1, loginTips2,
          viewHon);
    }
    // getResourceName gives the full name, in the form package:id/entry, of the id that caused the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
