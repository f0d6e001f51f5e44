/*
 * Robolectric tests for the settings and about pages, the agreement texts, the in-app web page,
 * the update check, feedback and price complaints. guestStart clears any saved account before
 * App.start(). mineTab logs in from the mine tab and waits for a nonzero member_id before it
 * returns. The local click helper drains the activity's started intents before clicking, so
 * App.follow and getNextStartedActivity see only what that click started. pickImage uses it to
 * open the picker, answers the app's permission dialog, and hands back a small PNG made by shot.
 */
package com.game.vqs456.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.App;
import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.ui.dailog.AppUpdateDialog;
import com.game.vqs456.ui.dailog.PermissionCheckDialog;
import com.game.vqs456.ui.dailog.TipDialog;
import com.game.vqs456.ui.dailog.TipsOffDialog;
import com.game.vqs456.utils.UserLogin;
import com.game.vqs456.web.AppWebView;
import com.game.vqs456.web.WebViewActivity;
import com.game.vqs456.web.WxH5WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/** Settings, about and the agreements, the web page, feedback, and price complaints. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs once before the class's first test, not before each one.
     */
    @BeforeClass
    public static void server() {
        App.server();
    }

    /** The start with no saved account (the stored login would otherwise come back). */
    private static HomeActivity guestStart() {
        UserLogin.clearUserInfo();
        return App.start();
    }

    /** From the start, logged in from the mine tab, the mine tab shown. */
    private static HomeActivity mineTab(String phone) {
        HomeActivity home = guestStart();
        home.findViewById(R.id.lay_3).performClick();
        home.findViewById(R.id.user_name_tv).performClick();
        App.login(App.follow(home, LoginActivity.class), phone);
        // A member_id of 0 means the login is not stored yet; the wait ends once it is.
        App.idleUntil(() -> VQS.getUser().member_id != 0);
        return home;
    }

    /** A device has an Android ID (sent as "device" in every request); Robolectric's has none. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63");
    }

    private static SettingsActivity settings(HomeActivity home) {
        // The mine tab is selected before its setting button is clicked.
        home.findViewById(R.id.lay_3).performClick();
        home.findViewById(R.id.setting_btn).performClick();
        return App.follow(home, SettingsActivity.class);
    }

    /** Drops what was started before, then clicks. */
    private static void click(Activity activity, int id) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The drain above leaves no earlier intent queued, so the next started activity comes from
        // this click.
        activity.findViewById(id).performClick();
    }

    /** Clicks the picker, allows storage in the app's own dialog, and picks a small image file. */
    private static void pickImage(Activity activity, int picker) throws IOException {
        ShadowEnvironment.addExternalDir("sdcard");                     // a device with shared storage
        shadowOf(activity.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        click(activity, picker);
        Dialog ask = ShadowDialog.getLatestDialog();
        // If the app shows its permission dialog, confirming it lets the picker open; otherwise
        // the picker intent is expected directly.
        if (ask instanceof PermissionCheckDialog) ask.findViewById(R.id.confirm_btn).performClick();
        Intent[] get = new Intent[1];
        // A one-element array carries the intent out of the lambda, since a lambda cannot assign a
        // local variable. The wait ends on the first started intent.
        App.idleUntil(() -> (get[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_GET_CONTENT, get[0].getAction());
        // Hands the picker's result back as if a file had been chosen, with the file's Uri as the
        // data.
        shadowOf(activity).receiveResult(get[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot(activity))));
    }

    /** A small image file, as a picked screenshot. */
    private static File shot(Activity activity) throws IOException {
        // Written to the activity's cache dir under one fixed name, so each call overwrites the
        // same file.
        File png = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4 by 4 ARGB bitmap compressed as PNG. The quality of 100 does not matter, because
            // PNG is lossless.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    @Test
    public void settingsLeadToAboutWithTheLoginsContactsAndToTheUserAgreement() {
        SettingsActivity settings = settings(mineTab("13900000510"));
        // The version line must read v1.0.
        assertEquals("当前版本：v1.0", ((TextView) settings.findViewById(R.id.app_version_tv)).getText().toString());
        click(settings, R.id.about_lay);
        AboutActivity about = App.follow(settings, AboutActivity.class);
        // Collects all texts of the about page, starting from the root view of web_tv.
        String contacts = App.texts(about.findViewById(R.id.web_tv).getRootView());
        // The page must show the site path and both contact strings.
        assertTrue(contacts, contacts.contains("/web/index.html") && contacts.contains("样例游戏盒") && contacts.contains("10000"));

        click(about, R.id.xie_yi_btn);
        TextActivity user = App.follow(about, TextActivity.class);
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.name_tv)).getText().toString());
        // The shown body must equal the string resource exactly.
        assertEquals(user.getString(R.string.用户协议_正文), ((TextView) user.findViewById(R.id.text_tv)).getText().toString());
    }

    @Test
    public void theConsentDialogsPrivacyLinkOpensThePolicy() {
        // Building SplashActivity directly brings up the consent dialog, which is read below as
        // the latest dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.text_content_tv);
        Spanned text = (Spanned) consent.getText();
        // The consent text's clickable spans; calling onClick runs a link just as a tap would.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(consent);                                       // 《隐私政策》
        TextActivity privacy = App.follow(splash, TextActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.name_tv)).getText().toString());
        assertEquals(privacy.getString(R.string.隐私政策_正文), ((TextView) privacy.findViewById(R.id.text_tv)).getText().toString());
    }

    @Test
    public void theSiteOpensInTheWebPageWhoseCopyLinkFillsTheClipboard() {
        SettingsActivity settings = settings(mineTab("13900000511"));
        click(settings, R.id.about_lay);
        AboutActivity about = App.follow(settings, AboutActivity.class);
        click(about, R.id.web_tv);
        WebViewActivity page = App.follow(about, WebViewActivity.class);
        // The WebView is the first child of the layout and is not found by id.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_view_layout)).getChildAt(0);
        // The loaded URL must be the site's index page with a query string.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/web/index.html?"));
        ((AppWebView) shadowOf(web).getJavascriptInterface("appWebView")).copyLink("http://share.test/x");
        // Gives the copyLink call above, made through the JavaScript interface registered as
        // appWebView, time to finish before the clipboard is read.
        App.idle(200);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must be the exact link passed in.
        assertEquals("http://share.test/x", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theUpdateCheckFromSettingsOffersTheServersVersion() {
        SettingsActivity settings = settings(guestStart());
        click(settings, R.id.version_lay);
        // Waits until the latest dialog is the update dialog.
        App.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        String dialog = App.dialogs();
        // The dialog texts must carry the server's version and its change note.
        assertTrue(dialog, dialog.contains("V 1.1.0") && dialog.contains("新增会员中心"));
    }

    @Test
    public void aGuestsFeedbackWithATypeAndAnImageIsSentAndEmptyTextIsRefused() throws IOException {
        SettingsActivity settings = settings(guestStart());
        click(settings, R.id.feedback_lay);
        FeedBackActivity feedback = App.follow(settings, FeedBackActivity.class);
        EditText text = feedback.findViewById(R.id.feedback_et);
        text.setText("   ");
        // Whitespace-only text leaves the send button disabled.
        assertFalse(feedback.findViewById(R.id.btn).isEnabled());
        // performClick runs the click listener even on a disabled view, so the handler's own check
        // runs here and must show the fill-in toast.
        feedback.findViewById(R.id.btn).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        // Chooses feedback type 3 before the text and the image are added.
        feedback.findViewById(R.id.feedback_type_3).performClick();
        text.setText("下载到一半会停");
        pickImage(feedback, R.id.add_img_iv);
        // One picked image gives exactly one item in the image list.
        assertEquals(1, ((RecyclerView) feedback.findViewById(R.id.add_img_rv)).getAdapter().getItemCount());
        feedback.findViewById(R.id.btn).performClick();
        // Sending counts as done once the page finishes; the success toast is checked after that.
        App.idleUntil(feedback::isFinishing);
        assertEquals("反馈成功，感谢您的支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlackGoldMemberFilesAComplaintAndSeesItListed() throws IOException {
        HomeActivity home = mineTab("13900000512");
        home.findViewById(R.id.tip_off_lay).performClick();               // not black-gold yet: a tip
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);

        home.findViewById(R.id.level_up_lay).performClick();              // buy the black-gold card
        VipCenterActivity vip = App.follow(home, VipCenterActivity.class);
        click(vip, R.id.to_buy_btn);
        Intent[] pay = new Intent[1];
        // Waits for the payment page intent that the buy button starts.
        App.idleUntil(() -> (pay[0] = shadowOf(vip).getNextStartedActivity()) != null);
        // Runs the payment page from that intent, then pauses and stops it, as when the user
        // leaves it after paying.
        Robolectric.buildActivity(WxH5WebViewActivity.class, pay[0]).setup().pause().stop();
        // Marks the order named in the intent as paid on the stub server.
        StubServer.markPaid(pay[0].getStringExtra("order_num"));
        // The test waits for vip_type 4, the value it expects after the purchase.
        App.idleUntil(() -> VQS.getUser().vip_type == 4);

        click(home, R.id.tip_off_lay);
        ComplaintActivity complaint = App.follow(home, ComplaintActivity.class);
        RecyclerView games = complaint.findViewById(R.id.rv);
        App.idleUntil(() -> games.getChildCount() > 0);
        games.getChildAt(0).performClick();                              // 星海远航, 6800 fen paid
        // The paid amount in fen is divided by 100, so 6800 is shown as 68.00 with the 元 unit.
        assertEquals("68.00元", ((TextView) complaint.findViewById(R.id.pay_count_tv)).getText().toString());
        ((EditText) complaint.findViewById(R.id.platform_et)).setText("某平台");
        ((EditText) complaint.findViewById(R.id.info_et)).setText("那边首充便宜一半");
        complaint.findViewById(R.id.btn).performClick();
        // Without a screenshot, the submit is refused with the upload reminder.
        assertEquals(complaint.getString(R.string.请上传对方价格截图), ShadowToast.getTextOfLatestToast());
        pickImage(complaint, R.id.s_iv);
        complaint.findViewById(R.id.btn).performClick();
        // The submission is done once this toast appears.
        App.idleUntil(() -> "提交成功，请等待审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // right_btn opens the list of filed complaints.
        click(complaint, R.id.right_btn);
        ComplaintListActivity list = App.follow(complaint, ComplaintListActivity.class);
        App.idleUntil(() -> App.texts(list.findViewById(R.id.data_lay)).contains("星海远航"));
        String row = App.texts(list.findViewById(R.id.data_lay));
        // The listed complaint must show its platform and the pending status.
        assertTrue(row, row.contains("差价平台：某平台") && row.contains("待处理"));
    }

    @Test
    public void aPriceReportFromTheDialogIsListedUnderItsGameAndPlatform() throws IOException {
        HomeActivity home = mineTab("13900000513");
        // The dialog is built directly with two null arguments, without going through a page that
        // opens it.
        TipsOffDialog report = new TipsOffDialog(home, null, null);
        report.show();
        ((EditText) report.findViewById(R.id.et_1)).setText("某平台");            // the platform
        ((EditText) report.findViewById(R.id.et_2)).setText("星海远航");          // the game's full name
        ((EditText) report.findViewById(R.id.et_3)).setText("首充便宜一半");
        // Both picture slots get a path to the same file, since shot writes one fixed name.
        report.setPicPath(1, shot(home).getPath());
        report.setPicPath(2, shot(home).getPath());
        report.findViewById(R.id.btn).performClick();
        // The dialog closes once the report is accepted.
        App.idleUntil(() -> !report.isShowing());
        // A complaint list built directly, without navigating to it, must show the new report.
        ComplaintListActivity list = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        App.idleUntil(() -> App.texts(list.findViewById(R.id.data_lay)).contains("星海远航"));
        assertTrue(App.texts(list.findViewById(R.id.data_lay)).contains("差价平台：某平台"));
    }
}
