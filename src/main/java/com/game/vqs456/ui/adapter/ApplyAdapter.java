/*
 * Binds each ApplyBean.Apply to the tips-off row layout; BaseAdapter supplies mContext and calls
 * onBindViewHolder for each item. Every text and colour is set on each bind, so a recycled row
 * keeps nothing from its previous item.
 */
package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.game.vqs456.R;
import com.game.vqs456.beans.ApplyBean;
import com.game.vqs456.databinding.AdapterTipsOffBinding;
import com.mitaren.baseLib.BaseAdapter;
import com.mitaren.utilsLib.utils.Format;

/**
 * Lists the user's price complaints: game, date, platform, the result and the handle status.
 */
public class ApplyAdapter extends BaseAdapter<AdapterTipsOffBinding, ApplyBean.Apply> {

    public ApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public AdapterTipsOffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return AdapterTipsOffBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void onBindViewHolder(int position, AdapterTipsOffBinding binding, ApplyBean.Apply data) {
        binding.tv11.setText(data.game_title);
        // create_time is in seconds.
        binding.tv12.setText(Format.formatDate(data.create_time * 1000));
        // The platform name is put into the 差价平台_ template.
        binding.tv21.setText(String.format(mContext.getString(R.string.差价平台_), data.game_plateforme));
        // A refund shows the returned gold, otherwise the handler's message.
        if (data.reback_gold > 0)
            binding.tv22.setText(String.format(mContext.getString(R.string.返还金币_), data.reback_gold));
        else binding.tv22.setText(data.handle_msg);
        // handle_status 0 is pending, 1 handled.
        if (data.handle_status == 1) {
            binding.statusTv.setText(R.string.已处理);
            binding.statusTv.setTextColor(Color.parseColor("#FF07C160"));
        } else {
            // Any status other than 1, not only 0, shows as pending in red.
            binding.statusTv.setText(R.string.待处理);
            binding.statusTv.setTextColor(Color.parseColor("#FFEE4044"));
        }
    }

}
