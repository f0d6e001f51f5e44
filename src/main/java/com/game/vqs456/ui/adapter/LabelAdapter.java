/*
 * Binds each StyleBean to a label cell and shows only its name text; nothing else in the bean is
 * read.
 */
package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.game.vqs456.beans.StyleBean;
import com.game.vqs456.databinding.ItemLabelGridBinding;
import com.mitaren.baseLib.BaseAdapter;

public class LabelAdapter extends BaseAdapter<ItemLabelGridBinding, StyleBean> {

    public LabelAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemLabelGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ItemLabelGridBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void onBindViewHolder(int position, ItemLabelGridBinding binding, StyleBean data) {
        binding.labelTv.setText(data.name);
    }

}
