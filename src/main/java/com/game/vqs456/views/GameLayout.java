/*
 * A titled section that shows a vertical list of games through GameListAdapter2, with a header
 * image, a title and a more button. Either initView overload builds the header and the adapter.
 * setData, destroy and set活动中 all use that adapter, so initView must come first or they fail on a
 * null adapter. setData also hides the whole section when there is nothing to show.
 */
package com.game.vqs456.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.LayoutGameBinding;
import com.game.vqs456.ui.adapter.GameListAdapter2;
import com.mitaren.baseLib.OnItemClickListener;

import java.util.List;

public class GameLayout extends LinearLayout {
    private final Context mContext;
    LayoutGameBinding mBinding;
    private GameListAdapter2 adapter;

    public GameLayout(Context context) {
        this(context, null);
    }

    public GameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mBinding = LayoutGameBinding.inflate(LayoutInflater.from(context), this);
    }

    public void destroy() {
        adapter.saveDownloadInfo();
    }

    /**
     * Creates the adapter with mode value 2 and no launcher. Each call installs a new adapter, so
     * setData has to follow it.
     */
    public void initView(int imgId, int titleId, OnMoreListener moreListener, OnItemClickListener<GameBean> listener) {
        mBinding.titleIv.setImageResource(imgId);
        mBinding.titleTv.setText(titleId);
        mBinding.moreBtn.setOnClickListener(v -> moreListener.onMore());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Nested scrolling is off so that the list does not take part in nested scrolls with an
        // enclosing scroll container.
        mBinding.rv.setNestedScrollingEnabled(false);
        mBinding.rv.setLayoutManager(manager);
        adapter = new GameListAdapter2(mContext, 2);
        adapter.setOtherHeight(20);
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Same setup as the other overload, except that the adapter gets mode value 1 and also
     * receives the launcher.
     */
    public void initView(int imgId, int titleId, OnMoreListener moreListener, OnItemClickListener<GameBean> listener, ActivityResultLauncher<Intent> launcher) {
        mBinding.titleIv.setImageResource(imgId);
        mBinding.titleTv.setText(titleId);
        mBinding.moreBtn.setOnClickListener(v -> moreListener.onMore());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rv.setNestedScrollingEnabled(false);
        mBinding.rv.setLayoutManager(manager);
        adapter = new GameListAdapter2(mContext, 1);
        adapter.setOtherHeight(20);
        adapter.setLauncher(launcher);
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);
    }

    public void setData(List<GameBean> list) {
        // A null or empty list hides the section's root view and leaves the adapter's earlier data
        // untouched; a non-empty list replaces that data and shows the root.
        if (list != null && list.size() > 0) {
            adapter.setData(list);
            mBinding.getRoot().setVisibility(VISIBLE);
        } else {
            mBinding.getRoot().setVisibility(GONE);
        }
    }

    public void set活动中(boolean active) {
        adapter.setActive(active);
    }

    public interface OnMoreListener {
        void onMore();
    }
}
