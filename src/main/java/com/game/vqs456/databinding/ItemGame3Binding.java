/*
 * Gives typed, non-null access to the views of the item_game_3 layout, where game_lay is a
 * LinearContainer rather than a plain LinearLayout. The normal path is inflate: it adds the layout
 * to a caller's parent, then calls bind on that parent. bind checks twelve ids one after another
 * and returns a new binding only if none is missing. Otherwise it throws a NullPointerException
 * that names the first absent id. The fields are final and are set only by the private
 * constructor.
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
import com.mitaren.viewlib.container.LinearContainer;
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGame3Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView coverIv;
    /**
     * This field is declared as LinearContainer, unlike a plain LinearLayout, so callers get that
     * class's own API on the game row without casting.
     */
    @NonNull
    public final LinearContainer gameLay;
    /**
     * Like every public field here, this is set once from a lookup that was already checked for
     * null, so it can be read without checks.
     */
    @NonNull
    public final LinearLayout infoLay;
    @NonNull
    public final TextContainer label1Tv;
    @NonNull
    public final TextContainer label2Tv;
    @NonNull
    public final TextView nameTv;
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
     * Only bind calls this private constructor, and it does so after every lookup has succeeded.
     * The argument order matches the field order, and the compiler cannot catch two swapped
     * TextView arguments.
     */
    private ItemGame3Binding(@NonNull View rootView, @NonNull ImageView coverIv, @NonNull LinearContainer gameLay, @NonNull LinearLayout infoLay, @NonNull TextContainer label1Tv, @NonNull TextContainer label2Tv, @NonNull TextView nameTv, @NonNull TextView startTv, @NonNull LinearLayout statusLay, @NonNull RelativeContainer tagLay, @NonNull TextView tagTipsTv, @NonNull TextView tagTv, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.coverIv = coverIv;
        this.gameLay = gameLay;
        this.infoLay = infoLay;
        this.label1Tv = label1Tv;
        this.label2Tv = label2Tv;
        this.nameTv = nameTv;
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
    public static ItemGame3Binding bind(@NonNull View rootView) {
        // id is updated before each lookup, so at any failure it holds the id that was not found.
        // The throw after the nested checks relies on this to name the missing view.
        int id = R.id.cover_iv;
        ImageView coverIv = ViewBindings.findChildViewById(rootView, R.id.cover_iv);
        if (coverIv != null) {
            id = R.id.game_lay;
            // The assignment expects game_lay to be a LinearContainer in this layout; a different view
            // type there throws ClassCastException, not the missing-view error.
            LinearContainer gameLay = ViewBindings.findChildViewById(rootView, R.id.game_lay);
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
                                                        // All twelve checks have passed at this point, so
                                                        // every argument is non-null.
                                                        return new ItemGame3Binding(rootView, coverIv, gameLay, infoLay, label1Tv, label2Tv, nameTv, startTv, statusLay, tagLay, tagTipsTv, tagTv, typeTv);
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
        // For example, if everything through name_tv is found but start_tv is missing, id is
        // R.id.start_tv and the message ends with the full resource name of start_tv.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemGame3Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message "parent", so no inflation is attempted.
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, this overload attaches the inflated views directly to it.
        // There is no separate root view to return.
        inflater.inflate(R.layout.item_game_3, parent);
        // Binding parent means the lookups run over parent's whole subtree, and getRoot returns
        // parent itself.
        return bind(parent);
    }
}
