/*
 * Binds one GameBean into a ranked list item. It fills the same cover, name, discount badge,
 * labels, style and start-time views as the plain items, then picks a rank badge from the list
 * position passed in. Positions 0, 1 and 2 get the first, second and third badge images, and any
 * other position hides the badge.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.vqs456.R;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ItemGame5Binding;
import com.game.vqs456.utils.VqsUtils;

public class GameItem5 extends GameBaseItem<ItemGame5Binding> {
    public GameItem5(Context context) {
        this(context, null);
    }

    public GameItem5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ItemGame5Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemGame5Binding.inflate(inflater, parent);
    }

    public void setData(int pos, GameBean data) {
        VqsUtils.get().setGameCover(mContext, mBinding.coverIv, data.game_icon);
        mBinding.nameTv.setText(data.game_name);
        mBinding.tagTv.setText(data.getDiscount());
        if (data.getDiscount() != null) {
            mBinding.tagTv.setText(data.getDiscount());
            mBinding.tagLay.setVisibility(VISIBLE);
        } else {
            mBinding.tagLay.setVisibility(GONE);
        }
        data.setTags(new TextView[]{mBinding.label1Tv, mBinding.label2Tv});
        mBinding.typeTv.setText(data.game_style.name);
        data.kf.startTime(mBinding.startTv);
        // The badge is made visible before the branch so that a reused view shows it again, and
        // only the final branch hides it: pos 5 or -1 ends GONE, while pos 1 shows the second
        // image.
        mBinding.rankIv.setVisibility(VISIBLE);
        if (pos == 0) {
            mBinding.rankIv.setImageResource(R.mipmap.rank_label_top_1);
        } else if (pos == 1) {
            mBinding.rankIv.setImageResource(R.mipmap.rank_label_top_2);
        } else if (pos == 2) {
            mBinding.rankIv.setImageResource(R.mipmap.rank_label_top_3);
        } else {
            mBinding.rankIv.setVisibility(GONE);
        }
    }
}
