/*
 * Binds each KaiFu entry to a row that shows its start_time and server_name text.
 */
package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.game.vqs456.beans.KaiFu;
import com.game.vqs456.databinding.AdapterKaiFuBinding;
import com.mitaren.baseLib.BaseAdapter;

public class KaiFuAdapter extends BaseAdapter<AdapterKaiFuBinding, KaiFu> {

    public KaiFuAdapter(Context context) {
        super(context);
    }

    @Override
    public AdapterKaiFuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return AdapterKaiFuBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void onBindViewHolder(int position, AdapterKaiFuBinding binding, KaiFu data) {
        // Both fields are shown exactly as given; the time is not parsed or formatted.
        binding.timeTv.setText(data.start_time);
        binding.nameTv.setText(data.server_name);
    }

}
