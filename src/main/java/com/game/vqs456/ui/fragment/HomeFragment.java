/*
 * Drives the home screen: it shows index data either from a cached JSON string or from a network
 * fetch, then fills the carousel, section cards, the "guess" grid, the style labels and the ad
 * banner from one parsed DataBean. initViews must run first, because it creates bannerAdapter,
 * guessAdapter and styleAdapter, which bindIndexData then fills; loadIndexData and pull-to-refresh
 * re-enter the same bindIndexData path. Two tabs swap between the scrolling index and vqsLay,
 * where a button downloads and installs a helper APK through DownloadManager and ApkInstaller.
 * downloadedGames is shared state: onResume and onAppEvent reload it, and the package receiver and
 * onInstallResult search it by package name to drop installed entries.
 */
package com.game.vqs456.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.DataBean;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.beans.StyleBean;
import com.game.vqs456.databinding.FragmentP1Binding;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.download.ApkInstaller;
import com.game.vqs456.download.DownloadManager;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;
import com.game.vqs456.http.DataUtils;
import com.game.vqs456.ui.activity.HomeActivity;
import com.game.vqs456.ui.adapter.BannerAdapter;
import com.game.vqs456.ui.adapter.GameGridAdapter;
import com.game.vqs456.ui.adapter.LabelAdapter;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.VqsUtils;
import com.game.vqs456.views.DownLoadBtn;
import com.google.gson.Gson;
import com.mitaren.baseLib.BaseFragment;
import com.mitaren.utilsLib.bean.PriStatusBar;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.Log;
import com.mitaren.utilsLib.utils.SP;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Timer;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.utilsLib.utils.ViewUtil;
import com.mitaren.viewlib.decoration.SpaceItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentP1Binding> {

    /**
     * True while the first tab (the scrolling index) is showing; onTab1Selected and onTab2Selected
     * are the only writers.
     */
    private boolean isTab1Selected = true;
    /**
     * One dot per focus game, rebuilt by bindIndexData; the page listener highlights the dot at
     * position modulo this list's size.
     */
    List<ImageView> indicatorDots;
    /**
     * Created in initViews; bindIndexData skips the carousel while this is still null.
     */
    private BannerAdapter<GameBean> bannerAdapter;

    @Override
    public FragmentP1Binding inflate(LayoutInflater inflater) {
        return FragmentP1Binding.inflate(inflater);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        //设置状态栏高度
        StatusBar.setStatusBarMode(requireActivity(), true);
        ViewUtil.get().setViewHon(requireActivity(), new PriStatusBar<>(mBinding.viewHon));

        //拦截一下
        mBinding.initView.setVisibility(View.VISIBLE);

        //---------------------------- 搜索

        mBinding.searchLay.setOnClickListener(this::onSearchClick);
        mBinding.downloadBtn.setOnClickListener(this::onDownloadClick);

        //---------------------------- Tab

        mBinding.tab1Btn.setOnClickListener(this::onTab1Selected);
        mBinding.tab2Btn.setOnClickListener(this::onTab2Selected);
        // Clicking programmatically runs onTab1Selected, so the first tab starts bold at 20 with
        // the scroll area visible, using the same code as a user tap.
        mBinding.tab1Btn.performClick();

        //---------------------------- 轮播

        indicatorDots = new ArrayList<>();
        // Pages are spaced 16dp apart, and three pages on each side of the current one are kept
        // alive.
        mBinding.viewpager.setPageMargin(Screen.get().dpToPxInt(16));
        mBinding.viewpager.setOffscreenPageLimit(3);
        // The carousel is shown up front; bindIndexData hides it again when the data has no focus
        // games.
        mBinding.container.setVisibility(View.VISIBLE);

        bannerAdapter = new BannerAdapter<>(mContext);
        bannerAdapter.setOnItemClickListener(this::onFocusClick);
        mBinding.viewpager.setAdapter(bannerAdapter);

        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If no dots exist yet the loop body never runs, so the modulo is never evaluated
                // with a zero divisor.
                for (int i = 0; i < indicatorDots.size(); i++) {
                    // Maps the adapter position to a dot: with 5 focus games, position 50 lights
                    // dot 0 and position 53 lights dot 3.
                    if (i == position % indicatorDots.size()) {
                        indicatorDots.get(i).setImageResource(R.drawable.dian1);
                    } else {
                        indicatorDots.get(i).setImageResource(R.drawable.dian0);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Emits first after 5 seconds and then every 5 seconds, delivered on the main thread so
        // advanceBanner can touch views; onDestroy disposes it.
        timerDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::advanceBanner);

        //---------------------------- Section

        initSections();

        //---------------------------- 骑士助手

        mBinding.vqsDownloadBtn.init(1, 3, R.string.骑士助手);
        // Download and install requests for the helper APK are handled in onInstallButtonClick.
        mBinding.vqsDownloadBtn.setOnClickListener(this::onInstallButtonClick);

        //---------------------------- 下拉刷新

        mBinding.scrollLay.setColorSchemeColors(mContext.getColor(R.color.app_default_color));
        // A pull gesture reloads the index through refreshIndex.
        mBinding.scrollLay.setOnRefreshListener(this::refreshIndex);

        // With a cached string under "首页数据", the page is bound from it and no request is made
        // here; only an empty or missing value triggers loadIndexData.
        String json = SP.get().getString("首页数据");
        if (TextUtils.isEmpty(json)) {
            loadIndexData();
        } else {
            DataBean dataBean = new Gson().fromJson(json, DataBean.class);
            // Only an error code of 0 is bound; any other value leaves the screen unchanged, so
            // initView stays visible if nothing was bound before.
            if (dataBean.error == 0) {
                bindIndexData(dataBean.data);

                Intent intent = new Intent();
                // putExtra needs a Serializable, so the style list must be a serializable list at
                // runtime or the cast throws.
                intent.putExtra("style_tab", (Serializable) dataBean.data.style);
                BcR.send(mContext, intent, VQS.FA_刷新榜单);
            }
        }
    }

    /**
     * Fetches the index from the server, then takes the same bind-and-broadcast steps as the
     * cached path in initViews.
     */
    private void loadIndexData() {
        DataUtils.get().getIndexData(new HttpCallBack() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Clearing the spinner on failure too keeps pull-to-refresh from spinning forever
                // after a network error.
                mBinding.scrollLay.setRefreshing(false);
            }

            @Override
            public void onResult(String json) {
                super.onResult(json);
                mBinding.scrollLay.setRefreshing(false);
                // A successful reply is parsed the same way as the cached JSON; a non-zero error
                // is ignored apart from stopping the spinner.
                DataBean dataBean = new Gson().fromJson(json, DataBean.class);
                if (dataBean.error == 0) {
                    bindIndexData(dataBean.data);

                    Intent intent = new Intent();
                    intent.putExtra("style_tab", (Serializable) dataBean.data.style);
                    BcR.send(mContext, intent, VQS.FA_刷新榜单);
                }
            }
        });
    }


    //---------------------------- section in 首页 精选热游福利超多

    private void initSections() {
        // -- Top Small Section
        mBinding.layJxry.initView(R.mipmap.tag_jxry, R.string.福利超多爽到停不下来, this::openHotGameList, this::onHotGameClick);
        mBinding.layXyhlb.initView(R.mipmap.tag_xyrlb, R.string.火不火试玩一下你就知道, this::openNewGameList, this::onNewGameClick);

        // -- Guess For You Section
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rvCnxh.setLayoutManager(layoutManager);
        // The grid has 4 columns, and pickGuessSubset hands it at most 4 games, so it shows a
        // single row.
        guessAdapter = new GameGridAdapter(mContext, new float[]{28F, 28F}, layoutManager.getSpanCount(), new float[]{8F, 0F});
        mBinding.rvCnxh.setAdapter(guessAdapter);
        guessAdapter.setOnItemClickListener(this::onGuessGameClick);

        // Each tap shows a new random window of four games from the stored guess list.
        mBinding.refreshBtn.setOnClickListener(this::onRefreshClick);

        // -- Individual Cards
        mBinding.layRqyqw.initView(R.mipmap.tag_rqyqw, R.string.走过路过千万不要错过啊, this::openPopularList, this::onPopularGameClick);
        mBinding.layKpfyb.initView(R.mipmap.tag_kpfyb, R.string.情起江湖携手浪迹天涯, this::openBlankList, this::onKpfybGameClick);

        // installLauncher is passed in, so any activity this card starts with it reports back to
        // onInstallResult.
        mBinding.layDpjxry.initView(R.mipmap.tag_dpjxry, R.string.大牌热游等你来玩, this::openDpGameList, this::onDpGameClick, installLauncher);

        // -- Popular Styles Section
        LinearLayoutManager layoutManager2 = new GridLayoutManager(mContext, 3);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // Puts 12dp of spacing between the style labels, which are laid out in a three-column
        // grid.
        mBinding.rvRmtc.addItemDecoration(new SpaceItemDecoration(Screen.get().dpToPxInt(12), false, 1));
        mBinding.rvRmtc.setLayoutManager(layoutManager2);
        styleAdapter = new LabelAdapter(mContext);
        mBinding.rvRmtc.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener(this::onStyleClick);
    }

    /**
     * Each open method starts the list activity with a section title and its endpoint; each click
     * method opens the detail page of the tapped game by game_id.
     */
    private void openHotGameList() {
        SkipTo.get().toListActivity(mContext, "精选热游", "https://api.gamehub.example/app/game/hotGame");
    }

    private void onHotGameClick(int position, GameBean data) {
        SkipTo.get().toGameActivity(mContext, data.game_id);
    }

    private void openNewGameList() {
        SkipTo.get().toListActivity(mContext, "新游热力榜", "https://api.gamehub.example/app/game/newGame");
    }

    private void onNewGameClick(int position, GameBean data) {
        SkipTo.get().toGameActivity(mContext, data.game_id);
    }

    private void openPopularList() {
        SkipTo.get().toListActivity(mContext, "人气一起玩", "https://api.gamehub.example/app/game/popularGame");
    }

    private void onPopularGameClick(int position, GameBean data) {
        SkipTo.get().toGameActivity(mContext, data.game_id);
    }

    private void openBlankList() {
        SkipTo.get().toListActivity(mContext, "", "");
    }

    private void onKpfybGameClick(int position, GameBean data) {
        SkipTo.get().toGameActivity(mContext, data.game_id);
    }

    private void openDpGameList() {
        SkipTo.get().toListActivity(mContext, "大牌精选热游", "https://api.gamehub.example/app/game/dpGame");
    }

    private void onDpGameClick(int position, GameBean data) {
        SkipTo.get().toGameActivity(mContext, data.game_id);
    }

    private void onGuessGameClick(int position, GameBean data) {
        SkipTo.get().toGameActivity(mContext, data.game_id);
    }

    private void onRefreshClick(View view) {
        // guessGames stays null until bindIndexData has run, so a tap before the first load does
        // nothing.
        if (guessGames != null) {
            guessAdapter.setData(pickGuessSubset(guessGames));
        }
    }

    private void onStyleClick(int position, StyleBean data) {
        // The hosting activity must be a HomeActivity or this cast throws; it switches to tab
        // index 1 filtered by the chosen style.
        HomeActivity activity = (HomeActivity) requireActivity();
        activity.selectTabWithStyle(1, data);
    }


    private void onSearchClick(View view) {
        SkipTo.get().toSearchActivity(mContext);
    }

    /**
     * Shows the spinner, then fetches; both callbacks of loadIndexData clear it again.
     */
    private void refreshIndex() {
        mBinding.scrollLay.setRefreshing(true);
        loadIndexData();
    }

    private void onDownloadClick(View view) {
        SkipTo.get().toDownLoadActivity(mContext);
    }

    /**
     * The selected tab gets bold 20 text and the other gets normal 15; INVISIBLE, not GONE, keeps
     * the hidden panel's space in the layout.
     */
    private void onTab1Selected(View view) {
        isTab1Selected = true;
        mBinding.tab1Btn.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mBinding.tab1Btn.setTextSize(20);
        mBinding.tab2Btn.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        mBinding.tab2Btn.setTextSize(15);

        mBinding.scrollLay.setVisibility(View.VISIBLE);
        mBinding.vqsLay.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of onTab1Selected: shows vqsLay and hides the scrolling index.
     */
    private void onTab2Selected(View view) {
        isTab1Selected = false;
        mBinding.tab1Btn.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        mBinding.tab1Btn.setTextSize(15);
        mBinding.tab2Btn.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mBinding.tab2Btn.setTextSize(20);

        mBinding.scrollLay.setVisibility(View.INVISIBLE);
        mBinding.vqsLay.setVisibility(View.VISIBLE);
    }

    private void onFocusClick(int position, GameBean data) {
        SkipTo.get().toGameActivity(mContext, data.game_id);
    }

    /**
     * Moves forward one page per timer tick; the modulo in onPageSelected keeps the highlighted
     * dot in step with any position reached this way.
     */
    private void advanceBanner(Long aLong) throws Exception {
        mBinding.viewpager.setCurrentItem(mBinding.viewpager.getCurrentItem() + 1);
    }

    /**
     * Reloaded from OperatorDLA on resume and on download events; a non-empty list shows
     * downloadDot.
     */
    private List<GameBean> downloadedGames;

    private GameGridAdapter guessAdapter;

    private LabelAdapter styleAdapter;

    /**
     * Login and logout both reload the index; a download event re-reads the download list and
     * toggles the dot; any other flag is ignored. flag must be non-null because equals is called
     * on it.
     */
    public void onAppEvent(String flag) {
        if (flag.equals(VQS.FA_登录) || flag.equals(VQS.FA_退出)) {
            loadIndexData();
        } else if (flag.equals(VQS.FA_下载)) {
            downloadedGames = OperatorDLA.get().getData();
            if (downloadedGames != null && downloadedGames.size() > 0) {
                mBinding.downloadDot.setVisibility(View.VISIBLE);
            } else {
                mBinding.downloadDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the interval so no later tick tries to move a destroyed ViewPager.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        mBinding.layDpjxry.destroy();
    }

    /**
     * Created in each onStart and unregistered in onStop, so it only listens while the fragment is
     * started.
     */
    private BroadcastReceiver packageReceiver;
    private Disposable timerDisposable;
    private final boolean autoPlayEnabled = false;

    @Override
    public void onPause() {
        super.onPause();
        // Turns off layDpjxry's active state; onTimerTick turns it back on after resume.
        mBinding.layDpjxry.set活动中(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads downloads on every resume, so the dot reflects changes made on other screens.
        downloadedGames = OperatorDLA.get().getData();
        if (downloadedGames != null && downloadedGames.size() > 0) {
            mBinding.downloadDot.setVisibility(View.VISIBLE);
        } else {
            mBinding.downloadDot.setVisibility(View.GONE);
        }

        // onTimerTick acts only on index 0, when it calls set活动中(true), undoing onPause.
        new Timer().start(1, this::onTimerTick);
    }

    @Override
    public void onStart() {
        super.onStart();
        //------- 监听安装广播
        packageReceiver = new BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    Log.i("zzs", "P1 安装成功 --> " + packageName);
                    // Stops at the first entry whose game_package matches: it deletes that game's
                    // download record and sends the intent on with VQS.FA_下载.
                    for (GameBean t : downloadedGames) {
                        if (TextUtils.equals(t.game_package, packageName)) {
                            OperatorDLA.get().delete(t.game_id);
                            BcR.send(mContext, intent, VQS.FA_下载);
                            break;
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_RESTARTED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
        intentFilter.addAction(VQS.FA_退出);
        // This data scheme means only intents whose data URI uses "package" match, as the system
        // package broadcasts do.
        intentFilter.addDataScheme("package");
        mContext.registerReceiver(packageReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the receiver that onStart registered on the same context.
        if (packageReceiver != null) {
            mContext.unregisterReceiver(packageReceiver);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The listener receives every task, so matching the URL limits updates to this download; a
     * finished task flips the button to install and opens the installer on the task's file.
     */
    private void onDownloadProgress(GameBean data, String s, DownloadTask downloadTask) {
        if (TextUtils.equals(data.down_url, downloadTask.getUrl())) {
            if (downloadTask.getStatus() == DownloadStatus.STATUS_FINISH) {
                mBinding.vqsDownloadBtn.install();
                ApkInstaller.getInstance().installFile(mContext, data.info.getFileName());
            } else if (downloadTask.getStatus() == DownloadStatus.STATUS_START) {
                // Multiplying as a float avoids truncating to 0: 2,500,000 of 10,000,000 gives 25.
                int progress = (int) (downloadTask.getProgress() * 100F / downloadTask.getTotal());
                mBinding.vqsDownloadBtn.download(progress);
            }
        }
    }

    /**
     * A code of 0 means permission was granted: a listener keyed by this class's simple name is
     * added, then the download starts; any other code shows a failure toast.
     */
    private void onPermissionResult(GameBean data, int code) {
        if (code == 0) {
            DownloadManager downloadManager = DownloadManager.getInstance();
            downloadManager.addListener(getClass().getSimpleName(), (s, downloadTask) -> onDownloadProgress(data, s, downloadTask));
            downloadManager.start(data.info);
        } else {
            Toast.showToast(R.string.无权限_下载失败);
        }
    }

    private void onInstallButtonClick(View view) {
        // Builds a GameBean whose down_url is the string stored under "原骑士助手--下载地址"; an empty
        // value shows a toast asking the user to log in again.
        GameBean data = new GameBean(1, "", 1);
        data.down_url = SP.get().getString("原骑士助手--下载地址");
        if (TextUtils.isEmpty(data.down_url)) {
            Toast.showToast("下载地址错误，请重新登录！");
        } else if (mBinding.vqsDownloadBtn.getStatus() == DownLoadBtn.状态.初始) {
            data.info = new DownloadTask(data.game_name, data.down_url, DownloadStatus.STATUS_START);
            VqsUtils.get().征询读写权限(mContext, (code) -> onPermissionResult(data, code));
        } else if (mBinding.vqsDownloadBtn.getStatus() == DownLoadBtn.状态.安装) {
            data.info = new DownloadTask(data.game_name, data.down_url, DownloadStatus.STATUS_FINISH);
            ApkInstaller.getInstance().installFile(mContext, data.info.getFileName());
        }
    }

    /**
     * Registration happens in a field initializer, during construction, as
     * registerForActivityResult requires before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> installLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onInstallResult);

    /**
     * On RESULT_OK, reads the installer-package extra and removes the matching download entry just
     * as the package receiver does; any exception, such as a null result intent, is printed and
     * ignored.
     */
    private void onInstallResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                String packageName = data.getStringExtra("android.intent.extra.INSTALLER_PACKAGE_NAME");
                for (GameBean t : downloadedGames) {
                    if (TextUtils.equals(t.game_package, packageName)) {
                        OperatorDLA.get().delete(t.game_id);
                        BcR.send(mContext, data, VQS.FA_下载);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only index 0 is acted on; later indices leave layDpjxry as they are.
     */
    private void onTimerTick(long currentIndex) {
        if (currentIndex == 0) {
            mBinding.layDpjxry.set活动中(true);
        }
    }

    private void onAdClick(GameBean tag, View view) {
        SkipTo.get().toGameActivity(mContext, tag.game_id);
    }

    List<GameBean> guessGames;

    /**
     * With fewer than 4 games the whole list is returned. Otherwise the start is random in 0 to
     * size-4: for 10 games, nextInt(7) gives 0 to 6, and 6 returns items 6 to 9. subList returns a
     * view backed by the input list, and the input must be non-null.
     */
    private List<GameBean> pickGuessSubset(List<GameBean> guessGames) {
        if (guessGames.size() < 4)
            return guessGames;

        Random random = new Random();
        int randomNumber = random.nextInt(guessGames.size() - 3);
        return guessGames.subList(randomNumber, randomNumber + 4);
    }

    /**
     * Fills every section from one index payload and ends by hiding initView, the cover that
     * initViews showed.
     */
    private void bindIndexData(DataBean.IndexBean data) {
        // A danjiGame of 0 hides the second tab but keeps its space.
        if (data.apkInfo.danjiGame == 0) {
            mBinding.tab2Btn.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tab2Btn.setVisibility(View.VISIBLE);
        }

        // -- Init Carousel

        if (data.focus != null && data.focus.size() > 0 && bannerAdapter != null) {
            indicatorDots.clear();
            mBinding.pageIndicator.removeAllViews();
            // All dots share one set of layout params: 12dp wide, 2dp tall and 4dp apart.
            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pp.width = Screen.get().dpToPxInt(12);
            pp.height = Screen.get().dpToPxInt(2);
            pp.setMargins(Screen.get().dpToPxInt(4), 0, 0, 0);
            for (GameBean focusGame : data.focus) {
                ImageView iv = new ImageView(mContext);
                iv.setImageResource(R.drawable.dian0);
                iv.setLayoutParams(pp);
                indicatorDots.add(iv);
                mBinding.pageIndicator.addView(iv);
            }
            mBinding.viewpager.setAdapter(bannerAdapter);
            bannerAdapter.setData(data.focus, 2);
            // Starts at ten times the game count, so the first highlighted dot is index 0: 5 games
            // give position 50, and 50 % 5 = 0.
            mBinding.viewpager.setCurrentItem(data.focus.size() * 10);
            mBinding.container.setVisibility(View.VISIBLE);
        } else {
            mBinding.container.setVisibility(View.GONE);
        }

        // -- Ad Banner

        bindAdBanner(data.top);

        // -- 精选热游

        mBinding.layJxry.setData(data.hotGame);

        // -- 新游热力榜

        mBinding.layXyhlb.setData(data.newGame);

        // -- 猜你喜欢

        guessGames = data.guessGame;
        // The full list is kept so onRefreshClick can pick another window later.
        guessAdapter.setData(pickGuessSubset(guessGames));

        // -- 人气一起玩

        mBinding.layRqyqw.setData(data.popularGame);

        mBinding.layKpfyb.setData(null);

        // -- 大牌精选热游

        mBinding.layDpjxry.setData(data.dpgame);

        // -- 热门题材

        styleAdapter.setData(data.style);

        // -- Finish

        mBinding.initView.setVisibility(View.GONE);
    }

    /**
     * Fills the single ad card from data.top; the card must be non-null, and game_style must be
     * too. The discount tag appears only when getDiscount() is non-null, and tapping the card
     * opens that game.
     */
    private void bindAdBanner(GameBean data) {
        mBinding.gameAdNameTv.setText(data.game_name);
        VqsUtils.get().setGameCover(mContext, mBinding.gameAdCoverIv, data.game_icon);
        if (data.getDiscount() != null) {
            mBinding.gameAdTagTv.setText(data.getDiscount());
            mBinding.gameAdTagLay.setVisibility(View.VISIBLE);
        } else {
            mBinding.gameAdTagLay.setVisibility(View.GONE);
        }
        mBinding.gameAdTypeTv.setText(data.game_style.name);
        data.kf.startTime(mBinding.gameAdStartTv);
        mBinding.gameAdLay.setOnClickListener(v -> onAdClick(data, v));
    }

}
