/*
 * Fills a list row with a game's cover, name, discount tag, labels, type and start time; it has no
 * button or download logic.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ItemGame2Binding;
import com.game.vqs456.utils.VqsUtils;

public class GameItem2 extends GameBaseItem<ItemGame2Binding> {
    public GameItem2(Context context) {
        this(context, null);
    }

    public GameItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ItemGame2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemGame2Binding.inflate(inflater, parent);
    }

    public void setData(GameBean bean) {
        VqsUtils.get().setGameCover(mContext, mBinding.coverIv, bean.game_icon);
        mBinding.nameTv.setText(bean.game_name);
        mBinding.tagTv.setText(bean.getDiscount());
        // The tag box is shown only when getDiscount returns non-null; otherwise the whole box is
        // hidden.
        if (bean.getDiscount() != null) {
            mBinding.tagTv.setText(bean.getDiscount());
            mBinding.tagLay.setVisibility(VISIBLE);
        } else {
            mBinding.tagLay.setVisibility(GONE);
        }
        bean.setTags(new TextView[]{mBinding.label1Tv, mBinding.label2Tv});
        mBinding.typeTv.setText(bean.game_style.name);
        // The bean's kf puts the start time into startTv, as in GameItem1.
        bean.kf.startTime(mBinding.startTv);
    }
}
