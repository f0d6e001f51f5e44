/*
 * Shows a ranked game list next to a vertical list of tabs: four fixed rank tabs, then style tabs
 * read from the stored home-page JSON. Each tab's key from buildStyleKey indexes two maps.
 * gameCache holds every page loaded so far for that tab, and pageCounts holds the last page index
 * requested. requestPage fetches one page and adds it to the cache. It draws the page only if that
 * tab is still currentStyle. The end of a list is found when its size falls below pageSize times
 * the page count. Broadcasts either rebuild the tab list or redraw the game rows.
 */
package com.game.vqs456.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.DataBean;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.beans.StyleBean;
import com.game.vqs456.databinding.FragmentP2Binding;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.GameListAdapter2;
import com.game.vqs456.ui.adapter.RankAdapter;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.google.gson.Gson;
import com.mitaren.baseLib.BaseFragment;
import com.mitaren.utilsLib.bean.PriStatusBar;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.SP;
import com.mitaren.utilsLib.utils.ViewUtil;
import com.mitaren.viewlib.views.DataList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameRankFragment extends BaseFragment<FragmentP2Binding> {

    /**
     * Tab whose games are shown. requestPage callbacks compare their own tab with it by reference.
     */
    StyleBean currentStyle;
    /**
     * Starts at 20, then becomes the size of each first page. The end-of-list tests use it.
     */
    private int pageSize = 20;
    private List<StyleBean> styleTabs;
    /**
     * Key is buildStyleKey. A second page is added onto the same list object.
     */
    private Map<String, List<GameBean>> gameCache;
    /**
     * Highest page index requested per key. onError puts back the value it replaced.
     */
    private Map<String, Integer> pageCounts;
    private RankAdapter tabAdapter;
    private GameListAdapter2 gameAdapter;

    @Override
    public void initViews() {
        StatusBar.setStatusBarMode(requireActivity(), true);
        ViewUtil.get().setViewHon(requireActivity(), new PriStatusBar<>(mBinding.viewHon));
        styleTabs = new ArrayList<>();
        // The fixed tabs all have type 1, so requestPage sends them to the rank endpoint with
        // their id as "type".
        styleTabs.add(0, new StyleBean(1, 4, "折扣榜"));
        styleTabs.add(1, new StyleBean(1, 1, "下载榜"));
        styleTabs.add(2, new StyleBean(1, 2, "新游榜"));
        styleTabs.add(3, new StyleBean(1, 3, "优惠券"));
        // Style tabs are added only when stored JSON exists and parses with error 0.
        String json = SP.get().getString("首页数据");
        if (!TextUtils.isEmpty(json)) {
            DataBean data = new Gson().fromJson(json, DataBean.class);
            if (data.error == 0) {
                styleTabs.addAll(data.data.style);
            }
        }
        gameCache = new HashMap<>();
        pageCounts = new HashMap<>();
        mBinding.dataLay.init列表(1, 0);
        mBinding.dataLay.setColorSchemeColors(mContext.getColor(R.color.app_default_color));
        mBinding.dataLay.addOnScrollListener(new DataList.OnScrollListener() {
            @Override
            public void onLoadMore(int total) {
                // A tab whose first page has not come yet has no list to add to.
                if (currentStyle != null && gameCache.get(buildStyleKey(currentStyle)) != null) {
                    // A stored count below 1 is treated as page 1.
                    int page = (pageCounts.get(buildStyleKey(currentStyle)) < 1 ? 1 : pageCounts.get(buildStyleKey(currentStyle)));
                    // Example: pageSize 20, page 2, total 35. Since 35 < 40 the end footer shows.
                    // With total 40, page 3 is requested.
                    if ((total < pageSize * page)) {
                        mBinding.dataLay.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                    } else requestPage(currentStyle, page + 1);
                }
            }

            @Override
            public void onRefresh() {
                if (currentStyle != null) requestPage(currentStyle, 1);
            }
        });
        gameAdapter = new GameListAdapter2(mContext, 5);
        gameAdapter.setSelectable(true);
        gameAdapter.setItemHeights(12, 8);
        mBinding.dataLay.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((pos, bean) -> onGameClick(pos, bean));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.tagRv.setNestedScrollingEnabled(false);
        mBinding.tagRv.setLayoutManager(linearLayoutManager);
        tabAdapter = new RankAdapter(mContext);
        mBinding.tagRv.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((pos, bean) -> onStyleClick(pos, bean));
        tabAdapter.setData(styleTabs);
        // The first fixed tab is loaded when the view opens.
        currentStyle = styleTabs.get(0);
        requestPage(currentStyle, 1);
    }

    private void requestPage(StyleBean style, int pageIndex) {
        // Page 1 uses the pull-refresh spinner. Later pages use a loading footer instead.
        if (pageIndex == 1) mBinding.dataLay.setRefreshing(true);
        else mBinding.dataLay.loadFooter(R.string.正在加载, Color.parseColor("#EE4044"));
        // The page is recorded before the answer arrives. put returns the previous count, kept for
        // the error path.
        Integer lastPage = pageCounts.put(buildStyleKey(style), pageIndex);
        HashMap<String, Object> hashMap = Api.通用参数(true);
        hashMap.put("page", pageIndex);
        String url;
        // Type 1 goes to the rank endpoint with id as "type". Any other type goes to the style
        // endpoint with id as "style_id".
        if (style.type == 1) {
            hashMap.put("type", style.id);
            url = "https://v3.gamebox.example/app/game/rankGame";
        } else {
            hashMap.put("style_id", style.id);
            url = "https://v3.gamebox.example/app/game/styleGame";
        }
        new Http().get(url, hashMap, new HttpCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The spinner or footer stops, and the count goes back to the pages the list holds.
                if (pageIndex == 1) mBinding.dataLay.setRefreshing(false);
                else mBinding.dataLay.hideFooter();
                if (lastPage != null) pageCounts.put(buildStyleKey(style), lastPage);
            }

            @Override
            public void onResult(String result) {
                super.onResult(result);
                DataBean data = new Gson().fromJson(result, DataBean.class);
                String key = buildStyleKey(style);
                // A first page replaces the cached list and resets pageSize. For example, 15 items
                // give pageSize 15. Later pages are appended to the cached list.
                if (pageIndex == 1) {
                    mBinding.dataLay.setRefreshing(false);
                    pageSize = data.data.game.size();
                    gameCache.put(key, data.data.game);
                } else {
                    List<GameBean> list = gameCache.get(key);
                    list.addAll(data.data.game);
                    gameCache.put(key, list);
                }
                // A late answer for another tab stays in its cache and is not shown here.
                if (style != currentStyle) return;
                gameAdapter.setData(gameCache.get(key));
                if (pageIndex == 1) {
                    mBinding.dataLay.scrollToPosition(0);
                } else {
                    List<GameBean> list = gameCache.get(key);
                    // Example: pageSize 20, page 3, list of 52. Since 52 < 60, no further page
                    // exists and the end footer shows.
                    if (list.size() < pageSize * pageIndex) {
                        mBinding.dataLay.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                    }
                }
            }
        });
    }

    @androidx.annotation.NonNull
    private String buildStyleKey(StyleBean style) {
        // Type 1 with id 4 gives "1-4". The type keeps a rank tab and a style tab with the same id
        // apart.
        return style.type + "-" + style.id;
    }

    private void onGameClick(int pos, GameBean bean) {
        SkipTo.get().toGameActivity(mContext, bean.game_id);
    }

    private void onStyleClick(int pos, StyleBean bean) {
        currentStyle = bean;
        // A non-empty cached list is shown at once with no request. A missing or empty list
        // fetches page 1.
        List<GameBean> gameList = gameCache.get(buildStyleKey(bean));
        if (gameList == null || gameList.size() == 0) requestPage(bean, 1);
        else {
            gameAdapter.setData(gameList);
            mBinding.dataLay.scrollToPosition(0);
        }
        tabAdapter.setSelectedPosition(pos);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public FragmentP2Binding inflate(LayoutInflater inflater) {
        return FragmentP2Binding.inflate(inflater);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void onBroadcast(Intent intent, String action) {
        // Rebuilds the fixed four tabs, then appends the tabs from the "style_tab" extra.
        // gameCache is left as is, so tabs with unchanged keys keep their loaded lists.
        if (action.equals(VQS.FA_刷新榜单)) {
            styleTabs.clear();
            styleTabs.add(0, new StyleBean(1, 4, "折扣榜"));
            styleTabs.add(1, new StyleBean(1, 1, "下载榜"));
            styleTabs.add(2, new StyleBean(1, 2, "新游榜"));
            styleTabs.add(3, new StyleBean(1, 3, "优惠券"));
            List<StyleBean> list = (List<StyleBean>) intent.getSerializableExtra("style_tab");
            styleTabs.addAll(list);
            tabAdapter.setData(styleTabs);
        } else if (action.equals(VQS.FA_登录) || action.equals(VQS.FA_退出)) {
            try {
                gameAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void selectTab(StyleBean bean) {
        // Selection goes through the tab adapter and not straight to onStyleClick.
        tabAdapter.dispatchItemClick(bean);
    }
}
