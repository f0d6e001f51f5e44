/*
 * Robolectric tests of the start screen. Each test gets a HomeActivity from App.start() and clicks
 * tabs, sections or back. It then waits with App.idleUntil for views that network replies fill,
 * using the server App.server() sets up once per class. The checks cover the home feed, the rank
 * tab opened from a hot style, failed page loads of a paged list, the tab bar's click callback,
 * the guest mine tab and the exit dialog. One test points AppUtil at a failing address and
 * restores the former URL in a finally block, so the tests after it still reach the server.
 */
package com.game.vqs456.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.game.vqs456.App;
import com.game.vqs456.R;
import com.game.vqs456.ui.dailog.ExitDialog;
import com.game.vqs456.utils.UserLogin;
import com.game.vqs456.views.HomeTabLayout;
import com.mitaren.utilsLib.utils.AppUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The start: launcher, consent, and the home screen's three tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once before the class's first test, not before each one.
     */
    @BeforeClass
    public static void server() {
        App.server();
    }

    @Test
    public void afterConsentTheHomeTabShowsTheServersGames() {
        HomeActivity home = App.start();
        ViewPager banner = home.findViewById(R.id.viewpager);
        // The banner pager must have at least one page from the reply.
        assertTrue(banner.getAdapter().getCount() > 0);
        String feed = App.texts(home.findViewById(R.id.scroll_lay));
        assertTrue(feed, feed.contains("青锋录"));      // the top card
        assertTrue(feed, feed.contains("糖果方阵"));    // the most downloaded, first of 精选热游
        RecyclerView guess = home.findViewById(R.id.rv_cnxh);
        // The rv_cnxh list must hold exactly four items.
        assertEquals(4, guess.getAdapter().getItemCount());
    }

    @Test
    public void aHotStyleOpensTheRankTabOnThatStyleAndItsListFills() {
        HomeActivity home = App.start();
        RecyclerView styles = home.findViewById(R.id.rv_rmtc);
        // Waits until at least two style items are laid out, so that getChildAt(1) is not null.
        App.idleUntil(() -> styles.getChildCount() > 1);
        styles.getChildAt(1).performClick();            // 策略
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        // Index 1 is the pager's second page, the rank tab.
        assertEquals(1, pager.getCurrentItem());
        // No assertion follows, so this wait is the test's check. The list must show both games of
        // the clicked style and must not show the first 精选热游 game.
        App.idleUntil(() -> {
            String list = App.texts(home.findViewById(R.id.data_lay));
            return list.contains("烽火九州") && list.contains("机甲纪元") && !list.contains("糖果方阵");
        });
    }

    @Test
    public void aFailedRankPageStopsTheFooterAndTheSpinner() {
        HomeActivity home = App.start();
        // lay_2 selects the second tab; its list view only exists once that page is built, hence
        // the wait.
        home.findViewById(R.id.lay_2).performClick();
        App.idleUntil(() -> home.findViewById(R.id.data_lay) != null);
        View list = home.findViewById(R.id.data_lay);
        // The first page must be shown before scrolling to the end can ask for the next one.
        App.idleUntil(() -> ((RecyclerView) list.findViewById(R.id.list)).getChildCount() > 0);
        String server = AppUtil.get().getServerUrl();
        AppUtil.get().init(home, "http://127.0.0.1:9");                  // the network is gone
        try {
            NestedScrollView scroll = list.findViewById(R.id.scroll_view);   // to the end: the next page
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            // The hidden dispatchOnScrollChanged is called by reflection, so that listeners on the
            // tree observer see the scroll and request the next page.
            ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            // A failed page load must hide the footer.
            App.idleUntil(() -> list.findViewById(R.id.footer_lay).getVisibility() == View.GONE);
            ((RecyclerView) home.findViewById(R.id.tag_rv)).getChildAt(1).performClick(); // a tab not loaded yet
            SwipeRefreshLayout refresh = list.findViewById(R.id.refresh);
            // The unloaded tab's first load fails too, and the pull-to-refresh spinner must then
            // stop.
            App.idleUntil(() -> !refresh.isRefreshing());
        } finally {
            // Restored even when a wait above fails, so that later tests reach the server again.
            AppUtil.get().init(home, server);
        }
    }

    @Test
    public void aSingleTapOnATabChecksItAndIsNoDoubleClick() {
        HomeActivity home = App.start();
        StringBuilder events = new StringBuilder();
        ((HomeTabLayout) home.findViewById(R.id.home_tab)).setListener(new HomeTabLayout.CallBack() {
            @Override public void onCheck(int index) { events.append("check ").append(index).append(';'); }
            @Override public void onDoubleClick(int index) { events.append("double ").append(index).append(';'); }
        });
        home.findViewById(R.id.lay_2).performClick();
        // One tap must give exactly one check event, for index 1 (lay_2 is the second tab, counted
        // from zero), and no double-click event.
        assertEquals("check 1;", events.toString());
    }

    @Test
    public void theMineTabShowsAGuest() {
        UserLogin.clearUserInfo(); // no account saved by an earlier test
        HomeActivity home = App.start();
        home.findViewById(R.id.lay_3).performClick();
        App.idleUntil(() -> home.findViewById(R.id.user_name_tv) != null);
        // Index 2 is the pager's third page.
        assertEquals(2, ((ViewPager2) home.findViewById(R.id.viewPager)).getCurrentItem());
        // With no saved account, the name line shows the login prompt string.
        assertEquals(home.getString(R.string.点击后登陆),
                ((android.widget.TextView) home.findViewById(R.id.user_name_tv)).getText().toString());
    }

    @Test
    public void backShowsTheExitDialogAndItsConfirmEndsTheApp() {
        HomeActivity home = App.start();
        home.onBackPressed();
        // The latest dialog Robolectric recorded must be the app's exit dialog, and it must be
        // showing.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        exit.findViewById(R.id.confirm_btn).performClick();
        // Confirming finishes the home activity.
        assertTrue(home.isFinishing());
    }
}
