/*
 * Collects thirteen views of R.layout.activity_search under a LinearLayout root, including one
 * EditText, three RecyclerView lists, a DataList and a PageStatusLayout. Both inflate overloads
 * end in bind, and bind can also be called on a tree inflated elsewhere. bind resolves each id in
 * the order the fields are declared and leaves the labeled block at the first absent view,
 * reporting it by resource name. Otherwise it casts the root and passes every view to the private
 * constructor. Instances hold only these final references and no other state.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.game.vqs456.R;
import com.game.vqs456.views.PageStatusLayout;
import com.mitaren.viewlib.views.DataList;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final DataList dataList;

  @NonNull
  public final EditText et;

  /**
   * lay1 and searchLayBtn share the root's LinearLayout type, but they are children found by id
   * and never the root itself, because the lookup searches only below rootView.
   */
  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final PageStatusLayout pageStatus;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final RecyclerView searchFuzzyRv;

  @NonNull
  public final RelativeLayout searchHisLay;

  @NonNull
  public final RecyclerView searchHisRv;

  @NonNull
  public final RecyclerView searchHotRv;

  @NonNull
  public final LinearLayout searchLayBtn;

  /**
   * Every argument comes from a successful lookup in bind, so the constructor assigns the fields
   * without checks.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView cancelBtn, @NonNull ImageView clearBtn, @NonNull DataList dataList,
      @NonNull EditText et, @NonNull LinearLayout lay1, @NonNull PageStatusLayout pageStatus,
      @NonNull TextView searchBtn, @NonNull RecyclerView searchFuzzyRv,
      @NonNull RelativeLayout searchHisLay, @NonNull RecyclerView searchHisRv,
      @NonNull RecyclerView searchHotRv, @NonNull LinearLayout searchLayBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.clearBtn = clearBtn;
    this.dataList = dataList;
    this.et = et;
    this.lay1 = lay1;
    this.pageStatus = pageStatus;
    this.searchBtn = searchBtn;
    this.searchFuzzyRv = searchFuzzyRv;
    this.searchHisLay = searchHisLay;
    this.searchHisRv = searchHisRv;
    this.searchHotRv = searchHotRv;
    this.searchLayBtn = searchLayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree: null parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps a single path into bind,
    // whether or not the caller attaches.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here fixes which id is reported. If both back_btn and et are missing, the
      // message names back_btn because it is checked first.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.data_list;
      DataList dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.lay_1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.page_status;
      PageStatusLayout pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_fuzzy_rv;
      // The three RecyclerView ids are looked up separately. A view under search_fuzzy_rv that is
      // not a RecyclerView throws ClassCastException on this assignment.
      RecyclerView searchFuzzyRv = ViewBindings.findChildViewById(rootView, id);
      if (searchFuzzyRv == null) {
        break missingId;
      }

      id = R.id.search_his_lay;
      RelativeLayout searchHisLay = ViewBindings.findChildViewById(rootView, id);
      if (searchHisLay == null) {
        break missingId;
      }

      id = R.id.search_his_rv;
      RecyclerView searchHisRv = ViewBindings.findChildViewById(rootView, id);
      if (searchHisRv == null) {
        break missingId;
      }

      id = R.id.search_hot_rv;
      RecyclerView searchHotRv = ViewBindings.findChildViewById(rootView, id);
      if (searchHotRv == null) {
        break missingId;
      }

      id = R.id.search_lay_btn;
      LinearLayout searchLayBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchLayBtn == null) {
        break missingId;
      }

      // Reached only after thirteen non-null lookups; the LinearLayout cast is the last step that
      // can still fail.
      return new ActivitySearchBinding((LinearLayout) rootView, backBtn, cancelBtn, clearBtn,
          dataList, et, lay1, pageStatus, searchBtn, searchFuzzyRv, searchHisLay, searchHisRv,
          searchHotRv, searchLayBtn);
    }
    // id keeps the value set just before the failing lookup, and getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
