/*
 * Shows the detail screen for one game. initViews reads the game id from the launching intent and
 * builds the dialogs, banner pager, grid and listeners. loadGameDetail then fetches the detail
 * JSON and passes it to bindGame, refreshComments and the guess-game adapter. The download button
 * runs a flow from a login check, through a storage permission request, to DownloadManager, whose
 * listener moves the button from progress to install to open. The fields game, comments, score and
 * waitingInstall link the network result, lifecycle callbacks and download events. onStart
 * registers a package receiver, and onDestroy releases it together with the banner timer and
 * dialogs, and saves the download state.
 */
package com.game.vqs456.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.CommentBean;
import com.game.vqs456.beans.DetailData;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.databinding.ActivityGameBinding;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.download.ApkInstaller;
import com.game.vqs456.download.DownloadManager;
import com.game.vqs456.download.DownloadStatus;
import com.game.vqs456.download.DownloadTask;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.BannerAdapter;
import com.game.vqs456.ui.adapter.GameGridAdapter;
import com.game.vqs456.ui.dailog.CommentDialog;
import com.game.vqs456.ui.dailog.ImagePreviewDialog;
import com.game.vqs456.ui.dailog.ShareDialog;
import com.game.vqs456.ui.dailog.TipDialog;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.utils.VqsUtils;
import com.game.vqs456.views.CommentItem;
import com.game.vqs456.views.DownLoadBtn;
import com.google.gson.Gson;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.Log;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Timer;
import com.mitaren.utilsLib.utils.Toast;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 游戏详情
 */
public class GameActivity extends BaseActivity<ActivityGameBinding>{

    /**
     * Read from the "_id" extra in initViews; a value of 0 or less closes the screen before
     * anything else is set up.
     */
    private int gameId;
    /**
     * Created in onStart and unregistered in onStart and onDestroy, so at most one instance is
     * registered at a time.
     */
    private BroadcastReceiver packageReceiver;

    private ShareDialog shareDialog;
    private ImagePreviewDialog previewDialog;
    private CommentDialog scoreDialog;
    private BannerAdapter<String> bannerAdapter;
    /**
     * Subscription that pages the banner every 5 seconds; it must be disposed in onDestroy or it
     * keeps firing on the main thread.
     */
    private Disposable timerDisposable;
    /**
     * Set true only when the Timer started in onResume reports tick 0, and cleared in onPause; a
     * finished download starts the installer only while this is true.
     */
    private boolean waitingInstall = false;
    //当前页
    private int currentPage;
    private GameGridAdapter gameAdapter;
    /**
     * Shared between the network result and onResume, which both redraw it through
     * refreshComments.
     */
    private List<CommentBean> comments;
    private GameBean game;
    private float score;
    /**
     * Kept so that later broadcasts through BcR.send can reuse the launching intent.
     */
    private Intent intent;
    /**
     * Holds the pager's own layout params, so setupBanner changes the width and margins in place
     * before setting them back.
     */
    private FrameLayout.LayoutParams pagerLayoutParams;

