package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.m0_2;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.FrameContainer;
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;

import java.util.Objects;

import k0.c_2;
import k0.d_2;

/**
 * Holds the views of layout item_game_5. Compared with item_game_2 it adds rankIv and rootLay, so
 * it has fourteen child views.
 */
public final class ItemGame5Binding implements c_2 {
    @m0_2
    private final View rootView;
    @m0_2
    public final ImageView coverIv;
    @m0_2
    public final LinearLayout gameLay;
    @m0_2
    public final LinearLayout infoLay;
    @m0_2
    public final TextContainer label1Tv;
    @m0_2
    public final TextContainer label2Tv;
    @m0_2
    public final TextView nameTv;
    @m0_2
    public final ImageView rankIv;
    @m0_2
    public final FrameContainer rootLay;
    @m0_2
    public final TextView startTv;
    @m0_2
    public final LinearLayout statusLay;
    @m0_2
    public final RelativeContainer tagLay;
    @m0_2
    public final TextView tagTipsTv;
    @m0_2
    public final TextView tagTv;
    @m0_2
    public final TextView typeTv;

    /**
     * Private so that every instance comes from bind; the parameter order includes rankIv and
     * rootLay between nameTv and startTv.
     */
    private ItemGame5Binding(@m0_2 View rootView, @m0_2 ImageView coverIv, @m0_2 LinearLayout gameLay, @m0_2 LinearLayout infoLay, @m0_2 TextContainer label1Tv, @m0_2 TextContainer label2Tv, @m0_2 TextView nameTv, @m0_2 ImageView rankIv, @m0_2 FrameContainer rootLay, @m0_2 TextView startTv, @m0_2 LinearLayout statusLay, @m0_2 RelativeContainer tagLay, @m0_2 TextView tagTipsTv, @m0_2 TextView tagTv, @m0_2 TextView typeTv) {
        this.rootView = rootView;
        this.coverIv = coverIv;
        this.gameLay = gameLay;
        this.infoLay = infoLay;
        this.label1Tv = label1Tv;
        this.label2Tv = label2Tv;
        this.nameTv = nameTv;
        this.rankIv = rankIv;
        this.rootLay = rootLay;
        this.startTv = startTv;
        this.statusLay = statusLay;
        this.tagLay = tagLay;
        this.tagTipsTv = tagTipsTv;
        this.tagTv = tagTv;
        this.typeTv = typeTv;
    }

    @Override
    @m0_2
    public View getRoot() {
        return this.rootView;
    }

    @m0_2
    public static ItemGame5Binding bind(@m0_2 View rootView) {
        // id is updated before each lookup, so a failure reports the exact view that was missing.
        int id = R.id.cover_iv;
        ImageView imageView = (ImageView) d_2.a(rootView, R.id.cover_iv);
        if (imageView != null) {
            id = R.id.game_lay;
            LinearLayout linearLayout = (LinearLayout) d_2.a(rootView, R.id.game_lay);
            if (linearLayout != null) {
                id = R.id.info_lay;
                LinearLayout linearLayout2 = (LinearLayout) d_2.a(rootView, R.id.info_lay);
                if (linearLayout2 != null) {
                    id = R.id.label_1_tv;
                    TextContainer textContainer = (TextContainer) d_2.a(rootView, R.id.label_1_tv);
                    if (textContainer != null) {
                        id = R.id.label_2_tv;
                        TextContainer textContainer2 = (TextContainer) d_2.a(rootView, R.id.label_2_tv);
                        if (textContainer2 != null) {
                            id = R.id.name_tv;
                            TextView textView = (TextView) d_2.a(rootView, R.id.name_tv);
                            if (textView != null) {
                                id = R.id.rank_iv;
                                // rank_iv and root_lay are required in this layout, and a layout
                                // without either one fails with the missing-view error.
                                ImageView imageView2 = (ImageView) d_2.a(rootView, R.id.rank_iv);
                                if (imageView2 != null) {
                                    id = R.id.root_lay;
                                    // root_lay is a child found by ID and is a separate view from
                                    // rootView, which is returned by getRoot.
                                    FrameContainer frameContainer = (FrameContainer) d_2.a(rootView, R.id.root_lay);
                                    if (frameContainer != null) {
                                        id = R.id.start_tv;
                                        TextView textView2 = (TextView) d_2.a(rootView, R.id.start_tv);
                                        if (textView2 != null) {
                                            id = R.id.status_lay;
                                            LinearLayout linearLayout3 = (LinearLayout) d_2.a(rootView, R.id.status_lay);
                                            if (linearLayout3 != null) {
                                                id = R.id.tag_lay;
                                                RelativeContainer relativeContainer = (RelativeContainer) d_2.a(rootView, R.id.tag_lay);
                                                if (relativeContainer != null) {
                                                    id = R.id.tag_tips_tv;
                                                    TextView textView3 = (TextView) d_2.a(rootView, R.id.tag_tips_tv);
                                                    if (textView3 != null) {
                                                        id = R.id.tag_tv;
                                                        TextView textView4 = (TextView) d_2.a(rootView, R.id.tag_tv);
                                                        if (textView4 != null) {
                                                            id = R.id.type_tv;
                                                            TextView textView5 = (TextView) d_2.a(rootView, R.id.type_tv);
                                                            if (textView5 != null) {
                                                                // Reached only when all fourteen views were found;
                                                                // the arguments follow the constructor's order, with
                                                                // rankIv and rootLay after nameTv.
                                                                return new ItemGame5Binding(rootView, imageView, linearLayout, linearLayout2, textContainer, textContainer2, textView, imageView2, frameContainer, textView2, linearLayout3, relativeContainer, textView3, textView4, textView5);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup lands here, and the message names the first missing ID in lookup order.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @m0_2
    public static ItemGame5Binding inflate(@m0_2 LayoutInflater inflater, @m0_2 ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.item_game_5, parent);
        // Views are searched under the whole parent, so the parent must not hold other views with
        // these IDs.
        return bind(parent);
    }
}
