/*
 * Binds gift entries to rows that show the name, the content and the remaining count, and dims a
 * row once its gift has been taken.
 */
package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.game.vqs456.R;
import com.game.vqs456.beans.GiftBean;
import com.game.vqs456.databinding.AdapterGiftBinding;
import com.mitaren.baseLib.BaseAdapter;

public class GiftAdapter extends BaseAdapter<AdapterGiftBinding, GiftBean> {

    public GiftAdapter(Context context) {
        super(context);
    }

    @Override
    public AdapterGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return AdapterGiftBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void onBindViewHolder(int position, AdapterGiftBinding binding, GiftBean data) {
        binding.nameTv.setText(data.gift_name);
        binding.contentTv.setText(data.gift_content);
        // remain is formatted into a string resource, so the resource's placeholder has to match
        // its type.
        binding.countTv.setText(String.format(mContext.getString(R.string.礼包剩余数量_), data.remain));
        // An is_get of 1 shows the status label and uses the same text colours at reduced alpha
        // (80 instead of FF). Any other value gives the normal look.
        if (data.is_get == 1) {
            binding.statusTv.setText(R.string.已领取);
            binding.statusTv.setVisibility(View.VISIBLE);
            binding.nameTv.setTextColor(Color.parseColor("#80222222"));
            binding.contentTv.setTextColor(Color.parseColor("#80888888"));
            binding.countTv.setTextColor(Color.parseColor("#80888888"));
        } else {
            // Both branches set the label and all three colours, because a reused row may still
            // carry the other state's look.
            binding.statusTv.setVisibility(View.GONE);
            binding.nameTv.setTextColor(Color.parseColor("#FF222222"));
            binding.contentTv.setTextColor(Color.parseColor("#FF888888"));
            binding.countTv.setTextColor(Color.parseColor("#FF888888"));
        }
    }

}
