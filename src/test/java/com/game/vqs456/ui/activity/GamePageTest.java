/*
 * Exercises the game page end to end: each test starts the app through App, opens a game from the
 * home, rank or mine list, then drives the page's buttons, dialogs and started screens, checking
 * texts, toasts and intents. find() walks the view tree for a list row or comment holding given
 * words, and login() signs a guest in through the login screen the complaint button opens. touch()
 * and post() make the gestures that screenshots and star ratings need, and scrollToEnd() makes the
 * scroll callback a drawn frame would. The saved login is cleared before each test, so each one
 * starts as a guest.
 */
package com.game.vqs456.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.game.vqs456.App;
import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.ui.dailog.CommentDialog;
import com.game.vqs456.ui.dailog.ImagePreviewDialog;
import com.game.vqs456.ui.dailog.ShareDialog;
import com.game.vqs456.ui.dailog.TipDialog;
import com.game.vqs456.utils.UserLogin;
import com.game.vqs456.views.CommentItem;
import com.game.vqs456.views.RatingBar;
import com.game.vqs456.web.WxH5WebViewActivity;
import com.mitaren.utilsLib.utils.AppUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The game page, opened from the home, rank and mine lists, and the screens and dialogs it opens. */
@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any test starts the app.
        App.server();
    }

    @Before
    public void noSavedLogin() {
        UserLogin.clearUserInfo(); // an earlier test's login would come back at start
    }

    private static GameActivity open(String name) {
        HomeActivity home = App.start();
        // Searches the home screen's scroll_lay, which holds its game lists.
        return open(home, home.findViewById(R.id.scroll_lay), name);
    }

    /** Taps the list row under `list` that shows the game's name and opens its page. */
    private static GameActivity open(HomeActivity home, View list, String name) {
        // The list fills after server replies, so the row is waited for; init_view hiding marks
        // the page as loaded.
        App.idleUntil(() -> find(list, name) != null);
        find(list, name).performClick();
        GameActivity game = App.follow(home, GameActivity.class);
        App.idleUntil(() -> game.findViewById(R.id.init_view).getVisibility() == View.GONE);
        return game;
    }

    /** The first list row or comment under the view whose texts hold the words. */
    private static View find(View view, String words) {
        // A view counts only as a RecyclerView child or a CommentItem, so matching text elsewhere
        // is passed over; the search is depth-first in child order, the first match wins, and null
        // means none.
        boolean row = view.getParent() instanceof RecyclerView || view instanceof CommentItem;
        if (row && App.texts(view).contains(words)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), words);
                if (hit != null) return hit;
            }
        return null;
    }

    /** Logs in through the login screen that the complaint button opens for a guest. */
    private static void login(GameActivity game, String phone) {
        // For a guest this button starts LoginActivity, which App.follow then picks up.
        game.findViewById(R.id.tips_off_btn).performClick();
        App.login(App.follow(game, LoginActivity.class), phone);
    }

    private static String started(GameActivity from) {
        // getNextStartedActivity removes the intent it returns, so repeated calls read successive
        // starts; with none started it returns null and this throws.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void touch(View v, float x, float... ys) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first y is ACTION_DOWN, the last ACTION_UP, any between ACTION_MOVE, all at x
            // and 20 ms apart; touch(v, x, y, y) is a tap, DOWN at t and UP at t+20 ms.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, x, ys[i], 0));
        }
        // Lets click handlers posted by the gesture run.
        App.idle(100);
    }

    /** Scrolls the list to its end; Robolectric draws no frame, so the scroll-changed call a frame makes is made here. */
    private static void scrollToEnd(CommentsActivity screen) {
        NestedScrollView scroll = screen.findViewById(R.id.scroll_view);
        // Scrolling by the content height reaches the bottom; NestedScrollView clamps the offset
        // to its range.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // dispatchOnScrollChanged is not public, so reflection calls it to fire the scroll
        // listeners.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    /** Posts a comment through the dialog already shown, with the touch on the fourth star. */
    private static void post(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText(text);
        View stars = dialog.findViewById(R.id.score_btn);
        App.idleUntil(() -> stars.getWidth() > 0);                        // laid out on screen
        // A tap at three quarters of the width, at mid-height.
        touch(stars, stars.getWidth() * 0.75f, stars.getHeight() / 2f, stars.getHeight() / 2f);
        dialog.findViewById(R.id.btn).performClick();
        // The dialog closes only once the post goes through, so this wait is the success check.
        App.idleUntil(() -> !dialog.isShowing());
    }

    @Test
    public void aGameFromTheHomeListShowsItsNameScreenshotsCommentsAndEntries() {
        GameActivity game = open("星海远航");
        assertEquals("星海远航", ((TextView) game.findViewById(R.id.name_tv)).getText().toString());
        assertTrue(((ViewPager) game.findViewById(R.id.vp)).getChildCount() > 0);
        String comments = App.texts(game.findViewById(R.id.comments_group));
        assertTrue(comments, comments.contains("星际旅人") && comments.contains("画面很棒，剧情也不错。"));
        int[] entries = {R.id.yhj_btn, R.id.lb_btn, R.id.comments_more_btn};
        Class<?>[] screens = {CouponActivity.class, GiftActivity.class, CommentsActivity.class};
        // started() consumes each intent, so every pass sees only the screen its own click opened.
        for (int i = 0; i < entries.length; i++) {
            game.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), started(game));
        }
        ((RecyclerView) game.findViewById(R.id.rv)).getChildAt(0).performClick();   // a guessed game replaces this one
        assertEquals(GameActivity.class.getName(), started(game));
        assertTrue(game.isFinishing());
    }

    @Test
    public void aTappedScreenshotOpensThePreviewOnThatImage() {
        GameActivity game = open("星海远航");
        ViewPager shots = game.findViewById(R.id.vp);
        shots.setCurrentItem(shots.getCurrentItem() + 1, false);         // the user swipes once
        App.idle(100);
        // A tap in the pager's middle opens the preview on its current image.
        touch(shots, shots.getWidth() / 2f, shots.getHeight() / 2f, shots.getHeight() / 2f);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof ImagePreviewDialog && preview.isShowing());
        ViewPager images = preview.findViewById(R.id.viewPager);
        assertEquals(3, images.getAdapter().getCount());
        // Index 1: the image the pager showed after one swipe.
        assertEquals(1, images.getCurrentItem());
        preview.onBackPressed();
        assertFalse(preview.isShowing());
        View strip = game.findViewById(R.id.container);
        touch(strip, strip.getWidth() - 2, strip.getHeight() / 2f, strip.getHeight() / 2f); // the next, peeking
        assertTrue(preview.isShowing());
        // The peeking screenshot, index 2, is the one opened.
        assertEquals(2, images.getCurrentItem());
    }

    @Test
    public void aRatedCommentIsPostedAndEmptyTextOrNoStarsAreRefused() {
        HomeActivity home = App.start();
        GameActivity game = open(home, home.findViewById(R.id.scroll_lay), "海岛餐厅"); // no score, no stars preset
        login(game, "13900000101");
        game.findViewById(R.id.comments_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommentDialog && dialog.isShowing());
        // Empty text is refused first; with text but no score the rating is asked for.
        dialog.findViewById(R.id.btn).performClick();
        assertEquals(game.getString(R.string.评论内容不能为空), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et)).setText("开店很有意思");
        dialog.findViewById(R.id.btn).performClick();
        assertEquals(game.getString(R.string.请评分), ShadowToast.getTextOfLatestToast());
        // post() sets the same text again and adds the rating.
        post("开店很有意思");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("评论成功"));
        // Reopened so the comment is read back from the server.
        GameActivity again = open(home, home.findViewById(R.id.scroll_lay), "海岛餐厅");
        View mine = find(again.findViewById(R.id.comments_group), "开店很有意思");
        // The author name ends with the phone's last four digits, 0101.
        assertTrue(App.texts(mine).contains("玩家0101"));
        assertEquals(4f, ((RatingBar) mine.findViewById(R.id.score_rb)).getStar(), 0f);  // 8 points
    }

    @Test
    public void aLikeAddsOneToTheCount() {
        HomeActivity home = App.start();
        home.findViewById(R.id.lay_3).performClick();                     // the mine tab's list opens a game too
        // rv_2 exists only after the mine tab has built its view.
        App.idleUntil(() -> home.findViewById(R.id.rv_2) != null);
        GameActivity game = open(home, home.findViewById(R.id.rv_2), "机甲纪元");
        View first = ((ViewGroup) game.findViewById(R.id.comments_group)).getChildAt(0);
        TextView count = first.findViewById(R.id.zan_tv);
        int before = Integer.parseInt(count.getText().toString());
        ImageView like = first.findViewById(R.id.zan_btn);
        assertNotNull(like.getDrawable());
        like.performClick();
        // Waits for the count to be exactly one more than before.
        App.idleUntil(() -> count.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportedCommentLeavesThePreview() {
        GameActivity game = open("青锋录");
        login(game, "13900000102");
        find(game.findViewById(R.id.comments_group), "打击感一般。").findViewById(R.id.tip_off_tv).performClick();
        TipOffActivity tipOff = App.follow(game, TipOffActivity.class);
        // tip_off_3 picks a reason, which tip_off_tv then shows.
        tipOff.findViewById(R.id.tip_off_3).performClick();
        assertEquals(tipOff.getString(R.string.疑似垃圾内容), ((TextView) tipOff.findViewById(R.id.tip_off_tv)).getText().toString());
        ((EditText) tipOff.findViewById(R.id.tip_off_et)).setText("广告");
        tipOff.findViewById(R.id.btn).performClick();
        App.idleUntil(tipOff::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // The page is resumed by hand, as returning to it would; its comments must then leave out
        // the reported one.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(game);   // back on the page
        String comments = App.texts(game.findViewById(R.id.comments_group));
        assertFalse(comments, comments.contains("打击感一般。"));
        assertTrue(comments, comments.contains("武侠味很足。"));
    }

    @Test
    public void theServerOpeningsListOpensOnlyWhenAStartTimeIsKnown() {
        HomeActivity home = App.start();
        GameActivity game = open(home, home.findViewById(R.id.scroll_lay), "星海远航");
        // With a known start time, info_lay opens the server openings list.
        game.findViewById(R.id.info_lay).performClick();
        KaiFuActivity kaifu = App.follow(game, KaiFuActivity.class);
        App.idleUntil(() -> App.texts(kaifu.findViewById(R.id.rv)).contains("S13 银河"));
        assertTrue(App.texts(kaifu.findViewById(R.id.rv)).contains("06-01 10:00"));
        home.findViewById(R.id.lay_2).performClick();                     // the rank tab opens a game too
        GameActivity noTime = open(home, home.findViewById(R.id.data_lay), "荒原猎手"); // not downloaded elsewhere: a saved download resumes on open
        noTime.findViewById(R.id.info_lay).performClick();
        // Without a start time a toast shows instead and no screen starts.
        assertEquals(noTime.getString(R.string.动态开服), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noTime).getNextStartedActivity());
    }

    @Test
    public void shareCopiesTheLinkOnceLoggedIn() {
        GameActivity game = open("星海远航");
        game.findViewById(R.id.share_btn).performClick();                 // a guest has no share info yet
        // No dialog at all also fails instanceof, so this holds whether or not one shows.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        login(game, "13900000103");
        game.findViewById(R.id.share_btn).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        share.findViewById(R.id.copy_link).performClick();
        App.idle(100);
        ClipboardManager clip = game.getSystemService(ClipboardManager.class);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/web/share.html"));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.share_wechat).performClick();             // hands the link to the share sheet
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/web/share.html"));
        assertFalse(share.isShowing());
    }

    @Test
    public void theComplaintButtonShowsANoticeUntilTheMemberHoldsBlackGold() {
        GameActivity game = open("星海远航");
        login(game, "13900000104");
        game.findViewById(R.id.tips_off_btn).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog && tip.isShowing());
        // ok_tv only closes the notice.
        tip.findViewById(R.id.ok_tv).performClick();
        assertFalse(tip.isShowing());
        game.findViewById(R.id.vip_lay).performClick();                   // the upsell row: black-gold, paid
        VipCenterActivity vip = App.follow(game, VipCenterActivity.class);
        vip.findViewById(R.id.to_buy_btn).performClick();
        Intent[] pay = new Intent[1];
        // Polls until the buy button has started the payment screen; its intent carries order_num.
        App.idleUntil(() -> (pay[0] = shadowOf(vip).getNextStartedActivity()) != null);
        // The pay page is created, then paused and stopped, as when the user leaves it.
        Robolectric.buildActivity(WxH5WebViewActivity.class, pay[0]).setup().pause().stop();
        StubServer.markPaid(pay[0].getStringExtra("order_num"));
        // The wait lasts until the user record shows vip_type 4.
        App.idleUntil(() -> VQS.getUser().vip_type == 4);
        game.findViewById(R.id.tips_off_btn).performClick();
        // Now the complaint button opens ComplaintActivity instead of the notice.
        assertEquals(ComplaintActivity.class.getName(), started(game));
    }

    @Test
    public void theCommentsScreenPostsAndPagesToTheEnd() {
        GameActivity game = open("暗影迷城");
        login(game, "13900000105");
        game.findViewById(R.id.comments_more_btn).performClick();
        CommentsActivity screen = App.follow(game, CommentsActivity.class);
        App.idleUntil(() -> App.texts(screen.findViewById(R.id.list)).contains("解谜部分很有意思。"));
        for (int i = 1; i <= 30; i++) {                                  // more than a page of 30
            // right_btn opens the comment dialog that post() fills.
            screen.findViewById(R.id.right_btn).performClick();
            post("第" + i + "条");
        }
        game.findViewById(R.id.comments_more_btn).performClick();
        CommentsActivity again = App.follow(game, CommentsActivity.class);
        RecyclerView list = again.findViewById(R.id.list);
        // One page: exactly 30 rows, newest first, so the list starts with this user's comment and
        // its first row holds the thirtieth.
        App.idleUntil(() -> list.getAdapter().getItemCount() == 30 && App.texts(list).startsWith("玩家0105"));
        assertTrue(App.texts(list.getChildAt(0)).contains("第30条"));
        String server = AppUtil.get().getServerUrl();
        AppUtil.get().init(again, "http://127.0.0.1:9");                // the network is gone for page 2
        // finally restores the URL even if the wait throws, so the later steps still reach the
        // server.
        try {
            scrollToEnd(again);
            // A failed page-2 load hides the footer and keeps the 30 rows.
            App.idleUntil(() -> again.findViewById(R.id.footer_lay).getVisibility() == View.GONE);
        } finally {
            AppUtil.get().init(again, server);
        }
        scrollToEnd(again);                                              // page 2 is asked for again
        // Page 2 appends to the 30 rows instead of replacing them.
        App.idleUntil(() -> list.getAdapter().getItemCount() > 30 && App.texts(list).contains("氛围感拉满。"));
        scrollToEnd(again);
        // A third scroll finds no more pages, and the footer shows the end-of-list text.
        App.idleUntil(() -> App.texts(again.findViewById(R.id.footer_lay)).contains(again.getString(R.string.已经到底了喔)));
    }
}
