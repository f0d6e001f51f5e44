/*
 * Drives the VIP flows through the real screens under Robolectric: a guest reaching the centre
 * from a game page, a logged-in user buying through the WeChat or Alipay pay page, the level icon
 * changing once StubServer marks an order paid, and the event dialog granting a level. The helpers
 * chain. guestStart drops the saved login and starts the app, mineTab logs in from the mine tab,
 * vipCentre opens the centre from there, buy presses the buy button and returns the intent it
 * started, and payPage builds the pay activity from that intent. Each logged-in test uses a
 * different phone number.
 */
package com.game.vqs456.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.game.vqs456.App;
import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.ui.dailog.EventDialog;
import com.game.vqs456.utils.UserLogin;
import com.game.vqs456.web.WxH5WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import stubserver.StubServer;

/** The VIP centre: its cards, the pay page, the payment polling, and the event dialog's free VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @BeforeClass
    public static void server() {
        App.server();
    }

    /** From the start, logged in from the mine tab, the mine tab shown. */
    private static HomeActivity mineTab(String phone) {
        HomeActivity home = guestStart();
        home.findViewById(R.id.lay_3).performClick();
        home.findViewById(R.id.user_name_tv).performClick();
        App.login(App.follow(home, LoginActivity.class), phone);
        // Returns only once the user has a member id and the icon shows the level-0 label, so
        // callers start from a logged-in, non-VIP mine tab.
        App.idleUntil(() -> VQS.getUser().member_id != 0 && levelIcon(home) == R.mipmap.label_vip_0_1);
        return home;
    }

    /** The start with no saved account (the stored login would otherwise come back). */
    private static HomeActivity guestStart() {
        UserLogin.clearUserInfo();
        return App.start();
    }

    private static int levelIcon(HomeActivity home) {
        // The level is told by the resource id the icon's drawable was created from, as
        // Robolectric's shadow records it, so callers compare it with R.mipmap ids.
        return shadowOf(((ImageView) home.findViewById(R.id.level_iv)).getDrawable()).getCreatedFromResId();
    }

    private static VipCenterActivity vipCentre(HomeActivity home) {
        home.findViewById(R.id.level_up_lay).performClick();
        return App.follow(home, VipCenterActivity.class);
    }

    /** Presses the buy button and returns what it started (older starts are dropped first). */
    private static Intent buy(Activity vip) {
        while (shadowOf(vip).getNextStartedActivity() != null) ;
        // Earlier starts were drained above, so the intent caught below is the one this click
        // caused.
        vip.findViewById(R.id.to_buy_btn).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled; the start may only
        // appear after the looper has run, hence the wait.
        App.idleUntil(() -> (next[0] = shadowOf(vip).getNextStartedActivity()) != null);
        return next[0];
    }

    private static ActivityController<WxH5WebViewActivity> payPage(Intent pay) {
        // Fails early if the buy button started anything other than the pay page.
        assertEquals(WxH5WebViewActivity.class.getName(), pay.getComponent().getClassName());
        // setup() takes the page through create, start and resume, so it loads as it would on
        // screen.
        return Robolectric.buildActivity(WxH5WebViewActivity.class, pay).setup();
    }

    @Test
    public void aGuestFromTheGamePagesUpsellSeesBothCardsAndIsSentToLogin() {
        HomeActivity home = guestStart();
        RecyclerView hot = home.findViewById(R.id.lay_jxry).findViewById(R.id.rv); // 糖果方阵 first: a black-gold price
        // The list fills after the app has started, so the first item is clicked only once it
        // exists.
        App.idleUntil(() -> hot.getChildCount() > 0);
        hot.getChildAt(0).performClick();
        GameActivity game = App.follow(home, GameActivity.class);
        App.idleUntil(() -> game.findViewById(R.id.vip_lay).getVisibility() == View.VISIBLE);
        game.findViewById(R.id.vip_lay).performClick();
        VipCenterActivity vip = App.follow(game, VipCenterActivity.class);
        ViewPager cards = vip.findViewById(R.id.vip_vp);
        assertEquals(2, cards.getAdapter().getCount());        // gold, then black-gold, shown
        // Read from the root view so the pager's visible page is included; before setCurrentItem
        // the black-gold card is the one shown.
        String black = App.texts(vip.findViewById(R.id.container).getRootView());
        assertTrue(black, black.contains("黑金会员套餐") && black.contains("19.9") && black.contains("价值598元"));
        // Page 0 is the gold card, so the texts read next must be the gold ones.
        cards.setCurrentItem(0);
        String gold = App.texts(vip.findViewById(R.id.container).getRootView());
        assertTrue(gold, gold.contains("金卡会员套餐") && gold.contains("9.9") && gold.contains("低至7.0折"));

        Intent next = buy(vip);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The toast shows the move to login came from the login check on the buy button.
        assertEquals(vip.getString(R.string.请先登录), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingOpensThePayPageAndUnpaidPollingKeepsTheLevel() {
        HomeActivity home = mineTab("13900000500");
        VipCenterActivity vip = vipCentre(home);
        ((ViewPager) vip.findViewById(R.id.vip_vp)).setCurrentItem(0);  // the gold card
        vip.findViewById(R.id.vip_lay_2).performClick();
        Intent pay = buy(vip);
        assertEquals("微信支付", pay.getStringExtra("title"));
        ActivityController<WxH5WebViewActivity> page = payPage(pay);
        // The pay page adds its WebView as the first child of web_view_layout, so that is where it
        // is looked up.
        WebView web = (WebView) ((ViewGroup) page.get().findViewById(R.id.web_view_layout)).getChildAt(0);
        App.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // the WeChat H5 page is the tn= target of the pay page, loaded in the WebView
        assertTrue(shadowOf(web).getLastLoadedUrl(),
                shadowOf(web).getLastLoadedUrl().endsWith("/pay/h5?order_num=" + pay.getStringExtra("order_num")));

        page.pause().stop();                                             // the wallet comes to the front
        App.idle(2500);                                                  // the first check answers unpaid
        assertEquals(0, VQS.getUser().vip_type);
        assertEquals(R.mipmap.label_vip_0_1, levelIcon(home));
    }

    @Test
    public void afterTheOrderIsPaidTheMineTabShowsTheNewLevel() {
        HomeActivity home = mineTab("13900000501");
        Intent pay = buy(vipCentre(home));                               // black-gold month card, WeChat
        // The page is left, as when the wallet comes forward, before the order is marked paid, so
        // the new level can only come from a later check.
        payPage(pay).pause().stop();
        StubServer.markPaid(pay.getStringExtra("order_num"));
        // label_vip_4 goes with vip_type 4, the level the black-gold card gives.
        App.idleUntil(() -> levelIcon(home) == R.mipmap.label_vip_4);
        assertEquals(4, VQS.getUser().vip_type);

        VipCenterActivity again = vipCentre(home);                       // only the black-gold card now
        // Once black-gold is held, the pager offers that card alone, marked as already opened.
        assertEquals(1, ((ViewPager) again.findViewById(R.id.vip_vp)).getAdapter().getCount());
        assertTrue(App.texts(again.findViewById(R.id.vip_vp)).contains("已开通"));
    }

    @Test
    public void alipayHandsThePayTargetToTheWallet() {
        HomeActivity home = mineTab("13900000502");
        VipCenterActivity vip = vipCentre(home);
        // zfb_btn switches the payment to Alipay, which the title extra below confirms.
        vip.findViewById(R.id.zfb_btn).performClick();
        Intent pay = buy(vip);
        assertEquals("支付宝支付", pay.getStringExtra("title"));
        WxH5WebViewActivity page = payPage(pay).get();
        Intent[] wallet = new Intent[1];
        // For Alipay the pay page itself starts the next activity, so the wallet intent is read
        // from the page, not from the centre.
        App.idleUntil(() -> (wallet[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, wallet[0].getAction());
        // The VIEW data is the same /pay/h5 target that the WeChat case loads inside the WebView.
        assertTrue(wallet[0].getDataString().endsWith("/pay/h5?order_num=" + pay.getStringExtra("order_num")));
    }

    @Test
    public void aPayAnswerWhoseTnComesLastOpensItsTarget() throws Exception {
        String target = "https://pay.example/h5?order_num=1";
        // The target is URL-encoded into tn, so the page must decode the last parameter before it
        // can load the exact string.
        App.answering("tn=" + URLEncoder.encode(target, "UTF-8"), () -> {  // tn is the answer's last parameter
            // Built by hand with only a url and the 支付方式 extra, since no buy click is involved
            // here.
            Intent pay = new Intent(RuntimeEnvironment.getApplication(), WxH5WebViewActivity.class)
                    .putExtra("url", "https://pay.example/page").putExtra("支付方式", 13);
            WebView web = (WebView) ((ViewGroup) payPage(pay).get().findViewById(R.id.web_view_layout)).getChildAt(0);
            // Passes only when the decoded tn target, not the page url, is what the WebView
            // loaded.
            App.idleUntil(() -> target.equals(shadowOf(web).getLastLoadedUrl()));
        });
    }

    @Test
    public void theEventDialogGivesAFreeGoldVipAfterLogin() {
        HomeActivity home = guestStart();
        // A guest start shows the event dialog; orElseThrow fails the test if none was shown.
        Dialog event = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof EventDialog)
                .findFirst().orElseThrow();
        event.findViewById(R.id.confirm_btn).performClick();             // a guest logs in first
        App.login(App.follow(home, LoginActivity.class), "13900000503");
        // The second press, now logged in, claims the free VIP.
        event.findViewById(R.id.confirm_btn).performClick();
        // vip_type 3 goes with label_vip_3, the gold level.
        App.idleUntil(() -> VQS.getUser().vip_type == 3);
        assertEquals("会员领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(event.isShowing());
        // Opening the mine tab makes it show the new level icon.
        home.findViewById(R.id.lay_3).performClick();
        App.idleUntil(() -> levelIcon(home) == R.mipmap.label_vip_3);
    }
}
