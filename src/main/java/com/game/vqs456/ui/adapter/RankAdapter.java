/*
 * Shows a list of StyleBean tabs in which one row is selected and drawn differently from the rest.
 * The row at selectedIndex is bold, dark and transparent with its selectTab marker visible. The
 * rows just before and after it get white backgrounds with a rounded corner next to it, so the
 * white block seems to curve around the selected row. setSelectedPosition moves the selection and
 * rebinds every row. dispatchItemClick finds a bean's row by type and id and reports it to the
 * click listener inherited from BaseAdapter.
 */
package com.game.vqs456.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.game.vqs456.beans.StyleBean;
import com.game.vqs456.databinding.ItemRankListBinding;
import com.mitaren.baseLib.BaseAdapter;
import com.mitaren.utilsLib.builder.BgBuilder;

@SuppressLint("NotifyDataSetChanged")
public class RankAdapter extends BaseAdapter<ItemRankListBinding, StyleBean> {

    /**
     * Index of the highlighted row, 0 until setSelectedPosition is called; onBindViewHolder
     * compares each position against it.
     */
    int selectedIndex=0;

    public RankAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemRankListBinding inflate(LayoutInflater mInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return ItemRankListBinding.inflate(mInflater,viewGroup,attachToRoot);
    }

    @Override
    public void onBindViewHolder(int position, ItemRankListBinding binding, StyleBean bean) {
        try {

        // INVISIBLE keeps the spacer's room above the first row, while GONE removes it from every
        // other row.
        if (position==0){
            binding.interval.setVisibility(View.INVISIBLE);
        }else {
            binding.interval.setVisibility(View.GONE);
        }

        binding.nameTv.setText(bean.name);
        if (position==selectedIndex) {
            binding.nameTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            binding.nameTv.setTextColor(Color.parseColor("#FF222222"));
            binding.selectTab.setVisibility(View.VISIBLE);
        } else {
            binding.nameTv.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            binding.nameTv.setTextColor(Color.parseColor("#FF666666"));
            binding.selectTab.setVisibility(View.GONE);
        }

        // 选中项两侧的条目圆角衔接选中项
        if (position==selectedIndex){
            binding.itemLay.setBackgroundColor(Color.TRANSPARENT);
        }else if (position==selectedIndex-1){
            // A first row that also sits just before the selection combines the first-row corner
            // with the one facing the selected row.
            if (position==0){
                new BgBuilder.Builder()
                        .setRadius(0F,12F,12F,0F)
                        .setColor("#FFFFFFFF")
                        .build(binding.itemLay);
            }else {
                new BgBuilder.Builder()
                        .setRadius(0F,0F,12F,0F)
                        .setColor("#FFFFFFFF")
                        .build(binding.itemLay);
            }
        }else if (position==selectedIndex+1){
            // A last row that also sits just after the selection combines both corners in the same
            // way.
            if (position==getItemCount()-1){
                new BgBuilder.Builder()
                        .setRadius(0F,12F,12F,0F)
                        .setColor("#FFFFFFFF")
                        .build(binding.itemLay);
            }else {
                new BgBuilder.Builder()
                        .setRadius(0F,12F,0F,0F)
                        .setColor("#FFFFFFFF")
                        .build(binding.itemLay);
            }
        }else if (position==0) {
            new BgBuilder.Builder()
                    .setRadius(0F, 12F, 0F, 0F)
                    .setColor("#FFFFFFFF")
                    .build(binding.itemLay);
        }else if (position==getItemCount()-1) {
            new BgBuilder.Builder()
                    .setRadius(0F, 0F, 12F, 0F)
                    .setColor("#FFFFFFFF")
                    .build(binding.itemLay);
        }else {
            binding.itemLay.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setSelectedPosition(int position) {
        this.selectedIndex=position;
        // Every row is rebound because the old and new selected rows and their neighbours all
        // change shape.
        notifyDataSetChanged();
    }

    /**
     * Only the first row whose type and id both match is reported, with its own index; when
     * nothing matches, the listener is not called.
     */
    public void dispatchItemClick(StyleBean bean) {
        for (int i = 0; i < list.size(); i++) {
            if (bean.type==list.get(i).type && bean.id==list.get(i).id){
                listener.onItemClick(i,bean);
                break;
            }
        }
    }
}
