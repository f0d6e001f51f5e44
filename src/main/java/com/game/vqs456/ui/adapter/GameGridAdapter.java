/*
 * Lays out games as a grid of cells with a cover and a name, sizing the cells from the screen
 * width. The constructor turns the dp margin and spacing values into pixels, and works out the row
 * width and each cell's width. Each holder passes the row width, item count, column count and gaps
 * to its root view, and makes the cover a square just under the cell width. Binding sets the
 * root's position and fills the cover and the name.
 */
package com.game.vqs456.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ItemGameGridBinding;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.baseLib.BaseAdapter_;
import com.mitaren.baseLib.BaseHolder;
import com.mitaren.utilsLib.utils.Screen;

public class GameGridAdapter extends BaseAdapter_<ItemGameGridBinding, GameGridAdapter.GridHolder, GameBean> {

    private final int columns;
    private final float[] spacing;
    private final float itemSize;
    private final float itemWidth;

    public GameGridAdapter(Context context, float[] margin, int columns, float[] spacing) {
        super(context);
        // The two margin values are summed in dp, converted to pixels and taken off the screen
        // width.
        itemWidth = Screen.get().getWidth() - Screen.get().dpToPx(margin[0] + margin[1]);
        this.columns = columns;
        // Both gaps are kept in pixels. spacing[0] is also the gap between columns in itemSize.
        this.spacing = new float[]{Screen.get().dpToPx(spacing[0]), Screen.get().dpToPx(spacing[1])};
        // The row less its gaps, shared by the columns. For example, a 1000px row of 4 columns with
        // 3 gaps of 20px gives (1000-60)/4 = 235px.
        this.itemSize = (itemWidth - this.spacing[0] * (columns - 1)) / columns;
    }

    @Override
    public GridHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ItemGameGridBinding binding = ItemGameGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GridHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(GridHolder h, int position, ItemGameGridBinding itemBinding, GameBean data) {
        // The position is set on every bind, since holders are reused across positions.
        itemBinding.getRoot().setPosition(position).set();
        if (data != null) {
            VqsUtils.get().setGameCover(mContext, itemBinding.coverIv, data.game_icon);
            itemBinding.nameTv.setText(data.game_name);
        }
    }

    /* ============================= ViewHolder ============================ */
    class GridHolder extends BaseHolder<ItemGameGridBinding> {
        LinearLayout.LayoutParams params;

        public GridHolder(ItemGameGridBinding mBinding) {
            super(mBinding);
            // getItemCount is read when the holder is created, so the root gets the count as it
            // was at that moment.
            mBinding.getRoot().init(itemWidth, getItemCount(), columns)
                    .set间距(spacing[0], spacing[1]);

            params = (LinearLayout.LayoutParams) mBinding.coverIv.getLayoutParams();
            // The cover is 2dp narrower than the cell, for example 235px minus 2dp, and its height
            // copies the width so it stays square.
            params.width = (int) (itemSize - Screen.get().dpToPx(2.0F));
            params.height = params.width;
            mBinding.coverIv.setLayoutParams(params);
        }
    }

}
