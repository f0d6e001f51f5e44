/*
 * Binds one GameBean into the item layout generated as ItemGame4Binding, with the same fields and
 * steps as the other plain game items: cover, name, optional discount badge, two labels, style
 * name and start time. The overridden inflate produces the binding that setData later fills.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ItemGame4Binding;
import com.game.vqs456.utils.VqsUtils;

public class GameItem4 extends GameBaseItem<ItemGame4Binding> {
    public GameItem4(Context context) {
        this(context, null);
    }

    public GameItem4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ItemGame4Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemGame4Binding.inflate(inflater, parent);
    }

    public void setData(GameBean data) {
        VqsUtils.get().setGameCover(mContext, mBinding.coverIv, data.game_icon);
        mBinding.nameTv.setText(data.game_name);
        mBinding.tagTv.setText(data.getDiscount());
        if (data.getDiscount() != null) {
            mBinding.tagTv.setText(data.getDiscount());
            mBinding.tagLay.setVisibility(VISIBLE);
        } else {
            mBinding.tagLay.setVisibility(GONE);
        }
        // The bean fills the two label views itself; the view only supplies them, first label
        // first.
        data.setTags(new TextView[]{mBinding.label1Tv, mBinding.label2Tv});
        mBinding.typeTv.setText(data.game_style.name);
        data.kf.startTime(mBinding.startTv);
    }
}
