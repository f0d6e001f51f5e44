/*
 * Fills an inflated game item layout from one GameBean: cover image, name, a discount badge shown
 * only when present, two label views, a style name and a start-time view. inflate hands the
 * generated binding to the base type, and setData writes into that binding, so setData only works
 * after inflation.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ItemGame3Binding;
import com.game.vqs456.utils.VqsUtils;

public class GameItem3 extends GameBaseItem<ItemGame3Binding> {
    public GameItem3(Context context) {
        this(context, null);
    }

    public GameItem3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ItemGame3Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemGame3Binding.inflate(inflater, parent);
    }

    public void setData(GameBean data) {
        VqsUtils.get().setGameCover(mContext, mBinding.coverIv, data.game_icon);
        mBinding.nameTv.setText(data.game_name);
        mBinding.tagTv.setText(data.getDiscount());
        // A null discount hides the whole badge container instead of showing an empty tag.
        if (data.getDiscount() != null) {
            mBinding.tagTv.setText(data.getDiscount());
            mBinding.tagLay.setVisibility(VISIBLE);
        } else {
            mBinding.tagLay.setVisibility(GONE);
        }
        data.setTags(new TextView[]{mBinding.label1Tv, mBinding.label2Tv});
        mBinding.typeTv.setText(data.game_style.name);
        data.kf.startTime(mBinding.startTv);
    }
}
