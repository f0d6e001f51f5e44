/*
 * Binds the views of the item_game_5 layout to final, non-null fields for direct use. This layout
 * adds a rank image and a FrameContainer with id root_lay to the other game-item views. inflate
 * attaches the layout's views to a caller-supplied parent and then calls bind on that parent. bind
 * looks up fourteen ids in a fixed order, and only if all are found does it call the private
 * constructor. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.game.vqs456.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.mitaren.viewlib.container.FrameContainer;
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGame5Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final LinearLayout gameLay;
    @NonNull
    public final LinearLayout infoLay;
    @NonNull
    public final TextContainer label1Tv;
    @NonNull
    public final TextContainer label2Tv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final ImageView rankIv;
    @NonNull
    public final FrameContainer rootLay;
    @NonNull
    public final TextView startTv;
    @NonNull
    public final LinearLayout statusLay;
    @NonNull
    public final RelativeContainer tagLay;
    @NonNull
    public final TextView tagTipsTv;
    @NonNull
    public final TextView tagTv;
    @NonNull
    public final TextView typeTv;

    /**
     * The constructor is private, so bind is the only caller. The fifteen parameters follow the
     * field order, and rankIv and rootLay sit between nameTv and startTv, so adding a view means
     * keeping the constructor, the fields and the call in bind in the same order.
     */
    private ItemGame5Binding(@NonNull View rootView, @NonNull ImageView coverIv, @NonNull LinearLayout gameLay, @NonNull LinearLayout infoLay, @NonNull TextContainer label1Tv, @NonNull TextContainer label2Tv, @NonNull TextView nameTv, @NonNull ImageView rankIv, @NonNull FrameContainer rootLay, @NonNull TextView startTv, @NonNull LinearLayout statusLay, @NonNull RelativeContainer tagLay, @NonNull TextView tagTipsTv, @NonNull TextView tagTv, @NonNull TextView typeTv) {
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
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemGame5Binding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the id being searched for. A null result drops through
        // all the nested ifs to the throw, which then names that id.
        int id = R.id.cover_iv;
        ImageView coverIv = ViewBindings.findChildViewById(rootView, R.id.cover_iv);
        if (coverIv != null) {
            id = R.id.game_lay;
            LinearLayout gameLay = ViewBindings.findChildViewById(rootView, R.id.game_lay);
            if (gameLay != null) {
                id = R.id.info_lay;
                LinearLayout infoLay = ViewBindings.findChildViewById(rootView, R.id.info_lay);
                if (infoLay != null) {
                    id = R.id.label_1_tv;
                    TextContainer label1Tv = ViewBindings.findChildViewById(rootView, R.id.label_1_tv);
                    if (label1Tv != null) {
                        id = R.id.label_2_tv;
                        TextContainer label2Tv = ViewBindings.findChildViewById(rootView, R.id.label_2_tv);
                        if (label2Tv != null) {
                            id = R.id.name_tv;
                            TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.name_tv);
                            if (nameTv != null) {
                                id = R.id.rank_iv;
                                // The lookups for rank_iv and root_lay come between name_tv and
                                // start_tv, so a missing rank image is reported before any missing
                                // view from start_tv onward.
                                ImageView rankIv = ViewBindings.findChildViewById(rootView, R.id.rank_iv);
                                if (rankIv != null) {
                                    id = R.id.root_lay;
                                    FrameContainer rootLay = ViewBindings.findChildViewById(rootView, R.id.root_lay);
                                    if (rootLay != null) {
                                        id = R.id.start_tv;
                                        TextView startTv = ViewBindings.findChildViewById(rootView, R.id.start_tv);
                                        if (startTv != null) {
                                            id = R.id.status_lay;
                                            LinearLayout statusLay = ViewBindings.findChildViewById(rootView, R.id.status_lay);
                                            if (statusLay != null) {
                                                id = R.id.tag_lay;
                                                RelativeContainer tagLay = ViewBindings.findChildViewById(rootView, R.id.tag_lay);
                                                if (tagLay != null) {
                                                    id = R.id.tag_tips_tv;
                                                    TextView tagTipsTv = ViewBindings.findChildViewById(rootView, R.id.tag_tips_tv);
                                                    if (tagTipsTv != null) {
                                                        id = R.id.tag_tv;
                                                        TextView tagTv = ViewBindings.findChildViewById(rootView, R.id.tag_tv);
                                                        if (tagTv != null) {
                                                            id = R.id.type_tv;
                                                            TextView typeTv = ViewBindings.findChildViewById(rootView, R.id.type_tv);
                                                            if (typeTv != null) {
                                                                // All fourteen lookups have succeeded here, so every
                                                                // argument is non-null.
                                                                return new ItemGame5Binding(rootView, coverIv, gameLay, infoLay, label1Tv, label2Tv, nameTv, rankIv, rootLay, startTv, statusLay, tagLay, tagTipsTv, tagTv, typeTv);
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
        // For example, if all views through name_tv are found but rank_iv is missing, id is
        // R.id.rank_iv and the message ends with the full resource name of rank_iv.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemGame5Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, inflate attaches the layout's views to it directly, and bind
        // must then find them inside parent.
        inflater.inflate(R.layout.item_game_5, parent);
        // The binding's root is parent itself, and all fourteen lookups search parent's whole
        // subtree.
        return bind(parent);
    }
}
