/*
 * Binds the adapter_search_his layout, whose root is a single TextView. bind does no child lookup:
 * the one field and the root are the same view object.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.vqs456.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class AdapterSearchHisBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView wordsTv;

  private AdapterSearchHisBinding(@NonNull TextView rootView, @NonNull TextView wordsTv) {
    this.rootView = rootView;
    this.wordsTv = wordsTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchHisBinding bind(@NonNull View rootView) {
    // Without this check, a null root would fail later in the cast, and the error would not name
    // the argument.
    Objects.requireNonNull(rootView, "rootView");

    // wordsTv and rootView refer to the same object, so changing the text on either changes what
    // the other shows. A root that is not a TextView throws ClassCastException.
    TextView wordsTv = (TextView) rootView;

    return new AdapterSearchHisBinding((TextView) rootView, wordsTv);
  }
}