    /**
     * Fetches the detail data with the common parameters plus game_id. Both callbacks stop the
     * refresh spinner, but the loading cover is hidden only when the response has error 0.
     */
    private void loadGameDetail(int gameId){
        HashMap<String, Object> param = Api.通用参数(true);
        param.put("game_id", gameId);
        new Http().get("https://api.games.example/app/game/content", param, new HttpCallBack() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.scrollLay.setRefreshing(false);
            }

            @Override
            public void onResult(String json) {
                super.onResult(json);
                mBinding.scrollLay.setRefreshing(false);
                Gson gson = new Gson();
                DetailData detailData = gson.fromJson(json, DetailData.class);
                if (detailData.error == 0) {
                    // bindGame must run before the comment redraw and the grid update because it
                    // stores the game that later callbacks and onDestroy read.
                    bindGame(detailData.data.game);
                    comments = VQS.getList(detailData.data.comment);
                    score = detailData.data.score;
                    refreshComments();
                    gameAdapter.setData(detailData.data.guessGame);

                    mBinding.initView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets up the download button's first state: open if the package is already installed,
     * otherwise it resumes a cached download whose status is still START. An exception anywhere
     * before the listener line stops the listener from being attached.
     */
    private void bindDownloadButton(GameBean game) {
        try {
            mBinding.downloadBtn.init(game, 2, R.string.下载游戏);
            //已安装
            try {
                // getPackageInfo throws when the package is missing, so the catch branch means the
                // game is not installed.
                getPackageManager().getPackageInfo(game.game_package, 0);
                mBinding.downloadBtn.open();
            } catch (Exception e) {
                //未安装
                if(game.info != null && game.info.getStatus() == DownloadStatus.STATUS_START){
                    requestDownload(game);
                }
            }

            mBinding.downloadBtn.setOnClickListener(v -> onDownloadButtonClick(game, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a permission result of 0 starts the download; any other value shows the no-permission
     * toast. The new task is cached and broadcast before DownloadManager starts it, so other
     * screens see it at once.
     */
    private void startDownload(GameBean game, int permissionResult){
        if(permissionResult == 0){
            //下载游戏
            game.info = new DownloadTask(game.game_name, game.down_url, DownloadStatus.STATUS_START);

            //缓存游戏信息
            OperatorDLA.get().add(game);

            //通知更新
            BcR.send(this, intent, VQS.FA_下载);

            DownloadManager manager = DownloadManager.getInstance();
            // The listener is keyed by this class's simple name and filters events by download
            // URL, so progress from other games' tasks is ignored.
            manager.addListener(getClass().getSimpleName(), (event, task) -> {
                //当前任务
                if (TextUtils.equals(game.down_url, task.getUrl())) {

                    if (task.getStatus() == DownloadStatus.STATUS_FINISH) {
                        //下载完成
                        mBinding.downloadBtn.install();

                        if (waitingInstall) {
                            // The installer is launched automatically only while the screen is
                            // resumed and past the timer's first tick; otherwise the button just
                            // shows the install state.
                            boolean started = ApkInstaller.getInstance().installFile(this, game.info.getFileName());
                            if (!started) {
                                Toast.showToast("安装失败！");
                            } else {
                                try {
                                    getPackageManager().getPackageInfo(game.game_package, 0);
                                    mBinding.downloadBtn.open();
                                } catch (Exception e) {

                                }
                            }
                        }
                    } else if (task.getStatus() == DownloadStatus.STATUS_START) {
                        // Progress as a whole percentage, for example 512 of 2048 bytes gives 25.
                        // A total of 0 makes a float infinity or NaN, which the int cast turns
                        // into Integer.MAX_VALUE or 0.
                        int percent = (int) (task.getProgress() * 100.0F / task.getTotal());
                        mBinding.downloadBtn.download(percent);
                    }
                }
            });
            manager.start(game.info);
        }else {
            Toast.showToast(R.string.无权限_下载失败);
        }
    }
    /**
     * A member_id of 0 counts as logged out: the user is sent to login and no permission is
     * requested.
     */
    private void requestDownload(GameBean game){
        if(VQS.getUser().member_id == 0){
            SkipTo.get().toLoginActivity(this);
            return;
        }

        VqsUtils.get().征询读写权限(this, permissionResult -> startDownload(game, permissionResult));
    }
    /**
     * Branches on the button's current state. Install rebuilds a FINISH task only to get the file
     * name for the installer. Initial and downloading both restart the request. Open launches the
     * installed game.
     */
    private void onDownloadButtonClick(GameBean game, View v) {
        if (mBinding.downloadBtn.getStatus() == DownLoadBtn.状态.安装) {
            //安装游戏
            game.info = new DownloadTask(game.game_name, game.down_url, DownloadStatus.STATUS_FINISH);
            boolean started = ApkInstaller.getInstance().installFile(this, game.info.getFileName());
            // When the installer cannot start, the button is reset to 0 percent and performClick
            // runs this handler again with whatever state download(0) set.
            if (!started) {
                //移除已安装标志
                mBinding.downloadBtn.download(0);
                //重新下载
                mBinding.downloadBtn.performClick();
            } else {
                try {
                    getPackageManager().getPackageInfo(game.game_package, 0);
                    mBinding.downloadBtn.open();
                } catch (Exception e) {

                }
            }
        } else if (mBinding.downloadBtn.getStatus() == DownLoadBtn.状态.初始 || mBinding.downloadBtn.getStatus() == DownLoadBtn.状态.下载) {
            //启动下载
            requestDownload(game);
        } else if (mBinding.downloadBtn.getStatus() == DownLoadBtn.状态.打开) {
            //启动游戏
            try {
                // getLaunchIntentForPackage returns null for a package with no launcher activity;
                // startActivity then throws and the catch logs it.
                Intent intent = getPackageManager().getLaunchIntentForPackage(game.game_package);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onBackClick(View view){
        finish();
    }
    private void onShareClick(View view){
        shareDialog.showShare(this);
    }

    /**
     * Advances the pager by one item on each interval tick; the Long argument is the tick count
     * from Observable.interval and is not used.
     */
    private void autoScrollBanner(Long aLong) throws Exception {
        currentPage = mBinding.vp.getCurrentItem() + 1;
        mBinding.vp.setCurrentItem(currentPage);
    }

    private void onVipClick(View view){
        SkipTo.get().toVipCenterActivity(this, VQS.getCard());
    }

    /**
     * Collapses the brief back to 3 lines only when it is expanded, which is when the "more"
     * button is hidden.
     */
    private void collapseBrief(View v){
        if(mBinding.briefMoreBtn.getVisibility() == View.GONE){
            mBinding.briefTv.setMaxLines(3);
            mBinding.briefMoreBtn.setVisibility(View.VISIBLE);
        }
    }

    private void expandBrief(View v){
        mBinding.briefTv.setMaxLines(Integer.MAX_VALUE);
        mBinding.briefMoreBtn.setVisibility(View.GONE);
    }

    /**
     * Opens the chosen game in a new detail screen and finishes this one, so tapping through
     * guesses does not stack screens.
     */
    private void onGuessGameClick(int position, GameBean item) {
        SkipTo.get().toGameActivity(this, item.game_id);
        finish();
    }

    /**
     * Logged-out users go to login. A vip_type of 4 opens the complaint screen, and any other type
     * only gets a tip dialog.
     */
    private void onTipsOffClick(View v) {
        if(VQS.getUser().member_id == 0){
            SkipTo.get().toLoginActivity(this);
            return;
        }

        if(VQS.getUser().vip_type == 4){
            //超级VIP
            SkipTo.get().toComplaintActivity(this);
        }else {
            new TipDialog(this).show();
        }
    }

    /**
     * Turns the spinner on explicitly; loadGameDetail turns it off in both its success and error
     * callbacks.
     */
    private void onRefresh(){
        //刷新
        mBinding.scrollLay.setRefreshing(true);
        loadGameDetail(gameId);
    }

    private void onTimerTick(long tick){
        if (tick == 0) {
            waitingInstall = true;
        }
    }

    /**
     * On a press, opens the preview at the item next to the current one: the left half of the
     * screen (x < width/2, e.g. 540 on a 1080px screen) picks the previous item, the right half
     * the next. Returning false lets the pager still receive the touch for swiping.
     */
    private boolean onBannerTouch(int thumbType, List<String> images, View v, MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_DOWN && !previewDialog.isShowing()){
            if(event.getX() < (Screen.get().getWidth() >> 1)){
                previewDialog.showImages(thumbType, images, mBinding.vp.getCurrentItem() - 1);
            }else {
                previewDialog.showImages(thumbType, images, mBinding.vp.getCurrentItem() + 1);
            }
        }
        return false;
    }

    /**
     * Opens the preview at the tapped position unless a preview is already showing, which stops a
     * touch and a click from opening it twice.
     */
    private void onBannerItemClick(int thumbType, List<String> images, int position, String url){
        if(!previewDialog.isShowing()){
            previewDialog.showImages(thumbType, images, position);
        }
    }

    private void onCommentsClick(View v){
        scoreDialog.showWithRating(score);
    }

    private void onCommentsMoreClick(GameBean game, View v){
        SkipTo.get().toCommentsActivity(this, game.game_id, score);
    }

    /**
     * An empty start_time shows the dynamic-server toast instead of opening the server list.
     */
    private void onServerInfoClick(GameBean game, View v){
        if(TextUtils.isEmpty(game.kf.start_time)){
            Toast.showToast(R.string.动态开服);
        }else {
            SkipTo.get().toKaiFuActivity(this, gameId);
        }
    }

    private void onCouponClick(GameBean game, View v){
        SkipTo.get().toCouponActivity(this, game);
    }

    private void onGiftClick(GameBean game, View v){
        SkipTo.get().toGiftActivity(this, game);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupBanner(int thumbType, List<String> images){
        if(images != null && images.size() > 0 && bannerAdapter != null){

            if(thumbType == 1){
                // Three thumbnails share the screen width minus 32dp. For example, on a 1080px
                // screen where 32dp is 96px, each page is (1080 - 96) / 3 = 328px wide.
                pagerLayoutParams.width = (Screen.get().getWidth() - Screen.get().dpToPxInt(32)) / 3;
                pagerLayoutParams.setMargins(Screen.get().dpToPxInt(16), 0, 0, 0);

                mBinding.vp.setLayoutParams(pagerLayoutParams);
                mBinding.vp.setPageMargin(Screen.get().dpToPxInt(8));
            }else {
                // A single wide page fills the screen minus 40dp, for example 1080 - 120 = 960px
                // when 40dp is 120px, so part of the next page still shows.
                pagerLayoutParams.width = Screen.get().getWidth() - Screen.get().dpToPxInt(40);
                pagerLayoutParams.setMargins(Screen.get().dpToPxInt(16), 0, 0, 0);

                mBinding.vp.setLayoutParams(pagerLayoutParams);
                mBinding.vp.setPageMargin(Screen.get().dpToPxInt(16));
            }

            mBinding.vp.setOffscreenPageLimit(3);
            mBinding.vp.setAdapter(bannerAdapter);
            bannerAdapter.setImages(images, thumbType);

            // Starts deep into the item range so the user can swipe backwards; with 5 images the
            // pager opens at item 50, and the timer then adds one every 5 seconds.
            currentPage = images.size() * 10;
            mBinding.vp.setCurrentItem(currentPage);

            mBinding.container.setOnTouchListener((v, event) -> onBannerTouch(thumbType, images, v, event));

            bannerAdapter.setOnItemClickListener((position, uri) -> onBannerItemClick(thumbType, images, position, uri));

            mBinding.container.setVisibility(View.VISIBLE);
        }else {
            mBinding.container.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the score and up to the first four comments, or the empty placeholders when comments
     * is null or empty. The score is shown only when there are comments.
     */
    private void refreshComments(){
        if(comments != null && comments.size() > 0){
            //分数
            mBinding.scoreTv.setText(String.valueOf(score));

            mBinding.scoreEmptyTv.setVisibility(View.GONE);
            mBinding.scoreLay.setVisibility(View.VISIBLE);

            //评论
            mBinding.commentsGroup.removeAllViews();
            // With 7 comments, min(7, 4) = 4 rows are added.
            for (int i = 0; i < Math.min(comments.size(), 4); i++) {
                CommentItem item = new CommentItem(this);
                item.setView(comments.get(i));
                item.setDecoration(12);
                mBinding.commentsGroup.addView(item);
            }

            mBinding.commentsEmpty.setVisibility(View.GONE);
            mBinding.commentsLay.setVisibility(View.VISIBLE);
        }else {
            //分数
            mBinding.scoreEmptyTv.setVisibility(View.VISIBLE);
            mBinding.scoreLay.setVisibility(View.GONE);

            //评论
            mBinding.commentsEmpty.setVisibility(View.VISIBLE);
            mBinding.commentsLay.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the game for onResume, the package receiver and onDestroy, then fills every detail
     * view. It runs again on each successful refresh.
     */
    private void bindGame(GameBean game){
        this.game = game;

        //应用评论
        mBinding.commentsBtn.setOnClickListener(this::onCommentsClick);
        mBinding.commentsMoreBtn.setOnClickListener(v -> onCommentsMoreClick(game, v));

        //安装状态
        bindDownloadButton(game);

        //顶部图片
        setupBanner(game.thumb_type, game.getThumb());

        //封面
        VqsUtils.get().setGameCover(this, mBinding.coverIv, game.game_icon);

        //名称
        mBinding.nameTv.setText(game.game_name);

        //简述
        game.setContent(mBinding.briefTv);

        //标签
        if(game.getDiscount() != null){
            mBinding.tagTv.setText(game.getDiscount());
            mBinding.tagLay.setVisibility(View.VISIBLE);
        }else {
            mBinding.tagLay.setVisibility(View.GONE);
        }

        //推荐
        game.setTags(new TextView[]{mBinding.label1Tv, mBinding.label2Tv});

        //分类
        mBinding.typeTv.setText(game.game_style.name);

        //升级黑金会员可享折扣
        if(game.getDiscount(4) != null){
            mBinding.levelUpIv.setImageResource(R.mipmap.icon_vip_4);
            mBinding.levelUpTv.setTextColor(Color.parseColor("#FF222222"));
            mBinding.levelUpTv.setText(String.format(getString(R.string.升级黑金会员可享_折), game.getDiscount(4)));
            mBinding.levelUpBtn.setTextColor(Color.parseColor("#FF222222"));
            mBinding.levelUpBtn.setColor("#FFFFB451", "#FFFFE1A9").load();
            //升级会员按钮
            mBinding.vipLay.setVisibility(View.VISIBLE);
        }else {
            mBinding.vipLay.setVisibility(View.GONE);
        }
        //开服信息
        game.kf.startTime(mBinding.startTv);
        mBinding.serverNameTv.setText(game.kf.server_name);
        mBinding.infoLay.setOnClickListener(v -> onServerInfoClick(game, v));

        //优惠券
        if(game.have_coupon == 1){
            mBinding.yhqIv.setImageResource(R.mipmap.icon_yhq);

            mBinding.yhjBtn.setOnClickListener(v -> onCouponClick(game, v));
        }else {
            mBinding.yhqIv.setImageResource(R.mipmap.icon_yhq1);
        }
        //礼包
        if(game.have_gift == 1){
            mBinding.lbIv.setImageResource(R.mipmap.icon_lb);
            mBinding.lbBtn.setOnClickListener(v -> onGiftClick(game, v));
        }else {
            mBinding.lbIv.setImageResource(R.mipmap.icon_lb1);
        }
        //开发商
        mBinding.companyNameTv.setText(game.game_changshang);
        //APK大小
        mBinding.apkSizeTv.setText(game.getGameSize());
        //APK版本号
        mBinding.apkVersionTv.setText(game.game_version);
        //APK更新时间
        mBinding.apkUpdateTv.setText("");
    }
    @Override
    public ActivityGameBinding inflate(LayoutInflater inflater) {
        return ActivityGameBinding.inflate(inflater);
    }
    @Override
    public void initViews() {
        StatusBar.setStyle(this, R.color.white, true);

        mBinding.backBtn.setOnClickListener(this::onBackClick);

        //游戏ID
        intent = getIntent();
        gameId = intent.getIntExtra("_id", gameId);
        if(gameId <= 0){
            finish();
            return;
        }
        mBinding.initView.setVisibility(View.VISIBLE);

        shareDialog = new ShareDialog(this);
        mBinding.shareBtn.setOnClickListener(this::onShareClick);

        previewDialog = new ImagePreviewDialog(this);
        scoreDialog = new CommentDialog(this, gameId);

        // The cast requires the pager's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        pagerLayoutParams = (FrameLayout.LayoutParams) mBinding.vp.getLayoutParams();

        //顶部
        mBinding.container.setVisibility(View.VISIBLE);
        bannerAdapter = new BannerAdapter<>(this);
        mBinding.vp.setAdapter(bannerAdapter);

        //定时切换
        timerDisposable = Observable.interval(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::autoScrollBanner);

        //VIP
        mBinding.vipLay.setOnClickListener(this::onVipClick);
        //简述
        mBinding.briefTv.setMaxLines(3);
        mBinding.briefTv.setOnClickListener(this::collapseBrief);
        mBinding.briefMoreBtn.setVisibility(View.VISIBLE);
        mBinding.briefMoreBtn.setOnClickListener(this::expandBrief);

        //网格列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(gridLayoutManager);
        // The grid adapter receives the manager's span count of 4 so that its spacing matches the
        // columns.
        gameAdapter = new GameGridAdapter(this, new float[] {16, 16}, gridLayoutManager.getSpanCount(), new float[] {16, 20});
        mBinding.rv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(this::onGuessGameClick);

        //举报
        mBinding.tipsOffBtn.setOnClickListener(this::onTipsOffClick);

        //刷新
        mBinding.scrollLay.setColorSchemeColors(getColor(R.color.app_default_color));
        mBinding.scrollLay.setOnRefreshListener(this::onRefresh);

        //加载数据
        loadGameDetail(gameId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销安装监听
        if(packageReceiver != null){
            unregisterReceiver(packageReceiver);
        }
        //移除定时器
        if(timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
        }
        //缓存游戏状态
        if(game != null){
            // Saves the game's current DownloadTask so that another screen, or a later visit, can
            // resume or show it.
            OperatorDLA.get().update(game.game_id, game.info);
        }
        //释放分享对话框
        if(shareDialog != null){
            shareDialog.dismiss();
            shareDialog = null;
        }
        if(previewDialog != null){
            previewDialog.dismiss();
            previewDialog = null;
        }
        if(scoreDialog != null){
            scoreDialog.dismiss();
            scoreDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing here means a download that finishes while the screen is in the background only
        // updates the button and does not open the installer.
        waitingInstall = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes the comments through VQS.getList, the same call used on the network result,
        // before redrawing. Before the first load, this shows the empty placeholders.
        comments = VQS.getList(comments);
        refreshComments();

        // Restarts the timer on each resume; only its tick 0 enables automatic install.
        new Timer().start(2, this::onTimerTick);

        try {
            // Rechecks installation in case the game was installed while the screen was away. If
            // game is still null before the first load, the resulting exception is also swallowed
            // here.
            getPackageManager().getPackageInfo(game.game_package, 0);
            mBinding.downloadBtn.open();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        //注册监听
        if(packageReceiver != null){
            unregisterReceiver(packageReceiver);
        }
        packageReceiver = new BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onReceive(Context context, Intent intent) {
                // Acts only on ACTION_PACKAGE_ADDED for this game's package, whose name is the
                // scheme-specific part of the package: URI. It then deletes the cached download
                // record and broadcasts the change; the other registered actions are received and
                // ignored.
                if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) && game != null
                        && TextUtils.equals(game.game_package, intent.getData().getSchemeSpecificPart())){
                    Log.i("dlog", "GD 安装成功 --> "+ intent.getData().getSchemeSpecificPart());
                    OperatorDLA.get().delete(gameId);
                    //通知更新
                    BcR.send(GameActivity.this, intent, VQS.FA_下载);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);//应用安装
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);//应用卸载
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);//应用更新
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_RESTARTED);//重新启动应用
        intentFilter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);//清除应用数据
        // Package broadcasts carry package: URIs, so the filter matches them only with this data
        // scheme.
        intentFilter.addDataScheme("package");
        registerReceiver(packageReceiver, intentFilter);
    }
}
