/*
 * Lists a game's comments page by page and lets the user open CommentDialog to rate the game. The
 * game id and score come in as intent extras; the header shows the score, and the title-bar action
 * opens the dialog preset to it. DataList scroll callbacks drive loadComments through the shared
 * page field: a refresh resets it to 1 and clears comments, and load-more increments it. Each
 * result is appended to comments, and the whole list is handed to the adapter. Back closes an open
 * dialog before it leaves the screen.
 */
package com.game.vqs456.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.game.vqs456.R;
import com.game.vqs456.beans.CommentBean;
import com.game.vqs456.beans.DataBean;
import com.game.vqs456.databinding.ActivityCommentsBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.CommentAdapter;
import com.game.vqs456.ui.dailog.CommentDialog;
import com.game.vqs456.utils.StatusBar;
import com.google.gson.Gson;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.viewlib.views.DataList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentsActivity extends BaseActivity<ActivityCommentsBinding> {

    private CommentAdapter adapter;
    private List<CommentBean> comments;
    /**
     * page starts at 1 and is the only paging value sent to the server; pageSize is never sent and
     * only serves to spot the last page in onLoadMore.
     */
    int page = 1, pageSize = 20;
    boolean loading = false;
    private CommentDialog scoreDialog;
    private float score;
    private int gameId;

    //加载评论数据（分页加载）
    private void loadComments(int page) {
        // Page 1 means a refresh: clearing the shared list first makes the results replace what is
        // shown rather than add to it.
        if (page == 1) {
            loading = false;
            mBinding.dataLay.setRefreshing(true);
            comments.clear();
        } else {
            mBinding.dataLay.loadFooter(R.string.正在加载, Color.parseColor("#999999"));
        }
        HashMap<String, Object> hashMap = Api.通用参数(true);
        hashMap.put("game_id", gameId);
        hashMap.put("page", page);
        new Http().get("https://api.example/app/comment/commentList", hashMap, new HttpCallBack() {
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                mBinding.dataLay.setRefreshing(false);
                // A failed later page is asked for again on the next scroll.
                if (page > 1) {
                    CommentsActivity.this.page--;
                    mBinding.dataLay.hideFooter();
                }
                Toast.showLongToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String result) {
                super.onResult(result);
                mBinding.dataLay.setRefreshing(false);
                try {
                    DataBean dataBean = new Gson().fromJson(result, DataBean.class);
                    if (dataBean.error == 0) {
                        // Later pages append to the same list object, and the full list is passed
                        // to the adapter again.
                        comments.addAll(dataBean.data.comment);
                        adapter.setData(comments);
                    } else {
                        Toast.showLongToast(dataBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showScoreDialog() {
        scoreDialog.showWithRating(score);
    }

    @Override
    public void initViews() {
        // A missing extra reads as 0, and the activity then finishes before the dialog or adapter
        // exists, so scoreDialog can still be null in onDestroy.
        gameId = getIntent().getIntExtra("_id", 0);
        if (gameId == 0) {
            finish();
            return;
        }
        score = getIntent().getFloatExtra("游戏评分", 0F);

        scoreDialog = new CommentDialog(this, gameId);

        StatusBar.setStyle(this, R.color.white, true);
        mBinding.titleLay.setBack(true).setOnBack(this::finish).setTitle(R.string.评论或评分).setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17).setTitleTypeface(true).setRightText(R.string.发布评价, "#FF07C160", 14).
                setOnRight(this::showScoreDialog);

        mBinding.dataLay.init列表(1, Screen.get().dpToPxInt(8.0F));
        mBinding.dataLay.setColorSchemeColors(getColor(R.color.app_default_color));
        mBinding.dataLay.addOnScrollListener(new DataList.OnScrollListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadComments(page);
            }

            @Override
            public void onLoadMore(int itemCount) {
                // A page with fewer than pageSize items counts as the last one. On page 1 with 17
                // items, 17 < 20 shows the end footer; with exactly 20, page becomes 2 and is
                // loaded.
                if (itemCount < page * pageSize) {
                    mBinding.dataLay.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                } else {
                    page++;
                    loadComments(page);
                }
            }
        });
        adapter = new CommentAdapter(this);
        mBinding.dataLay.setAdapter(adapter);
        comments = new ArrayList<>();
        mBinding.dataLay.setRefreshing(true);
        page = 1;
        loadComments(page);

        mBinding.scoreTv.setText(String.valueOf(score));
        // The rating bar gets half the score, so a score of 8.6 shows as 4.3.
        mBinding.scoreRb.setStar(score / 2F);
    }

    @Override
    public ActivityCommentsBinding inflate(LayoutInflater inflater) {
        return ActivityCommentsBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open rating dialog, and only leaves the screen when no dialog is
        // showing.
        if (scoreDialog.isShowing()) {
            scoreDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scoreDialog != null) {
            scoreDialog.dismiss();
            scoreDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hands the current list to the adapter again each time the screen comes back to the
        // foreground.
        adapter.setData(comments);
    }
}
