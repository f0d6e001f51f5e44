/*
 * Hosts three pages (home, game ranking and the user page) in a ViewPager2 that responds only to
 * the bottom tab bar. Page changes and tab checks update each other, so a programmatic switch
 * through selectTab also moves the tab highlight. A broadcast receiver forwards app-wide events
 * (downloads, ranking refresh, login, logout and top-up) to the fragments that handle them. At
 * startup, an event dialog may show first, and the update check runs when it is dismissed or, if
 * no dialog is shown, right away.
 */
package com.game.vqs456.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.game.vqs456.VQS;
import com.game.vqs456.beans.StyleBean;
import com.game.vqs456.beans.UpdateInfo;
import com.game.vqs456.databinding.ActivityHomeBinding;
import com.game.vqs456.http.DataUtils;
import com.game.vqs456.ui.dailog.AppUpdateDialog;
import com.game.vqs456.ui.dailog.ExitDialog;
import com.game.vqs456.ui.dailog.EventDialog;
import com.game.vqs456.ui.fragment.HomeFragment;
import com.game.vqs456.ui.fragment.GameRankFragment;
import com.game.vqs456.ui.fragment.MineFragment;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.views.HomeTabLayout;
import com.mitaren.baseLib._PagerAdapter;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.SP;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    private HomeFragment gameFragment;
    private GameRankFragment rankFragment;
    private MineFragment mineFragment;
    /**
     * Page order is home, ranking, user; selectTab indexes into this list.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private BcR receiver;

    @Override
    public ActivityHomeBinding inflate(LayoutInflater inflater) {
        return ActivityHomeBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.透明化状态栏(this);
        StatusBar.setStatusBarMode(this, false);

        showWelcomeIfNeeded();

        try {
            // Fragments are created only when missing, and the same instances receive the
            // broadcasts routed in handleBroadcast.
            if (gameFragment == null) gameFragment = new HomeFragment();
            if (rankFragment == null) rankFragment = new GameRankFragment();
            if (mineFragment == null) mineFragment = new MineFragment();

            fragments.add(gameFragment);
            fragments.add(rankFragment);
            fragments.add(mineFragment);
            _PagerAdapter mAdapter = new _PagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
            mBinding.viewPager.setAdapter(mAdapter);
            // With three pages this limit is 2, so all three fragments stay created off screen.
            mBinding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
            // The first child of a ViewPager2 is its internal RecyclerView; this setting turns off
            // its edge glow.
            mBinding.viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Swiping is disabled, so pages change only through the tab bar or selectTab.
            mBinding.viewPager.setUserInputEnabled(false);
            mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Keeps the tab bar in step when the page is changed from code.
                    mBinding.homeTab.check(position);
                }
            });

            mBinding.homeTab.setListener(new HomeTabLayout.CallBack() {
                @Override
                public void onCheck(int position) {
                    mBinding.viewPager.setCurrentItem(position);
                    StatusBar.setStatusBarDarkTheme(HomeActivity.this, true);
                }

                @Override
                public void onDoubleClick(int position) {

                }
            });
            mBinding.homeTab.check(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each listed action reaches handleBroadcast; the receiver is released in onDestroy.
        receiver = new BcR(this, this::handleBroadcast,
                VQS.FA_下载,
                VQS.FA_刷新榜单,
                VQS.FA_登录,
                VQS.FA_退出,
                VQS.FA_充值成功,
                VQS.FA_下载
        );
    }

    /**
     * Routes each action to the fragments that handle it: a download goes to home, a ranking
     * refresh goes to ranking, a login or logout goes to all three, and a top-up goes to the user
     * page.
     */
    private void handleBroadcast(@androidx.annotation.NonNull Intent intent) {
        String action = intent.getAction();
        if (action.equals(VQS.FA_下载)) {
            if (gameFragment != null) gameFragment.onAppEvent(action);
        } else if (action.equals(VQS.FA_刷新榜单)) {
            if (rankFragment != null) rankFragment.onBroadcast(intent, action);
        } else if (action.equals(VQS.FA_登录) || action.equals(VQS.FA_退出)) {
            if (gameFragment != null) gameFragment.onAppEvent(action);
            if (rankFragment != null) rankFragment.onBroadcast(intent, action);
            if (mineFragment != null) mineFragment.onBroadcast(action);
        } else if (action.equals(VQS.FA_充值成功)) {
            if (mineFragment != null) mineFragment.onBroadcast(action);
        }
    }

    // Guests, or everyone while gifting is switched on, see the event dialog before the update check.
    private void showWelcomeIfNeeded() {
        // The stored setting defaults to 0 when it has never been saved.
        int memberGiftSetting = SP.get().getInt("开启赠送会员", 0);
        if (VQS.getUser().member_id == 0 || memberGiftSetting == 1) {
            EventDialog dialog = new EventDialog(this);
            dialog.show();
            dialog.setOnDismissListener((dialogInterface) -> onWelcomeDismissed(dialogInterface));
        } else {
            checkUpdate();
        }
    }

    private void onWelcomeDismissed(DialogInterface dialogInterface) {
        checkUpdate();
    }

    private void checkUpdate() {
        DataUtils.get().新版本检测(jsonObject -> showUpdateDialog(jsonObject));
    }

    private void showUpdateDialog(JSONObject data) {
        try {
            UpdateInfo updateInfo = new UpdateInfo(data);
            AppUpdateDialog appUpdateDialog = new AppUpdateDialog(HomeActivity.this, updateInfo);
            appUpdateDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clamps the index to the page range: with three pages, 5 becomes 2 and -1 becomes 0.
     */
    public void selectTab(int index) {
        mBinding.viewPager.setCurrentItem(index > fragments.size() - 1 ? fragments.size() - 1 : Math.max(index, 0));
    }

    /**
     * Switches pages and then passes the style to the ranking fragment to select its matching tab.
     */
    public void selectTabWithStyle(int tabIndex, StyleBean styleBean) {
        selectTab(tabIndex);
        if (rankFragment != null) rankFragment.selectTab(styleBean);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation, and the activity finishes only through the dialog's
        // callback.
        ExitDialog dialog = new ExitDialog(this);
        dialog.setDialogCallBack(this::finish);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is released once and then cleared, so a repeated call does nothing.
        if (receiver != null) {
            receiver.onDestroy();
            receiver = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
