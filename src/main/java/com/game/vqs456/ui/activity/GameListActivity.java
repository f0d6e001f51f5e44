/*
 * Shows one paged game list in a pull-to-refresh list, with the title and endpoint taken from the
 * launching Intent. initViews wires the list and its scroll listener and then requests page 1.
 * onLoadMore and onRefresh set page and call loadData, and the response callback appends to games
 * and hands the whole list to the adapter. The fields page, reachedEnd, games and pageData are
 * shared by the request callbacks and the scroll listener. The endpoint must end in one of four
 * known paths, or the screen closes on the first successful response.
 */
package com.game.vqs456.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.game.vqs456.R;
import com.game.vqs456.beans.DataBean;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ActivityGameListBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.GameListAdapter2;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.google.gson.Gson;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.viewlib.views.DataList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameListActivity extends BaseActivity<ActivityGameListBinding> {

    /**
     * Both come from Intent extras in initViews and must be set before loadData runs.
     */
    private String title, url;

    /**
     * One-based page number sent as the "page" parameter; onError steps it back after a failed
     * later page.
     */
    private int page = 1;
    /**
     * A page shorter than this is taken as the last one, and onLoadMore compares the item count
     * against page times this size.
     */
    private final int pageSize = 30;
    private boolean reachedEnd = false;

    /**
     * Rows gathered across all loaded pages and passed whole to the adapter; cleared on every
     * refresh.
     */
    private final List<GameBean> games = new ArrayList<>();

    GameListAdapter2 adapter;
    /**
     * The list from the latest response; it is replaced on each success and cleared before each
     * new request.
     */
    private List<GameBean> pageData = new ArrayList<>();

    private void loadData() {
        // A first-page load starts a fresh list, so the end flag is reset; later pages only show
        // the loading footer.
        if (page == 1) {
            reachedEnd = false;
        } else {
            mBinding.dataLay.loadFooter(R.string.正在加载, Color.parseColor("#999999"));
        }
        if (pageData != null) pageData.clear();
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("page", page);
        new Http().get(url, params, new HttpCallBack() {
            @Override
            public void onResult(String content) {
                super.onResult(content);
                mBinding.dataLay.setRefreshing(false);

                try {
                    DataBean dataBean = new Gson().fromJson(content, DataBean.class);
                    if (dataBean.error == 0) {

                        // The response holds several lists, and the endpoint suffix picks which
                        // one this screen shows; an unknown endpoint closes the screen.
                        if (url.endsWith("/app/game/hotGame")) {
                            pageData = dataBean.data.hotGame;
                        } else if (url.endsWith("/app/game/popularGame")) {
                            pageData = dataBean.data.popularGame;
                        } else if (url.endsWith("/app/game/newGame")) {
                            pageData = dataBean.data.newGame;
                        } else if (url.endsWith("/app/game/dpGame")) {
                            pageData = dataBean.data.dpGame;
                        } else {
                            finish();
                            return;
                        }

                        if (pageData.size() > 0) {

                            if (page == 1) {
                                mBinding.pageStatus.hide();
                                mBinding.dataLay.setRefreshing(false);
                            }

                            // For example, a page of 12 rows is below 30, so the end footer shows
                            // and no further page is requested.
                            if (pageData.size() < pageSize) {
                                reachedEnd = true;
                            }

                            if (reachedEnd) {
                                mBinding.dataLay.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                            } else {
                                mBinding.dataLay.hideFooter();
                            }

                            games.addAll(pageData);
                            adapter.setData(games);
                            mBinding.dataLay.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached on a non-zero error code, a parse failure, a missing list (the exception
                // is caught above) or an empty page, and each of these counts as the end of the
                // data.
                try {
                    reachedEnd = true;

                    // With nothing loaded yet the list is hidden and the empty state shown;
                    // otherwise the rows already loaded stay and the end footer appears.
                    if (page == 1) {
                        mBinding.dataLay.setVisibility(View.GONE);
                        mBinding.pageStatus.empty(R.color.bg_default_color);
                    } else {
                        mBinding.pageStatus.hide();
                        mBinding.dataLay.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                        mBinding.dataLay.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    mBinding.dataLay.setRefreshing(false);

                    // A failed first page shows the error view, whose retry calls loadData again
                    // with page still 1.
                    if (page == 1) {
                        mBinding.dataLay.setVisibility(View.GONE);
                        mBinding.pageStatus.error(R.color.bg_default_color, v -> retry(v));
                    } else {
                        // Steps back the page that onLoadMore advanced, so the next scroll asks
                        // for the same page again.
                        --page;
                        mBinding.dataLay.hideFooter();
                    }

                    Toast.showToast(R.string.网络连接失败);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void retry(View view) {
                loadData();
            }

        });
    }

    @Override
    public ActivityGameListBinding inflate(LayoutInflater inflater) {
        return ActivityGameListBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, R.color.white, true);

        Intent i = getIntent();
        title = i.getStringExtra("游戏列表—名称");
        url = i.getStringExtra("游戏列表—接口");

        mBinding.titleLay.setBack(true)
                .setOnBack(() -> finish())
                .setTitle(title)
                .setTitleColor(Color.parseColor("#FF222222")).setTitleSize(17).setTitleTypeface(true);

        // Both adapter arguments are passed through unchanged; their meaning belongs to
        // GameListAdapter2.
        adapter = new GameListAdapter2(this, 3);
        adapter.setItemHeights(12, 8);

        mBinding.dataLay.init列表(1, 0);
        mBinding.dataLay.setAdapter(adapter);
        mBinding.dataLay.setColorSchemeColors(getColor(R.color.app_default_color));
        mBinding.dataLay.addOnScrollListener(new DataList.OnScrollListener() {

            @Override
            public void onLoadMore(int itemCount) {
                // Fewer items than full pages so far means the last page was already loaded.
                if (itemCount < page * pageSize) {
                    mBinding.dataLay.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                } else {
                    ++page;
                    loadData();
                }
            }

            @Override
            public void onRefresh() {
                mBinding.dataLay.setRefreshing(true);
                // A refresh discards every loaded row and starts over from page 1.
                games.clear();
                page = 1;
                loadData();
            }
        });

        // A tap opens the game detail screen for the tapped row's game_id.
        adapter.setOnItemClickListener(this::openGame);
        mBinding.dataLay.setRefreshing(true);
        games.clear();
        page = 1;
        loadData();
    }

    private void openGame(int pos, GameBean gameBean) {
        SkipTo.get().toGameActivity(this, gameBean.game_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
