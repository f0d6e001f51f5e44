/*
 * Binds the views of the activity_vip_center layout to typed final fields, so callers reach each
 * one without further lookups. Either inflate overload turns the layout into a view tree and hands
 * its root to bind. bind searches for every required child id in a fixed order, assigns each
 * result to a variable of the field's type, and passes them all to the private constructor. bind
 * can also be given a tree inflated elsewhere, provided its root is a FrameLayout and it holds
 * every id. If any id is absent, no binding is built and a NullPointerException names the first
 * absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.game.vqs456.R;
import com.game.vqs456.views.AvatarLayout;
import com.game.vqs456.views.PageStatusLayout;
import com.game.vqs456.views.TitleLayout;
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.TextContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view. Instances come only from bind because the constructor is
 * private, so once an object exists every field is non-null and never changes.
 */
public final class ActivityVipCenterBinding implements ViewBinding {

    /**
     * Top of the bound tree, kept private and handed out by getRoot as the same object bind
     * received.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * curPrice21 to curPrice23 share the suffixes 21 to 23 with the oriPrice and vipName fields
     * below, each set holding one TextView per suffix from ids such as cur_price_21 and
     * ori_price_21.
     */
    @NonNull
    public final TextView curPrice21;

    @NonNull
    public final TextView curPrice22;

    @NonNull
    public final TextView curPrice23;

    @NonNull
    public final TextView discountTv;

    @NonNull
    public final TextView newUserTag;

    @NonNull
    public final TextView oriPrice21;

    @NonNull
    public final TextView oriPrice22;

    @NonNull
    public final TextView oriPrice23;

    @NonNull
    public final PageStatusLayout pageStatus;

    @NonNull
    public final LinearContainer payLay;

    @NonNull
    public final TitleLayout titleLay;

    @NonNull
    public final TextContainer toBuyBtn;

    @NonNull
    public final AvatarLayout userAvatarLay;

    @NonNull
    public final RelativeLayout userInfoLay;

    @NonNull
    public final ImageView userLevelIv;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final LinearLayout vipItem5z;

    @NonNull
    public final LinearLayout vipItemTyj;

    @NonNull
    public final LinearLayout vipItemYhj;

    @NonNull
    public final LinearLayout vipItemYxlb;

    /**
     * vipLay1 to vipLay3 are three separate views from vip_lay_1 to vip_lay_3. They share the
     * LinearContainer type with payLay, so using the wrong one of these four still compiles.
     */
    @NonNull
    public final LinearContainer vipLay1;

    @NonNull
    public final LinearContainer vipLay2;

    @NonNull
    public final LinearContainer vipLay3;

    @NonNull
    public final TextView vipName21;

    @NonNull
    public final TextView vipName22;

    @NonNull
    public final TextView vipName23;

    @NonNull
    public final TextView vipNameTv;

    /**
     * Typed as the androidx ViewPager, so the view at vip_vp must be that class or its subclass,
     * or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ViewPager vipVp;

    /**
     * wxBtn pairs by name with the ImageView wxCb, and zfbBtn with zfbCb. The binding keeps all
     * four as independent fields and adds no link between a button and its image.
     */
    @NonNull
    public final LinearLayout wxBtn;

    @NonNull
    public final ImageView wxCb;

    @NonNull
    public final LinearLayout zfbBtn;

    @NonNull
    public final ImageView zfbCb;

