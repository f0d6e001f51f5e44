/*
 * Exposes five views of R.layout.activity_set_name under a LinearLayout root: an EditText with its
 * LinearContainer, an ImageView, a TextContainer and a TitleLayout. The inflate overloads produce
 * the view tree and call bind. bind looks up each id among the root's children and breaks out of
 * the labeled block at the first one missing; otherwise it builds the instance.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.TextContainer;

public final class ActivitySetNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks clear_btn before et, so if both are gone the exception reports clear_btn.
   */
  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextContainer confirmBtn;

  @NonNull
  public final EditText et;

  /**
   * etLay is found by its own id, et_lay, and is not derived from et; the two lookups succeed or
   * fail independently.
   */
  @NonNull
  public final LinearContainer etLay;

  @NonNull
  public final TitleLayout titleLay;

  private ActivitySetNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearBtn,
      @NonNull TextContainer confirmBtn, @NonNull EditText et, @NonNull LinearContainer etLay,
      @NonNull TitleLayout titleLay) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.confirmBtn = confirmBtn;
    this.et = et;
    this.etLay = etLay;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextContainer confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et_lay;
      LinearContainer etLay = ViewBindings.findChildViewById(rootView, id);
      if (etLay == null) {
        break missingId;
      }

      id = R.id.title_lay;
      TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so a root of another class throws
      // ClassCastException instead of the message below.
      return new ActivitySetNameBinding((LinearLayout) rootView, clearBtn, confirmBtn, et, etLay,
          titleLay);
    }
    // For example, with clear_btn and confirm_btn present but et absent, id is R.id.et here and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
