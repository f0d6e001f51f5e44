/*
 * Shows a user's avatar as two stacked image views: a mask view that starts out showing the
 * default avatar, and an avatar view that Glide fills from a URL. Once the load succeeds or fails,
 * setAvatar hides the mask. setBorder gives both views the same border, so they stay matched
 * whichever one is showing.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.game.vqs456.R;
import com.game.vqs456.databinding.LayoutUserAvatarBinding;

public class AvatarLayout extends FrameLayout {
    Context mContext;
    LayoutUserAvatarBinding mBinding;


    public AvatarLayout(Context context) {
        this(context, null);
    }

    public AvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The binding is inflated with this view as its parent, so the avatar and mask views
        // belong to this layout.
        mBinding = LayoutUserAvatarBinding.inflate(LayoutInflater.from(context), this);
        // The mask shows the default avatar from construction until the first setAvatar load
        // settles.
        mBinding.userMaskIv.setImageResource(R.mipmap.default_avatar);
        mBinding.userMaskIv.setVisibility(VISIBLE);
        // Starting with a zero-width border means no border is drawn until a caller sets one.
        setBorder(0, 0);
    }

    public void setAvatar(String url) {
        // On failure, error() puts the default avatar into the avatar view itself, so hiding the
        // mask still leaves a placeholder. Both listener methods return false, so Glide goes on to
        // set the loaded or error drawable as usual.
        Glide.with(mContext).load(url).dontAnimate().error(R.mipmap.default_avatar).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                mBinding.userMaskIv.setVisibility(GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mBinding.userMaskIv.setVisibility(GONE);
                return false;
            }
        }).into(mBinding.userAvatarIv);
    }

    /**
     * Both views get the same width and colour so their borders line up under the mask.
     */
    public void setBorder(int borderWidth, int borderColor) {
        mBinding.userAvatarIv.setBorderWidth(borderWidth);
        mBinding.userMaskIv.setBorderWidth(borderWidth);
        mBinding.userAvatarIv.setBorderColor(borderColor);
        mBinding.userMaskIv.setBorderColor(borderColor);
    }
}
