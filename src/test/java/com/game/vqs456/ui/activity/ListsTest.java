/*
 * Robolectric tests that walk from the home screen to game lists, the search page, and a game's
 * coupon and gift pages, checking what the server's replies put on screen. Small helpers find a
 * laid-out list row by its text, click it once it appears, read a view's texts, and wait for a
 * toast before clearing it. gamePage and searchPage chain these from App.start() to the wanted
 * activity through App.follow. Tests that need a guest call UserLogin.clearUserInfo() first. Tests
 * that need a user log in mid-test with App.login once the page opens LoginActivity.
 */
package com.game.vqs456.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.App;
import com.game.vqs456.R;
import com.game.vqs456.utils.UserLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Game lists from the home sections, search, and a game's coupons and gifts. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @BeforeClass
    public static void server() {
        App.server();
    }

    /**
     * Returns the first child now laid out whose texts contain the name, or null. Rows that are
     * not bound as children are not searched.
     */
    private static View item(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (App.texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        return null;
    }

    /** Clicks the shown item of the list whose texts contain the name. */
    private static void click(RecyclerView list, String name) {
        // Waits for the row to be bound first, so the item() call below does not return null.
        App.idleUntil(() -> item(list, name) != null);
        item(list, name).performClick();
    }

    private static String text(Activity a, int id) {
        return App.texts(a.findViewById(id));
    }

    private static void toast(String expected) {
        // String.valueOf turns a missing toast into "null", so startsWith cannot throw. The reset
        // afterwards keeps the next wait from matching this toast again.
        App.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(expected));
        ShadowToast.reset();
    }

    /** From a fresh install's start (no saved account, so a guest), the page of a game in 精选热游. */
    private static GameActivity gamePage(String name) {
        UserLogin.clearUserInfo();
        HomeActivity home = App.start();
        click(home.findViewById(R.id.lay_jxry).findViewById(R.id.rv), name);
        GameActivity game = App.follow(home, GameActivity.class);
        // The page counts as ready once its name field shows the clicked game.
        App.idleUntil(() -> name.equals(((TextView) game.findViewById(R.id.name_tv)).getText().toString()));
        return game;
    }

    private static SearchActivity search(SearchActivity s, String word) {
        ((EditText) s.findViewById(R.id.et)).setText(word);
        s.findViewById(R.id.search_btn).performClick();
        return s;
    }

    private static SearchActivity searchPage() {
        HomeActivity home = App.start();
        home.findViewById(R.id.search_lay).performClick();
        return App.follow(home, SearchActivity.class);
    }

    @Test
    public void eachHomeSectionsMoreOpensItsListFromTheServer() {
        HomeActivity home = App.start();
        int[] sections = {R.id.lay_jxry, R.id.lay_xyhlb, R.id.lay_rqyqw, R.id.lay_dpjxry};
        String[] titles = {"精选热游", "新游热力榜", "人气一起玩", "大牌精选热游"};
        for (int i = 0; i < sections.length; i++) {
            View section = home.findViewById(sections[i]);
            // The first line of the section's first row, compared below with the head of the full
            // list. For example, a row whose texts start "糖果方阵\n" gives "糖果方阵".
            String first = App.texts(((RecyclerView) section.findViewById(R.id.rv)).getChildAt(0)).split("\n")[0];
            section.findViewById(R.id.more_btn).performClick();
            GameListActivity list = App.follow(home, GameListActivity.class);
            App.idleUntil(() -> ((RecyclerView) list.findViewById(R.id.list)).getChildCount() > 0);
            assertFalse(titles[i], list.isFinishing());
            String shown = text(list, R.id.data_lay);
            // The list must carry the section's title and start with the same game as the section.
            // The appended "\n" stops a longer name that begins with the same text from matching.
            assertTrue(shown, text(list, R.id.title_lay).contains(titles[i]) && shown.startsWith(first + "\n"));
            // A page shorter than the list's page size is the last one.
            assertTrue(shown, shown.endsWith("已经到底了喔\n"));
        }
    }

    @Test
    public void aKeywordFindsItsGamesIsKeptInTheHistoryAndOpensTheGame() {
        SearchActivity s = searchPage();
        RecyclerView hot = s.findViewById(R.id.search_hot_rv);
        // Waits until the hot list holds all eight items.
        App.idleUntil(() -> hot.getAdapter().getItemCount() == 8);
        assertTrue(App.texts(hot.getChildAt(0)).contains("糖果方阵"));     // the most downloaded
        String history = text(s, R.id.lay_1);
        search(s, "  ");                                                   // an empty keyword does nothing
        assertEquals(View.VISIBLE, s.findViewById(R.id.lay_1).getVisibility());
        assertEquals(history, text(s, R.id.lay_1));

        search(s, "方块");
        RecyclerView results = s.findViewById(R.id.list);
        App.idleUntil(() -> results.getChildCount() > 0);
        // The first line of the results must be the matching game, and a game whose name lacks the
        // keyword must be absent.
        assertEquals("跃动方块", text(s, R.id.data_list).split("\n")[0]);
        assertFalse(text(s, R.id.data_list).contains("糖果方阵"));
        // Showing results hides the history view.
        assertEquals(View.GONE, s.findViewById(R.id.lay_1).getVisibility());
        s.onBackPressed();                                                 // back to the start view
        // The word just searched heads the history.
        App.idleUntil(() -> text(s, R.id.search_his_rv).startsWith("方块\n"));

        search(s, "方");
        // A one-character keyword matches both games, with the most downloaded listed first.
        App.idleUntil(() -> text(s, R.id.data_list).startsWith("糖果方阵\n")
                && text(s, R.id.data_list).contains("跃动方块"));
        click(results, "跃动方块");
        // The started game page's _id extra must be 6; the fallback 0 would mean no id was passed.
        assertEquals(6, App.follow(s, GameActivity.class).getIntent().getIntExtra("_id", 0));
    }

    @Test
    public void theHistoryKeepsEachWordOnceNewestFirstAndClearEmptiesIt() {
        SearchActivity s = searchPage();
        // 海 is searched twice with 星海 in between, and cancel returns to the history view after
        // each search.
        for (String w : new String[]{"海", "星海", "海"}) {
            search(s, w);
            s.findViewById(R.id.cancel_btn).performClick();
        }
        // Newest first: the repeated 海 moves to the top, above 星海.
        App.idleUntil(() -> text(s, R.id.search_his_rv).startsWith("海\n星海\n"));
        String words = text(s, R.id.search_his_rv);
        // Checks that 海 appears only once as a whole line. For "海\n星海\n", indexOf gives 0, and
        // lastIndexOf of "\n海\n" gives -1, plus 1 is 0. A second 海 line at index k would give k+1
        // instead. 星海 does not count, since no newline comes right before its 海.
        assertEquals(words, words.indexOf("海\n"), words.lastIndexOf("\n海\n") + 1);
        s.findViewById(R.id.clear_btn).performClick();
        // Clearing hides the whole history block.
        assertEquals(View.GONE, s.findViewById(R.id.search_his_lay).getVisibility());
    }

    @Test
    public void aKeywordWithNoGamesSaysNothingWasFound() {
        SearchActivity s = search(searchPage(), "无此游戏");
        App.idleUntil(() -> text(s, R.id.page_status).contains("没有找到相关游戏"));
        // The no-result text is shown and the result list is hidden.
        assertEquals(View.GONE, s.findViewById(R.id.data_list).getVisibility());
    }

    @Test
    public void aCouponIsClaimedOnceByALoggedInUser() {
        GameActivity game = gamePage("青锋录");
        game.findViewById(R.id.yhj_btn).performClick();
        CouponActivity coupons = App.follow(game, CouponActivity.class);
        RecyclerView rv = coupons.findViewById(R.id.rv);
        click(rv, "满50元可用");
        String row = App.texts(item(rv, "满50元可用"));
        // The row lists the amount, the spending condition, the coupon's name and the game it is
        // limited to, in this order.
        assertTrue(row, row.startsWith("¥10\n满50元可用\n10元优惠券\n仅限青锋录使用\n"));
        toast("请先登录");                                               // a guest's claim is refused
        coupons.findViewById(R.id.btn).performClick();                   // a guest's download asks to log in
        // After the login, the test comes back to the same coupon page and claims again as a user.
        App.login(App.follow(coupons, LoginActivity.class), "13900000300");

        click(rv, "满50元可用");
        toast("领取成功");
        App.idleUntil(() -> text(coupons, R.id.rv).contains("已领取"));
        // A second claim of the same coupon must be refused.
        click(rv, "满50元可用");
        toast("您已经领取过该优惠券");
    }

    @Test
    public void aGiftIsClaimedOnceAndItsRemainingCountDrops() {
        GameActivity game = gamePage("青锋录");
        game.findViewById(R.id.lb_btn).performClick();
        GiftActivity gifts = App.follow(game, GiftActivity.class);
        // Logs in through the page's button first, so that the claims below are a user's.
        gifts.findViewById(R.id.btn).performClick();
        App.login(App.follow(gifts, LoginActivity.class), "13900000301");
        RecyclerView rv = gifts.findViewById(R.id.rv);
        App.idleUntil(() -> item(rv, "开服礼包") != null);
        // Keeps only the digits of the count text. For example, "礼包剩余数量：12" becomes 12.
        int remain = Integer.parseInt(((TextView) item(rv, "开服礼包").findViewById(R.id.count_tv)).getText().toString().replaceAll("\\D", ""));

        click(rv, "开服礼包");
        // The success toast carries the gift code from the server.
        toast("领取成功，礼包码：LB03");
        // After the claim, the count must be one lower, with the claimed mark on the next line.
        App.idleUntil(() -> text(gifts, R.id.rv).contains("礼包剩余数量：" + (remain - 1) + "\n已领取"));
        click(rv, "开服礼包");
        toast("您已经领取过该礼包");
    }

    @Test
    public void aGameWithoutCouponsOrGiftsOpensNeither() {
        HomeActivity home = App.start();
        // A game from the 大牌精选热游 section, used here as one with neither coupons nor gifts.
        click(home.findViewById(R.id.lay_dpjxry).findViewById(R.id.rv), "机甲纪元");
        GameActivity game = App.follow(home, GameActivity.class);
        App.idleUntil(() -> "机甲纪元".equals(((TextView) game.findViewById(R.id.name_tv)).getText().toString()));
        game.findViewById(R.id.yhj_btn).performClick();
        game.findViewById(R.id.lb_btn).performClick();
        // Gives the click handlers time to start an activity before checking that none was
        // started.
        App.idle(300);
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
