/*
 * Binds the views of the item_game_2 layout to typed fields so callers can reach them without
 * their own lookups. inflate adds the layout's views to a given parent and then passes that parent
 * to bind. bind looks up twelve children by id in a fixed order and builds the object only when
 * all of them are present. The first id that is not found ends the search, and its resource name
 * goes into the NullPointerException that bind throws. Once the object is built, the fields never
 * change.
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
import com.mitaren.viewlib.container.RelativeContainer;
import com.mitaren.viewlib.container.TextContainer;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGame2Binding implements ViewBinding {
    /**
     * This is the view given to bind, and getRoot returns it. When the binding comes from inflate,
     * it is the caller's parent group, not a view created by the inflation.
     */
    @NonNull
    private final View rootView;
    /**
     * Each public field is assigned once, from a lookup that bind has already checked for null, so
     * code that reads these fields needs no null checks.
     */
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
     * The constructor is private, so bind is the only way to create an instance. Arguments follow
     * the field order, and swapping two arguments of the same type, such as nameTv and startTv,
     * would still compile but would wire the wrong views.
     */
    private ItemGame2Binding(@NonNull View rootView, @NonNull ImageView coverIv, @NonNull LinearLayout gameLay, @NonNull LinearLayout infoLay, @NonNull TextContainer label1Tv, @NonNull TextContainer label2Tv, @NonNull TextView nameTv, @NonNull TextView startTv, @NonNull LinearLayout statusLay, @NonNull RelativeContainer tagLay, @NonNull TextView tagTipsTv, @NonNull TextView tagTv, @NonNull TextView typeTv) {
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
    public static ItemGame2Binding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress. When a lookup returns null,
        // control falls through to the throw below with the id of the first missing view.
        // Reordering the lookups changes which id is reported when several views are absent.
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
                                                        // This line is reached only when all twelve lookups
                                                        // returned non-null views.
                                                        return new ItemGame2Binding(rootView, coverIv, gameLay, infoLay, label1Tv, label2Tv, nameTv, startTv, statusLay, tagLay, tagTipsTv, tagTv, typeTv);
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
        // For example, if cover_iv and game_lay are found but info_lay is not, id is R.id.info_lay
        // here and the message ends with that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemGame2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // This two-argument inflate call attaches the inflated views to the non-null parent, so
        // they become its children instead of a separate detached view.
        inflater.inflate(R.layout.item_game_2, parent);
        // bind receives parent, not a newly returned view, so the lookups search everything under
        // parent and getRoot on the result returns parent itself.
        return bind(parent);
    }
}
