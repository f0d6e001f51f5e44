/*
 * Runs the game search screen. initViews wires the search bar, the history chips and the hot list,
 * then shows the start view. search trims the word, stores it in the history database and starts a
 * paged query through startSearch and loadData. Each answer is checked against the generation
 * counter so that answers to replaced requests are ignored. The paging fields (page, pageSize,
 * reachedEnd, loading) decide whether load-more asks for another page or shows the end footer. A
 * failure on the first page replaces the list with a status message, while a failure on a later
 * page steps the page number back.
 */
package com.game.vqs456.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.game.vqs456.R;
import com.game.vqs456.beans.DataBean;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ActivitySearchBinding;
import com.game.vqs456.databinding.AdapterSearchHisBinding;
import com.game.vqs456.databinding.AdapterSearchHotBinding;
import com.game.vqs456.db.Database;
import com.game.vqs456.db.OperatorSH;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.GameListAdapter2;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.VqsUtils;
import com.google.gson.Gson;
import com.mitaren.baseLib.BaseAdapter;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.viewlib.views.DataList;
import com.mitaren.viewlib.views.FlowLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The start view (lay1: search history and the hot list) and the results (dataList) take turns
 * below the search bar; back and cancel return from the results to the start view.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * The word last passed to search; refresh and load-more reuse it, so search must set it before
     * any results request is made.
     */
    private String keyword;

    /**
     * One-based page number sent as "page"; startSearch resets it to 1 and load-more raises it.
     */
    private int page = 1;
    /**
     * Length of the first page, used as the full-page length when looking for the last page; it is
     * set only when page 1 returns games.
     */
    private int pageSize = 0;
    private boolean reachedEnd = false;
    /**
     * True while a results request is pending; it stops onLoadMore from raising page again for the
     * same scroll.
     */
    private boolean loading = false;
    // Raised by every new search, refresh or return to the start view, so answers to older
    // requests are dropped.
    private int generation = 0;

    /**
     * Results gathered across pages; the adapter is given this same list again after each change.
     */
    private final List<GameBean> games = new ArrayList<>();

    private GameListAdapter2 adapter;
    private HisAdapter hisAdapter;
    private HotAdapter hotAdapter;

    @Override
    public ActivitySearchBinding inflate(LayoutInflater inflater) {
        return ActivitySearchBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, R.color.white, true);
        // The history helpers below read and write through Database.get(), so the database is
        // opened before loadHistory runs.
        Database.get().open();

        mBinding.backBtn.setOnClickListener(v -> onBackPressed());
        mBinding.cancelBtn.setOnClickListener(this::onCancelClick);
        mBinding.clearBtn.setOnClickListener(this::onClearClick);
        // The button and the keyboard's search action both go through search, which ignores blank
        // input.
        mBinding.searchBtn.setOnClickListener(v -> search(mBinding.et.getText().toString()));
        mBinding.et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mBinding.et.getText().toString());
                return true;
            }
            // Returning false leaves any other editor action unhandled, so it keeps its default
            // behaviour.
            return false;
        });

        // History chips wrap into rows with FlowLayoutManager; the two dpToPxInt(8) values convert
        // 8dp to pixels for the current screen.
        mBinding.searchHisRv.setLayoutManager(new FlowLayoutManager(true, 0, Screen.get().dpToPxInt(8), Screen.get().dpToPxInt(8)));
        hisAdapter = new HisAdapter(this);
        mBinding.searchHisRv.setAdapter(hisAdapter);
        hisAdapter.setOnItemClickListener((pos, word) -> search(word));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.searchHotRv.setLayoutManager(manager);
        hotAdapter = new HotAdapter(this);
        mBinding.searchHotRv.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(this::openGame);

        adapter = new GameListAdapter2(this, 3);
        adapter.setItemHeights(12, 8);

        mBinding.dataList.init列表(1, 0);
        mBinding.dataList.setAdapter(adapter);
        mBinding.dataList.setColorSchemeColors(getColor(R.color.app_default_color));
        mBinding.dataList.addOnScrollListener(new DataList.OnScrollListener() {

            @Override
            public void onLoadMore(int itemCount) {
                // DataList reports every scroll change at the bottom, also while a page is on its
                // way or the list is hidden.
                if (loading || mBinding.dataList.getVisibility() != View.VISIBLE) return;
                // Once the end is reached, scrolling to the bottom only shows the end footer again
                // and sends no request.
                if (reachedEnd) {
                    mBinding.dataList.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                } else {
                    // page is raised before the request is sent; onError lowers it again if that
                    // page fails.
                    ++page;
                    loadData();
                }
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with the current keyword.
                startSearch();
            }
        });
        adapter.setOnItemClickListener(this::openGame);

        // The results list is hidden first, so only the start view shows while the history and hot
        // data are filled in.
        showStart();
        loadHistory();
        loadHot();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only from the start view; from the results it returns there.
        if (mBinding.lay1.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            showStart();
        }
    }

    private void onCancelClick(View view) {
        // Unlike back, this also empties the field before it returns to the start view.
        mBinding.et.setText("");
        showStart();
    }

    private void onClearClick(View view) {
        // Deletes every stored word, then reloads so that the empty history section hides itself.
        OperatorSH.get().clear(Database.get());
        loadHistory();
    }

    private void openGame(int pos, GameBean gameBean) {
        SkipTo.get().toGameActivity(this, gameBean.game_id);
    }

    private void showStart() {
        ++generation;
        // A dropped answer never resets loading or the spinner, so both are reset here instead.
        loading = false;
        mBinding.dataList.setRefreshing(false);
        mBinding.dataList.setVisibility(View.GONE);
        mBinding.pageStatus.hide();
        mBinding.lay1.setVisibility(View.VISIBLE);
    }

    private void loadHistory() {
        List<String> words = OperatorSH.get().getData(Database.get());
        // A null result from the store is treated as no history at all.
        if (words == null) words = new ArrayList<>();
        hisAdapter.setData(words);
        // The history section is shown only when there is at least one word.
        mBinding.searchHisLay.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadHot() {
        // Loaded once per screen; a parse failure or a non-zero error leaves the hot list as it
        // was, with no message.
        new Http().get(Api.搜索首页, Api.通用参数(true), new HttpCallBack() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    DataBean data = new Gson().fromJson(result, DataBean.class);
                    if (data.error == 0) {
                        hotAdapter.setData(data.data.recommend);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty keyword does nothing; otherwise it goes to the top of the history and its first
     * page of results is loaded.
     */
    private void search(String word) {
        // Trimming turns "  abc " into "abc" for both the history and the request, and input made
        // only of spaces stops at the next line.
        word = word.trim();
        if (TextUtils.isEmpty(word)) return;
        keyword = word;
        // Writing the word back matters when it came from a history chip; the cursor is then put
        // at its end.
        mBinding.et.setText(word);
        mBinding.et.setSelection(word.length());
        hideKeyboard();

        OperatorSH.get().add(Database.get(), word);
        // Reloaded right after the add, so the chips match the store, with the new word included.
        loadHistory();

        // The views are swapped before startSearch, so the refresh spinner shows on the visible
        // list.
        mBinding.lay1.setVisibility(View.GONE);
        mBinding.dataList.setVisibility(View.VISIBLE);
        startSearch();
    }

    private void startSearch() {
        ++generation;
        // The old rows are cleared and handed to the adapter at once, so the previous search's
        // results disappear before the new answer arrives.
        games.clear();
        adapter.setData(games);
        // Removes an end or loading footer left over from the previous search.
        mBinding.dataList.hideFooter();
        mBinding.dataList.setRefreshing(true);
        mBinding.pageStatus.hide();
        // Reset before loadData, which treats page 1 as a fresh search and clears reachedEnd.
        page = 1;
        loadData();
    }

    private void loadData() {
        // Only page 1 clears reachedEnd; later pages show a loading footer instead of the pull
        // spinner.
        if (page == 1) {
            reachedEnd = false;
        } else {
            mBinding.dataList.loadFooter(R.string.正在加载, Color.parseColor("#999999"));
        }
        loading = true;
        // Captured for each request: if generation moves on before the answer comes, both
        // callbacks return at once and leave the current state alone.
        final int requestGeneration = generation;
        HashMap<String, Object> params = Api.通用参数(true);
        // Http puts GET values into the URL as they are.
        params.put("keyword", Uri.encode(keyword));
        params.put("page", page);
        new Http().get(Api.搜索, params, new HttpCallBack() {
            @Override
            public void onResult(String content) {
                super.onResult(content);
                if (requestGeneration != generation) return;
                loading = false;
                mBinding.dataList.setRefreshing(false);

                try {
                    DataBean dataBean = new Gson().fromJson(content, DataBean.class);
                    // A non-zero error, a missing or empty game list, or a parse exception all
                    // fall through to the no-more-results branch below.
                    if (dataBean.error == 0 && dataBean.data.game != null && dataBean.data.game.size() > 0) {
                        List<GameBean> pageData = dataBean.data.game;
                        if (page == 1) {
                            // On page 1 reachedEnd is always false, because the page is compared
                            // with itself. Example: a first page of 20 sets pageSize to 20; a
                            // later page of 20 keeps paging, while a page of 7 ends it. A search
                            // whose only page holds 5 games ends only when page 2 comes back
                            // empty.
                            pageSize = pageData.size();
                            mBinding.pageStatus.hide();
                        }
                        // A page shorter than the first one is the last.
                        reachedEnd = pageData.size() < pageSize;
                        if (reachedEnd) {
                            mBinding.dataList.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                        } else {
                            mBinding.dataList.hideFooter();
                        }

                        // New games are appended, and the whole list is handed to the adapter
                        // again.
                        games.addAll(pageData);
                        adapter.setData(games);
                        // Makes the list visible again, whatever state an earlier answer left it
                        // in.
                        mBinding.dataList.setVisibility(View.VISIBLE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached when there are no results, on a server error or on bad JSON; no further
                // pages are requested after this.
                reachedEnd = true;
                if (page == 1) {
                    // With nothing found on page 1, the list gives way to a status message; on
                    // later pages the end footer is shown instead.
                    mBinding.dataList.setVisibility(View.GONE);
                    mBinding.pageStatus.exception(getString(R.string.没有找到相关游戏));
                } else {
                    mBinding.dataList.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (requestGeneration != generation) return;
                loading = false;
                mBinding.dataList.setRefreshing(false);
                if (page == 1) {
                    // A failed first page hides the list behind a network-error status message.
                    mBinding.dataList.setVisibility(View.GONE);
                    mBinding.pageStatus.exception(getString(R.string.网络连接失败));
                } else {
                    // The page is asked for again on the next load-more.
                    --page;
                    mBinding.dataList.hideFooter();
                }
                // The toast is shown for failures on any page.
                Toast.showToast(R.string.网络连接失败);
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method service is available.
        if (imm != null) imm.hideSoftInputFromWindow(mBinding.et.getWindowToken(), 0);
        // Focus is dropped so that the field no longer holds the cursor while results are shown.
        mBinding.et.clearFocus();
    }

    /* ============================= Adapters ============================ */

    /**
     * One history chip per search term.
     */
    static class HisAdapter extends BaseAdapter<AdapterSearchHisBinding, String> {

        HisAdapter(Context context) {
            super(context);
        }

        @Override
        public AdapterSearchHisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean bool) {
            return AdapterSearchHisBinding.inflate(inflater, parent, bool);
        }

        @Override
        public void onBindViewHolder(int position, AdapterSearchHisBinding binding, String word) {
            // Each chip shows the stored word exactly as it was saved.
            binding.wordsTv.setText(word);
        }
    }

    /**
     * Hot games: cover and name.
     */
    static class HotAdapter extends BaseAdapter<AdapterSearchHotBinding, GameBean> {

        HotAdapter(Context context) {
            super(context);
        }

        @Override
        public AdapterSearchHotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean bool) {
            return AdapterSearchHotBinding.inflate(inflater, parent, bool);
        }

        @Override
        public void onBindViewHolder(int position, AdapterSearchHotBinding binding, GameBean data) {
            // The cover is loaded through VqsUtils with the adapter's context.
            VqsUtils.get().setGameCover(mContext, binding.coverIv, data.game_icon);
            binding.nameTv.setText(data.game_name);
        }
    }
}
