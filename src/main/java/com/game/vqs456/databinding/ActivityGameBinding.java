/*
 * Inflates the activity_game layout, or takes one already inflated, and exposes its root
 * FrameLayout plus forty-two child views as public final fields. Both inflate overloads funnel
 * into bind, which looks the views up one id at a time. The first id that finds nothing ends the
 * search and is reported by resource name in a NullPointerException, while full success passes
 * every view to the private constructor. Each bind call searches the tree afresh, so binding the
 * same root twice yields two objects holding the same views.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.game.vqs456.R;
import com.game.vqs456.views.DownLoadBtn;
import com.mitaren.viewlib.container.FrameContainer;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * getRoot returns this field, and the final cast in bind fixes its type, so changing the
   * layout's top element away from a FrameLayout means changing this type, getRoot and that cast
   * together.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView apkSizeTv;

  @NonNull
  public final TextView apkUpdateTv;

  @NonNull
  public final TextView apkVersionTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout briefMoreBtn;

  @NonNull
  public final TextView briefTv;

  @NonNull
  public final TextContainer commentsBtn;

  @NonNull
  public final LinearLayout commentsEmpty;

  @NonNull
  public final LinearLayout commentsGroup;

  @NonNull
  public final LinearLayout commentsLay;

  @NonNull
  public final TextView commentsMoreBtn;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final FrameContainer container;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final DownLoadBtn downloadBtn;

  @NonNull
  public final RelativeContainer infoLay;

  /**
   * This field is declared as a plain View, so the element behind init_view may be of any view
   * class without failing the typed assignment in bind.
   */
  @NonNull
  public final View initView;

  /**
   * Field names are the ids in camel case with underscores dropped and digits kept; for example,
   * label_1_tv becomes label1Tv.
   */
  @NonNull
  public final TextContainer label1Tv;

  @NonNull
  public final TextContainer label2Tv;

  @NonNull
  public final LinearContainer lbBtn;

  @NonNull
  public final ImageView lbIv;

  @NonNull
  public final TextContainer levelUpBtn;

  @NonNull
  public final ImageView levelUpIv;

  @NonNull
  public final TextView levelUpTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView scoreEmptyTv;

  @NonNull
  public final LinearLayout scoreLay;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final SwipeRefreshLayout scrollLay;

  @NonNull
  public final TextView serverNameTv;

  @NonNull
  public final TextView serverTypeTv;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final RelativeContainer tagLay;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView tipsOffBtn;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearContainer vipLay;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final LinearContainer yhjBtn;

  @NonNull
  public final ImageView yhqIv;

  /**
   * Instances come only from bind, which calls this after all forty-two lookups succeed, so every
   * field set here is non-null. Arguments follow field order, so adding a view means inserting it
   * at the same position here, in the field list and in bind's constructor call.
   */
  private ActivityGameBinding(@NonNull FrameLayout rootView, @NonNull TextView apkSizeTv,
      @NonNull TextView apkUpdateTv, @NonNull TextView apkVersionTv, @NonNull ImageView backBtn,
      @NonNull RelativeLayout briefMoreBtn, @NonNull TextView briefTv,
      @NonNull TextContainer commentsBtn, @NonNull LinearLayout commentsEmpty,
      @NonNull LinearLayout commentsGroup, @NonNull LinearLayout commentsLay,
      @NonNull TextView commentsMoreBtn, @NonNull TextView companyNameTv,
      @NonNull FrameContainer container, @NonNull ImageView coverIv,
      @NonNull DownLoadBtn downloadBtn, @NonNull RelativeContainer infoLay, @NonNull View initView,
      @NonNull TextContainer label1Tv, @NonNull TextContainer label2Tv,
      @NonNull LinearContainer lbBtn, @NonNull ImageView lbIv, @NonNull TextContainer levelUpBtn,
      @NonNull ImageView levelUpIv, @NonNull TextView levelUpTv, @NonNull TextView nameTv,
      @NonNull RecyclerView rv, @NonNull TextView scoreEmptyTv, @NonNull LinearLayout scoreLay,
      @NonNull TextView scoreTv, @NonNull SwipeRefreshLayout scrollLay,
      @NonNull TextView serverNameTv, @NonNull TextView serverTypeTv, @NonNull ImageView shareBtn,
      @NonNull TextView startTv, @NonNull RelativeContainer tagLay, @NonNull TextView tagTv,
      @NonNull TextView tipsOffBtn, @NonNull TextView typeTv, @NonNull LinearContainer vipLay,
      @NonNull ViewPager vp, @NonNull LinearContainer yhjBtn, @NonNull ImageView yhqIv) {
    this.rootView = rootView;
    this.apkSizeTv = apkSizeTv;
    this.apkUpdateTv = apkUpdateTv;
    this.apkVersionTv = apkVersionTv;
    this.backBtn = backBtn;
    this.briefMoreBtn = briefMoreBtn;
    this.briefTv = briefTv;
    this.commentsBtn = commentsBtn;
    this.commentsEmpty = commentsEmpty;
    this.commentsGroup = commentsGroup;
    this.commentsLay = commentsLay;
    this.commentsMoreBtn = commentsMoreBtn;
    this.companyNameTv = companyNameTv;
    this.container = container;
    this.coverIv = coverIv;
    this.downloadBtn = downloadBtn;
    this.infoLay = infoLay;
    this.initView = initView;
    this.label1Tv = label1Tv;
    this.label2Tv = label2Tv;
    this.lbBtn = lbBtn;
    this.lbIv = lbIv;
    this.levelUpBtn = levelUpBtn;
    this.levelUpIv = levelUpIv;
    this.levelUpTv = levelUpTv;
    this.nameTv = nameTv;
    this.rv = rv;
    this.scoreEmptyTv = scoreEmptyTv;
    this.scoreLay = scoreLay;
    this.scoreTv = scoreTv;
    this.scrollLay = scrollLay;
    this.serverNameTv = serverNameTv;
    this.serverTypeTv = serverTypeTv;
    this.shareBtn = shareBtn;
    this.startTv = startTv;
    this.tagLay = tagLay;
    this.tagTv = tagTv;
    this.tipsOffBtn = tipsOffBtn;
    this.typeTv = typeTv;
    this.vipLay = vipLay;
    this.vp = vp;
    this.yhjBtn = yhjBtn;
    this.yhqIv = yhqIv;
  }

  /**
   * Returns the FrameLayout that was inflated or handed to bind, not any parent it was added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params, so its own
    // layout_width and layout_height are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent instead of the layout's
    // top view when attaching, and bind must receive the top view; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. The view is added before bind runs, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A break from any check below jumps past the constructor call straight to the throw, with the
    // failed id in id.
    missingId: {
      // findChildViewById searches each child of rootView and that child's descendants, never
      // rootView itself, and returns the first match in child order. Duplicate ids therefore bind
      // whichever view comes first. A root that is not a ViewGroup makes every lookup return null,
      // so bind fails on apk_size_tv.
      id = R.id.apk_size_tv;
      TextView apkSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (apkSizeTv == null) {
        break missingId;
      }

      id = R.id.apk_update_tv;
      TextView apkUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (apkUpdateTv == null) {
        break missingId;
      }

      id = R.id.apk_version_tv;
      TextView apkVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (apkVersionTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.brief_more_btn;
      RelativeLayout briefMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (briefMoreBtn == null) {
        break missingId;
      }

      id = R.id.brief_tv;
      TextView briefTv = ViewBindings.findChildViewById(rootView, id);
      if (briefTv == null) {
        break missingId;
      }

      id = R.id.comments_btn;
      TextContainer commentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentsBtn == null) {
        break missingId;
      }

      // Assigning to a typed local casts the found view, so an element with id comments_empty that
      // is not a LinearLayout throws ClassCastException here rather than the missing-id exception.
      id = R.id.comments_empty;
      LinearLayout commentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commentsEmpty == null) {
        break missingId;
      }

      id = R.id.comments_group;
      LinearLayout commentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentsGroup == null) {
        break missingId;
      }

      id = R.id.comments_lay;
      LinearLayout commentsLay = ViewBindings.findChildViewById(rootView, id);
      if (commentsLay == null) {
        break missingId;
      }

      id = R.id.comments_more_btn;
      TextView commentsMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentsMoreBtn == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.download_btn;
      DownLoadBtn downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.info_lay;
      RelativeContainer infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.init_view;
      View initView = ViewBindings.findChildViewById(rootView, id);
      if (initView == null) {
        break missingId;
      }

      // Ids are checked in the alphabetical order of their names. If both label_2_tv and vp were
      // missing, the message would name label_2_tv, because the search stops there and vp is never
      // looked up.
      id = R.id.label_1_tv;
      TextContainer label1Tv = ViewBindings.findChildViewById(rootView, id);
      if (label1Tv == null) {
        break missingId;
      }

      id = R.id.label_2_tv;
      TextContainer label2Tv = ViewBindings.findChildViewById(rootView, id);
      if (label2Tv == null) {
        break missingId;
      }

      id = R.id.lb_btn;
      LinearContainer lbBtn = ViewBindings.findChildViewById(rootView, id);
      if (lbBtn == null) {
        break missingId;
      }

      id = R.id.lb_iv;
      ImageView lbIv = ViewBindings.findChildViewById(rootView, id);
      if (lbIv == null) {
        break missingId;
      }

      id = R.id.level_up_btn;
      TextContainer levelUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (levelUpBtn == null) {
        break missingId;
      }

      id = R.id.level_up_iv;
      ImageView levelUpIv = ViewBindings.findChildViewById(rootView, id);
      if (levelUpIv == null) {
        break missingId;
      }

      id = R.id.level_up_tv;
      TextView levelUpTv = ViewBindings.findChildViewById(rootView, id);
      if (levelUpTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.score_empty_tv;
      TextView scoreEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreEmptyTv == null) {
        break missingId;
      }

      id = R.id.score_lay;
      LinearLayout scoreLay = ViewBindings.findChildViewById(rootView, id);
      if (scoreLay == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // The element with id scroll_lay must be the androidx SwipeRefreshLayout or a subclass of
      // it, or the typed assignment throws ClassCastException.
      id = R.id.scroll_lay;
      SwipeRefreshLayout scrollLay = ViewBindings.findChildViewById(rootView, id);
      if (scrollLay == null) {
        break missingId;
      }

      id = R.id.server_name_tv;
      TextView serverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (serverNameTv == null) {
        break missingId;
      }

      id = R.id.server_type_tv;
      TextView serverTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (serverTypeTv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.tag_lay;
      RelativeContainer tagLay = ViewBindings.findChildViewById(rootView, id);
      if (tagLay == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.tips_off_btn;
      TextView tipsOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipsOffBtn == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.vip_lay;
      LinearContainer vipLay = ViewBindings.findChildViewById(rootView, id);
      if (vipLay == null) {
        break missingId;
      }

      // The element with id vp must be the androidx.viewpager ViewPager or a subclass of it; a
      // ViewPager2 is not a subclass, so it would fail this cast.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.yhj_btn;
      LinearContainer yhjBtn = ViewBindings.findChildViewById(rootView, id);
      if (yhjBtn == null) {
        break missingId;
      }

      id = R.id.yhq_iv;
      ImageView yhqIv = ViewBindings.findChildViewById(rootView, id);
      if (yhqIv == null) {
        break missingId;
      }

      // Reaching here means all forty-two lookups found a view, so rootView is a ViewGroup. The
      // cast to FrameLayout still throws ClassCastException if the layout's top element is some
      // other ViewGroup.
      return new ActivityGameBinding((FrameLayout) rootView, apkSizeTv, apkUpdateTv, apkVersionTv,
          backBtn, briefMoreBtn, briefTv, commentsBtn, commentsEmpty, commentsGroup, commentsLay,
          commentsMoreBtn, companyNameTv, container, coverIv, downloadBtn, infoLay, initView,
          label1Tv, label2Tv, lbBtn, lbIv, levelUpBtn, levelUpIv, levelUpTv, nameTv, rv,
          scoreEmptyTv, scoreLay, scoreTv, scrollLay, serverNameTv, serverTypeTv, shareBtn, startTv,
          tagLay, tagTv, tipsOffBtn, typeTv, vipLay, vp, yhjBtn, yhqIv);
    }
    // getResourceName yields the package:type/entry form, so for a missing yhq_iv the message ends
    // in id/yhq_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
