/*
 * Lists games for a single choice and marks the chosen row with a check image. A click calls the
 * listener with that item, stores the row's position as selectedIndex, and redraws every row so
 * only that row shows the check.
 */
package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.game.vqs456.R;
import com.game.vqs456.beans.PayGameBean;
import com.game.vqs456.databinding.ItemPayGameBinding;
import com.game.vqs456.utils.VqsUtils;
import com.mitaren.baseLib.BaseAdapter;

public class PayGameAdapter extends BaseAdapter<ItemPayGameBinding, PayGameBean> {

    private PayGameListener listener;
    /**
     * -1 means nothing is picked, so no row matches until the first click.
     */
    private int selectedIndex = -1;

    public PayGameAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemPayGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ItemPayGameBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void onBindViewHolder(int position, ItemPayGameBinding binding, PayGameBean data) {
        // Only the first row shows the left view.
        if (position == 0){
            binding.leftV.setVisibility(View.VISIBLE);
        }else{
            binding.leftV.setVisibility(View.GONE);
        }
        VqsUtils.get().setGameCover(mContext, binding.coverIv, data.game_icon);
        binding.nameTv.setText(data.game_name);
        if (selectedIndex == position) {
            binding.check.setImageResource(R.mipmap.btn_check);
        } else {
            binding.check.setImageResource(R.mipmap.btn_uncheck);
        }
        binding.getRoot().setOnClickListener(v -> {
            // The listener is called before the selection changes, and setListener has to have
            // been called first.
            listener.onSelected(data);
            selectedIndex = position;
            notifyDataSetChanged();
        });
    }

    public void setListener(PayGameListener listener) {
        this.listener = listener;
    }

    public interface PayGameListener {
        void onSelected(PayGameBean data);
    }

}
