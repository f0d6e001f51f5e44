/*
 * Shows a game list in one of five row styles chosen by type. Each row holds all five item views,
 * and only the matching one is shown. A full bind hides all five, fills the view for type, and
 * sets the height of an invisible spacer: firstHeight for row 0 and otherHeight for the rest. A
 * bind with payloads only refreshes the active flag on type 1 rows, which is the path setActive
 * triggers. Heights are given in dp and stored in pixels.
 */
package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ItemGameListBinding;
import com.game.vqs456.db.OperatorDLA;
import com.mitaren.baseLib.BaseAdapter_;
import com.mitaren.baseLib.BaseHolder;
import com.mitaren.utilsLib.utils.Screen;

import java.util.List;

public class GameListAdapter2 extends BaseAdapter_<ItemGameListBinding, GameListAdapter2.ListHolder, GameBean> {

    private int type = 0;
    private androidx.activity.result.ActivityResultLauncher<Intent> launcher;
    private boolean selectable;
    private boolean active = false;
    private int otherHeight;
    /**
     * Stays 0 until setItemHeights is called, so by default the first row's spacer has no height.
     */
    private int firstHeight;

    public GameListAdapter2(Context context, int type) {
        super(context);
        this.type = type;
        setSelectable(false);
        // The default spacer for rows after the first is 12dp.
        setOtherHeight(12);
    }

    @Override
    public ListHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ItemGameListBinding binding = ItemGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ListHolder(binding);
    }

    @Override
    public void onBindViewHolder(ListHolder h, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(h, position, payloads);
        // With no list, or an empty one, nothing is bound.
        if (list != null && list.size() > 0) {
            GameBean data = list.get(position);
            if (payloads.isEmpty()) {
                onBindViewHolder(h, position, h.mBinding, data);
            } else {
                // Payload binds change only the active flag, and only type 1 rows show it.
                if (type == 1) {
                    h.mBinding.gameItem1.set活动中(active);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ListHolder h, int position, ItemGameListBinding itemBinding, GameBean data) {
        try {
            applyItemHeight(position, h.params, itemBinding.interval);
            // All five views are hidden first, so a type outside 1 to 5 gives a row with no item
            // view shown.
            itemBinding.gameItem1.setVisibility(View.GONE);
            itemBinding.gameItem2.setVisibility(View.GONE);
            itemBinding.gameItem3.setVisibility(View.GONE);
            itemBinding.gameItem4.setVisibility(View.GONE);
            itemBinding.gameItem5.setVisibility(View.GONE);
            if (type == 1) {
                itemBinding.gameItem1.setData(data);
                itemBinding.gameItem1.set活动中(active);
                itemBinding.gameItem1.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                itemBinding.gameItem2.setData(data);
                itemBinding.gameItem2.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                itemBinding.gameItem3.setData(data);
                itemBinding.gameItem3.setVisibility(View.VISIBLE);
            } else if (type == 4) {
                itemBinding.gameItem4.setData(data);
                itemBinding.gameItem4.setVisibility(View.VISIBLE);
            } else if (type == 5) {
                // Only type 5 also receives the row position.
                itemBinding.gameItem5.setData(position, data);
                itemBinding.gameItem5.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDownloadInfo() {
        // Only type 1 lists write their tasks to OperatorDLA, keyed by game id.
        if (type == 1) {
            for (GameBean bean : list) {
                OperatorDLA.get().update(bean.game_id, bean.info);
            }
        }
    }

    /* ============================= ViewHolder ============================ */
    class ListHolder extends BaseHolder<ItemGameListBinding> {
        LinearLayout.LayoutParams params;

        ListHolder(ItemGameListBinding mBinding) {
            super(mBinding);
            // The spacer params are fetched once per holder and changed in place by
            // applyItemHeight on each bind.
            params = (LinearLayout.LayoutParams) mBinding.interval.getLayoutParams();
        }
    }

    private void applyItemHeight(int position, LinearLayout.LayoutParams params, View v) {
        if (position == 0) {
            params.height = firstHeight;
        } else {
            params.height = otherHeight;
        }
        v.setLayoutParams(params);
        // INVISIBLE keeps the spacer's height in the layout while drawing nothing.
        v.setVisibility(View.INVISIBLE);
    }

    public void setLauncher(androidx.activity.result.ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setActive(boolean active) {
        this.active = active;
        // Each row is notified with a payload, so bind takes the payload path and changes only the
        // active flag. A failure, such as an unset list, is printed instead of thrown.
        try {
            for (int i = 0; i < list.size(); i++) {
                notifyItemChanged(i, "i");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOtherHeight(int height) {
        // Converted once here; setItemHeights overwrites this value.
        this.otherHeight = Screen.get().dpToPxInt(height);
    }

    public void setItemHeights(int firstHeight, int otherHeight) {
        this.firstHeight = Screen.get().dpToPxInt(firstHeight);
        this.otherHeight = Screen.get().dpToPxInt(otherHeight);
    }

}
