/*
 * Binds the fragment_p1 layout to typed references, so callers reach its views through fields
 * instead of repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a view tree that
 * is already inflated. bind looks up each required child by its R.id in a fixed order and, if all
 * are found, passes them to the private constructor. The first missing id aborts with an exception
 * that names it. An instance holds nothing beyond these final view references, so each call gives
 * a new set of references to whatever tree it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.game.vqs456.R;
import com.game.vqs456.views.DownLoadBtn;
import com.game.vqs456.views.GameLayout;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;
import com.mitaren.viewlib.container.ViewContainer;

/**
 * Implementing ViewBinding lets generic code take getRoot() without knowing the concrete layout.
 * Every public field is final and is set once in the constructor.
 */
public final class FragmentP1Binding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot. bind casts the
   * passed view to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field refers to the descendant with the matching R.id in fragment_p1, typed as
   * bind looks it up. None can be null once construction succeeds, because bind rejects every null
   * before calling the constructor.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final ViewContainer downloadDot;

  @NonNull
  public final ImageView gameAdCoverIv;

  @NonNull
  public final LinearLayout gameAdInfoLay;

  @NonNull
  public final RelativeContainer gameAdLay;

  @NonNull
  public final TextView gameAdNameTv;

  @NonNull
  public final TextView gameAdStartTv;

  @NonNull
  public final RelativeContainer gameAdTagLay;

  @NonNull
  public final TextView gameAdTagTv;

  @NonNull
  public final TextView gameAdTypeTv;

  @NonNull
  public final LinearLayout initView;

  @NonNull
  public final RelativeContainer layCnxh;

  @NonNull
  public final GameLayout layDpjxry;

  @NonNull
  public final GameLayout layJxry;

  @NonNull
  public final GameLayout layKpfyb;

  @NonNull
  public final LinearContainer layRmtc;

  @NonNull
  public final GameLayout layRqyqw;

  @NonNull
  public final GameLayout layXyhlb;

  @NonNull
  public final LinearLayout pageIndicator;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final RecyclerView rvCnxh;

  @NonNull
  public final RecyclerView rvRmtc;

  @NonNull
  public final SwipeRefreshLayout scrollLay;

  @NonNull
  public final TextContainer searchLay;

  @NonNull
  public final TextView tab1Btn;

  @NonNull
  public final TextView tab2Btn;

  @NonNull
  public final LinearLayout topLay;

  /**
   * Declared as a plain View, so bind accepts any view class under this id without a narrower
   * cast.
   */
  @NonNull
  public final View viewHon;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Typed as the project's DownLoadBtn, so a view of another class under this id makes bind throw
   * ClassCastException at the assignment rather than the missing-id error.
   */
  @NonNull
  public final DownLoadBtn vqsDownloadBtn;

  @NonNull
  public final LinearLayout vqsLay;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument. The parameter order must match the argument list built at the end of bind.
   */
  private FragmentP1Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView downloadBtn, @NonNull ViewContainer downloadDot,
      @NonNull ImageView gameAdCoverIv, @NonNull LinearLayout gameAdInfoLay,
      @NonNull RelativeContainer gameAdLay, @NonNull TextView gameAdNameTv,
      @NonNull TextView gameAdStartTv, @NonNull RelativeContainer gameAdTagLay,
      @NonNull TextView gameAdTagTv, @NonNull TextView gameAdTypeTv, @NonNull LinearLayout initView,
      @NonNull RelativeContainer layCnxh, @NonNull GameLayout layDpjxry,
      @NonNull GameLayout layJxry, @NonNull GameLayout layKpfyb, @NonNull LinearContainer layRmtc,
      @NonNull GameLayout layRqyqw, @NonNull GameLayout layXyhlb,
      @NonNull LinearLayout pageIndicator, @NonNull TextView refreshBtn,
      @NonNull RecyclerView rvCnxh, @NonNull RecyclerView rvRmtc,
      @NonNull SwipeRefreshLayout scrollLay, @NonNull TextContainer searchLay,
      @NonNull TextView tab1Btn, @NonNull TextView tab2Btn, @NonNull LinearLayout topLay,
      @NonNull View viewHon, @NonNull ViewPager viewpager, @NonNull DownLoadBtn vqsDownloadBtn,
      @NonNull LinearLayout vqsLay) {
    this.rootView = rootView;
    this.container = container;
    this.downloadBtn = downloadBtn;
    this.downloadDot = downloadDot;
    this.gameAdCoverIv = gameAdCoverIv;
    this.gameAdInfoLay = gameAdInfoLay;
    this.gameAdLay = gameAdLay;
    this.gameAdNameTv = gameAdNameTv;
    this.gameAdStartTv = gameAdStartTv;
    this.gameAdTagLay = gameAdTagLay;
    this.gameAdTagTv = gameAdTagTv;
    this.gameAdTypeTv = gameAdTypeTv;
    this.initView = initView;
    this.layCnxh = layCnxh;
    this.layDpjxry = layDpjxry;
    this.layJxry = layJxry;
    this.layKpfyb = layKpfyb;
    this.layRmtc = layRmtc;
    this.layRqyqw = layRqyqw;
    this.layXyhlb = layXyhlb;
    this.pageIndicator = pageIndicator;
    this.refreshBtn = refreshBtn;
    this.rvCnxh = rvCnxh;
    this.rvRmtc = rvRmtc;
    this.scrollLay = scrollLay;
    this.searchLay = searchLay;
    this.tab1Btn = tab1Btn;
    this.tab2Btn = tab2Btn;
    this.topLay = topLay;
    this.viewHon = viewHon;
    this.viewpager = viewpager;
    this.vqsDownloadBtn = vqsDownloadBtn;
    this.vqsLay = vqsLay;
  }

  /**
   * The covariant FrameLayout return type spares callers a cast when they need the concrete root,
   * for example to hand it to a host.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the XML root are not resolved
   * against any container. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentP1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent only supplies layout parameters, then
   * adds the root itself when asked. Passing true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static FragmentP1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-id failure leaves the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants for
   * each id. The method returns only when all of them are present.
   */
  @NonNull
  public static FragmentP1Binding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path below. Reaching the
    // return at its end means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest is reported. For example, if both download_btn and vqs_lay are
      // missing, the block breaks at download_btn and the message names only that id.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.download_dot;
      ViewContainer downloadDot = ViewBindings.findChildViewById(rootView, id);
      if (downloadDot == null) {
        break missingId;
      }

      id = R.id.game_ad_cover_iv;
      ImageView gameAdCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (gameAdCoverIv == null) {
        break missingId;
      }

      id = R.id.game_ad_info_lay;
      LinearLayout gameAdInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (gameAdInfoLay == null) {
        break missingId;
      }

      id = R.id.game_ad_lay;
      RelativeContainer gameAdLay = ViewBindings.findChildViewById(rootView, id);
      if (gameAdLay == null) {
        break missingId;
      }

      id = R.id.game_ad_name_tv;
      TextView gameAdNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameAdNameTv == null) {
        break missingId;
      }

      id = R.id.game_ad_start_tv;
      TextView gameAdStartTv = ViewBindings.findChildViewById(rootView, id);
      if (gameAdStartTv == null) {
        break missingId;
      }

      id = R.id.game_ad_tag_lay;
      RelativeContainer gameAdTagLay = ViewBindings.findChildViewById(rootView, id);
      if (gameAdTagLay == null) {
        break missingId;
      }

      id = R.id.game_ad_tag_tv;
      TextView gameAdTagTv = ViewBindings.findChildViewById(rootView, id);
      if (gameAdTagTv == null) {
        break missingId;
      }

      id = R.id.game_ad_type_tv;
      TextView gameAdTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (gameAdTypeTv == null) {
        break missingId;
      }

      id = R.id.init_view;
      LinearLayout initView = ViewBindings.findChildViewById(rootView, id);
      if (initView == null) {
        break missingId;
      }

      id = R.id.lay_cnxh;
      RelativeContainer layCnxh = ViewBindings.findChildViewById(rootView, id);
      if (layCnxh == null) {
        break missingId;
      }

      id = R.id.lay_dpjxry;
      GameLayout layDpjxry = ViewBindings.findChildViewById(rootView, id);
      if (layDpjxry == null) {
        break missingId;
      }

      id = R.id.lay_jxry;
      GameLayout layJxry = ViewBindings.findChildViewById(rootView, id);
      if (layJxry == null) {
        break missingId;
      }

      id = R.id.lay_kpfyb;
      GameLayout layKpfyb = ViewBindings.findChildViewById(rootView, id);
      if (layKpfyb == null) {
        break missingId;
      }

      id = R.id.lay_rmtc;
      LinearContainer layRmtc = ViewBindings.findChildViewById(rootView, id);
      if (layRmtc == null) {
        break missingId;
      }

      id = R.id.lay_rqyqw;
      GameLayout layRqyqw = ViewBindings.findChildViewById(rootView, id);
      if (layRqyqw == null) {
        break missingId;
      }

      id = R.id.lay_xyhlb;
      GameLayout layXyhlb = ViewBindings.findChildViewById(rootView, id);
      if (layXyhlb == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      LinearLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.rv_cnxh;
      RecyclerView rvCnxh = ViewBindings.findChildViewById(rootView, id);
      if (rvCnxh == null) {
        break missingId;
      }

      id = R.id.rv_rmtc;
      RecyclerView rvRmtc = ViewBindings.findChildViewById(rootView, id);
      if (rvRmtc == null) {
        break missingId;
      }

      id = R.id.scroll_lay;
      SwipeRefreshLayout scrollLay = ViewBindings.findChildViewById(rootView, id);
      if (scrollLay == null) {
        break missingId;
      }

      id = R.id.search_lay;
      TextContainer searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.tab_1_btn;
      TextView tab1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tab1Btn == null) {
        break missingId;
      }

      id = R.id.tab_2_btn;
      TextView tab2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tab2Btn == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // The variable is a plain View, so this step accepts any view under view_hon; only its
      // absence stops binding.
      id = R.id.view_hon;
      View viewHon = ViewBindings.findChildViewById(rootView, id);
      if (viewHon == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vqs_download_btn;
      DownLoadBtn vqsDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (vqsDownloadBtn == null) {
        break missingId;
      }

      id = R.id.vqs_lay;
      LinearLayout vqsLay = ViewBindings.findChildViewById(rootView, id);
      if (vqsLay == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds. A root of another type
      // therefore passes all the checks above and then fails here with ClassCastException.
      return new FragmentP1Binding((FrameLayout) rootView, container, downloadBtn, downloadDot,
          gameAdCoverIv, gameAdInfoLay, gameAdLay, gameAdNameTv, gameAdStartTv, gameAdTagLay,
          gameAdTagTv, gameAdTypeTv, initView, layCnxh, layDpjxry, layJxry, layKpfyb, layRmtc,
          layRqyqw, layXyhlb, pageIndicator, refreshBtn, rvCnxh, rvRmtc, scrollLay, searchLay,
          tab1Btn, tab2Btn, topLay, viewHon, viewpager, vqsDownloadBtn, vqsLay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and a layout that lacks a
    // required view fails at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