    /**
     * Stores each argument as given. The parameter order must match the argument list in bind.
     * Thirteen of the parameters are TextViews, so swapping two of them compiles and silently
     * binds the wrong view.
     */
    private ActivityVipCenterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                     @NonNull TextView curPrice21, @NonNull TextView curPrice22, @NonNull TextView curPrice23,
                                     @NonNull TextView discountTv, @NonNull TextView newUserTag, @NonNull TextView oriPrice21,
                                     @NonNull TextView oriPrice22, @NonNull TextView oriPrice23, @NonNull PageStatusLayout pageStatus,
                                     @NonNull LinearContainer payLay, @NonNull TitleLayout titleLay, @NonNull TextContainer toBuyBtn,
                                     @NonNull AvatarLayout userAvatarLay, @NonNull RelativeLayout userInfoLay, @NonNull ImageView userLevelIv,
                                     @NonNull TextView userNameTv, @NonNull LinearLayout vipItem5z, @NonNull LinearLayout vipItemTyj,
                                     @NonNull LinearLayout vipItemYhj, @NonNull LinearLayout vipItemYxlb, @NonNull LinearContainer vipLay1,
                                     @NonNull LinearContainer vipLay2, @NonNull LinearContainer vipLay3, @NonNull TextView vipName21,
                                     @NonNull TextView vipName22, @NonNull TextView vipName23, @NonNull TextView vipNameTv,
                                     @NonNull ViewPager vipVp, @NonNull LinearLayout wxBtn, @NonNull ImageView wxCb,
                                     @NonNull LinearLayout zfbBtn, @NonNull ImageView zfbCb) {
        this.rootView = rootView;
        this.container = container;
        this.curPrice21 = curPrice21;
        this.curPrice22 = curPrice22;
        this.curPrice23 = curPrice23;
        this.discountTv = discountTv;
        this.newUserTag = newUserTag;
        this.oriPrice21 = oriPrice21;
        this.oriPrice22 = oriPrice22;
        this.oriPrice23 = oriPrice23;
        this.pageStatus = pageStatus;
        this.payLay = payLay;
        this.titleLay = titleLay;
        this.toBuyBtn = toBuyBtn;
        this.userAvatarLay = userAvatarLay;
        this.userInfoLay = userInfoLay;
        this.userLevelIv = userLevelIv;
        this.userNameTv = userNameTv;
        this.vipItem5z = vipItem5z;
        this.vipItemTyj = vipItemTyj;
        this.vipItemYhj = vipItemYhj;
        this.vipItemYxlb = vipItemYxlb;
        this.vipLay1 = vipLay1;
        this.vipLay2 = vipLay2;
        this.vipLay3 = vipLay3;
        this.vipName21 = vipName21;
        this.vipName22 = vipName22;
        this.vipName23 = vipName23;
        this.vipNameTv = vipNameTv;
        this.vipVp = vipVp;
        this.wxBtn = wxBtn;
        this.wxCb = wxCb;
        this.zfbBtn = zfbBtn;
        this.zfbCb = zfbCb;
    }

    /**
     * Returns the root that bind received, typed as FrameLayout so callers need no cast.
     */
    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout attributes that depend on a parent then produce
     * no LayoutParams, and nothing is attached.
     */
    public static @NonNull ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only so the inflater can build LayoutParams that fit it. Attaching is always
     * left to addView below, so the same root goes through bind either way.
     */
    public static @NonNull ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException. With false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflating means a layout that lacks a required id fails here, not
        // later at first use of a field.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a FrameLayout and holds every id below. The lookups run in
     * field order, and each check breaks out at the first missing view, so later ids are never
     * searched.
     */
    public static @NonNull ActivityVipCenterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.container;
            // findChildViewById searches below rootView rather than rootView itself, and finds
            // nothing if rootView is not a ViewGroup. Its generic result is cast to the variable's
            // type, so a view that has the right id but another class throws ClassCastException
            // instead of breaking out.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Example: if container is found but cur_price_21 is not, id holds cur_price_21's id
            // when the break fires. The exception then names cur_price_21, even if later ids such
            // as vip_vp are also missing.
            id = R.id.cur_price_21;
            TextView curPrice21 = ViewBindings.findChildViewById(rootView, id);
            if (curPrice21 == null) {
                break missingId;
            }

            id = R.id.cur_price_22;
            TextView curPrice22 = ViewBindings.findChildViewById(rootView, id);
            if (curPrice22 == null) {
                break missingId;
            }

            id = R.id.cur_price_23;
            TextView curPrice23 = ViewBindings.findChildViewById(rootView, id);
            if (curPrice23 == null) {
                break missingId;
            }

            id = R.id.discount_tv;
            TextView discountTv = ViewBindings.findChildViewById(rootView, id);
            if (discountTv == null) {
                break missingId;
            }

            id = R.id.new_user_tag;
            TextView newUserTag = ViewBindings.findChildViewById(rootView, id);
            if (newUserTag == null) {
                break missingId;
            }

            id = R.id.ori_price_21;
            TextView oriPrice21 = ViewBindings.findChildViewById(rootView, id);
            if (oriPrice21 == null) {
                break missingId;
            }

            id = R.id.ori_price_22;
            TextView oriPrice22 = ViewBindings.findChildViewById(rootView, id);
            if (oriPrice22 == null) {
                break missingId;
            }

            id = R.id.ori_price_23;
            TextView oriPrice23 = ViewBindings.findChildViewById(rootView, id);
            if (oriPrice23 == null) {
                break missingId;
            }

            id = R.id.page_status;
            PageStatusLayout pageStatus = ViewBindings.findChildViewById(rootView, id);
            if (pageStatus == null) {
                break missingId;
            }

            id = R.id.pay_lay;
            LinearContainer payLay = ViewBindings.findChildViewById(rootView, id);
            if (payLay == null) {
                break missingId;
            }

            id = R.id.title_lay;
            TitleLayout titleLay = ViewBindings.findChildViewById(rootView, id);
            if (titleLay == null) {
                break missingId;
            }

            id = R.id.to_buy_btn;
            TextContainer toBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (toBuyBtn == null) {
                break missingId;
            }

            id = R.id.user_avatar_lay;
            AvatarLayout userAvatarLay = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarLay == null) {
                break missingId;
            }

            id = R.id.user_info_lay;
            RelativeLayout userInfoLay = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLay == null) {
                break missingId;
            }

            id = R.id.user_level_iv;
            ImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
            if (userLevelIv == null) {
                break missingId;
            }

            id = R.id.user_name_tv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // The four vipItem LinearLayouts are required like every other view. A layout variant
            // that drops any one of them makes the whole screen fail to bind.
            id = R.id.vip_item_5z;
            LinearLayout vipItem5z = ViewBindings.findChildViewById(rootView, id);
            if (vipItem5z == null) {
                break missingId;
            }

            id = R.id.vip_item_tyj;
            LinearLayout vipItemTyj = ViewBindings.findChildViewById(rootView, id);
            if (vipItemTyj == null) {
                break missingId;
            }

            id = R.id.vip_item_yhj;
            LinearLayout vipItemYhj = ViewBindings.findChildViewById(rootView, id);
            if (vipItemYhj == null) {
                break missingId;
            }

            id = R.id.vip_item_yxlb;
            LinearLayout vipItemYxlb = ViewBindings.findChildViewById(rootView, id);
            if (vipItemYxlb == null) {
                break missingId;
            }

            id = R.id.vip_lay_1;
            LinearContainer vipLay1 = ViewBindings.findChildViewById(rootView, id);
            if (vipLay1 == null) {
                break missingId;
            }

            id = R.id.vip_lay_2;
            LinearContainer vipLay2 = ViewBindings.findChildViewById(rootView, id);
            if (vipLay2 == null) {
                break missingId;
            }

            id = R.id.vip_lay_3;
            LinearContainer vipLay3 = ViewBindings.findChildViewById(rootView, id);
            if (vipLay3 == null) {
                break missingId;
            }

            id = R.id.vip_name_21;
            TextView vipName21 = ViewBindings.findChildViewById(rootView, id);
            if (vipName21 == null) {
                break missingId;
            }

            id = R.id.vip_name_22;
            TextView vipName22 = ViewBindings.findChildViewById(rootView, id);
            if (vipName22 == null) {
                break missingId;
            }

            id = R.id.vip_name_23;
            TextView vipName23 = ViewBindings.findChildViewById(rootView, id);
            if (vipName23 == null) {
                break missingId;
            }

            id = R.id.vip_name_tv;
            TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
            if (vipNameTv == null) {
                break missingId;
            }

            id = R.id.vip_vp;
            ViewPager vipVp = ViewBindings.findChildViewById(rootView, id);
            if (vipVp == null) {
                break missingId;
            }

            id = R.id.wx_btn;
            LinearLayout wxBtn = ViewBindings.findChildViewById(rootView, id);
            if (wxBtn == null) {
                break missingId;
            }

            id = R.id.wx_cb;
            ImageView wxCb = ViewBindings.findChildViewById(rootView, id);
            if (wxCb == null) {
                break missingId;
            }

            id = R.id.zfb_btn;
            LinearLayout zfbBtn = ViewBindings.findChildViewById(rootView, id);
            if (zfbBtn == null) {
                break missingId;
            }

            id = R.id.zfb_cb;
            ImageView zfbCb = ViewBindings.findChildViewById(rootView, id);
            if (zfbCb == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The FrameLayout cast comes last, so a
            // tree that has all the ids but a different root type throws ClassCastException after
            // all the searches.
            return new ActivityVipCenterBinding((FrameLayout) rootView, container, curPrice21, curPrice22,
                    curPrice23, discountTv, newUserTag, oriPrice21, oriPrice22, oriPrice23,
                    pageStatus, payLay, titleLay, toBuyBtn, userAvatarLay, userInfoLay, userLevelIv,
                    userNameTv, vipItem5z, vipItemTyj, vipItemYhj, vipItemYxlb, vipLay1, vipLay2,
                    vipLay3, vipName21, vipName22, vipName23, vipNameTv, vipVp, wxBtn, wxCb, zfbBtn,
                    zfbCb);
        }
        // Runs only after a break, with id still holding the lookup that failed. getResourceName
        // turns it into a package:type/entry name, and throws Resources.NotFoundException if the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means bind and both inflate overloads never return a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
