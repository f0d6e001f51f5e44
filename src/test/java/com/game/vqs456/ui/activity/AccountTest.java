/*
 * Robolectric tests that walk the account flows as a user would: from the launcher through login,
 * then the user-info screen and each screen it opens, against the stub server that issues SMS
 * codes and keeps profile changes. Every test starts with saved credentials cleared and logs in
 * with a phone number no other test uses. Most tests check the change on the screen that made it
 * and again after a restart. The helpers chain together: loggedIn builds on App.start and mineTab,
 * child screens are reached with App.follow, and returnTo hands a finished child's result back to
 * its opener.
 */
package com.game.vqs456.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.game.vqs456.App;
import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.utils.UserLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/** Login, the account screens (binding, real name, nickname, avatar) and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        // The stub server's URL must be set before Robolectric builds the application, so this
        // runs once per class, ahead of any test.
        App.server();
    }

    @Before
    public void freshInstall() {
        // Without this, credentials left by an earlier test would let the launcher log in silently
        // and skip the guest state.
        UserLogin.clearUserInfo(); // no credentials saved by an earlier test
    }

    private static String name(Activity a, int id) {
        // This throws if the id is missing from the layout or is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static HomeActivity mineTab(HomeActivity home) {
        // The tab's views appear only after posted work has run, so the helper polls for the name
        // view.
        home.findViewById(R.id.lay_3).performClick();
        App.idleUntil(() -> home.findViewById(R.id.user_name_tv) != null);
        return home;
    }

    /** From the start, a guest taps the mine tab's name and logs in; back on the same home screen. */
    private static HomeActivity loggedIn(String phone) {
        // App.start leaves a guest, so tapping the name leads to the login screen.
        HomeActivity home = mineTab(App.start());
        home.findViewById(R.id.user_name_tv).performClick();
        App.login(App.follow(home, LoginActivity.class), phone);
        // The default name is a prefix plus the phone's last four digits: substring(7) of
        // 13900000203 gives 0203.
        App.idleUntil(() -> name(home, R.id.user_name_tv).equals("玩家" + phone.substring(7)));
        return home;
    }

    /** The app started again (consent given before): the launcher and its silent login. */
    private static HomeActivity restart() {
        // Clearing the in-memory user acts as a new process while the saved credentials stay, so
        // the launcher logs in silently, with no consent dialog this time.
        VQS.setUser(null);
        return mineTab(App.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class));
    }

    private static UserInfoActivity userInfo(HomeActivity home) {
        home.findViewById(R.id.user_name_tv).performClick();
        return App.follow(home, UserInfoActivity.class);
    }

    /** Finishes `to` (opened by `from` for a result) and hands its result back. */
    private static void returnTo(Activity from, Activity to) {
        // Robolectric does not deliver a result when an activity finishes, so the child's recorded
        // code and data are passed to the opener's onActivityResult here.
        shadowOf(from).receiveResult(new Intent(from, to.getClass()), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void aGuestLogsInFromTheMineTabWithTheIssuedCodeAfterAnEmptyPhoneAndAWrongCodeAreRefused() {
        HomeActivity home = mineTab(App.start());
        home.findViewById(R.id.user_name_tv).performClick();
        // A guest's tap on the name shows the login-required toast and also starts the login
        // screen.
        assertEquals(home.getString(R.string.请先登录), ShadowToast.getTextOfLatestToast());
        LoginActivity login = App.follow(home, LoginActivity.class);
        login.findViewById(R.id.code_btn).performClick();
        // Asking for a code with an empty phone field is refused with a toast.
        assertEquals(login.getString(R.string.请输入手机号), ShadowToast.getTextOfLatestToast());

        String phone = "13900000202";
        type(login, R.id.account_et, phone);
        login.findViewById(R.id.code_btn).performClick();
        App.idleUntil(() -> StubServer.lastCode(phone) != null);
        String code = StubServer.lastCode(phone);
        // This picks whichever of two fixed codes differs from the issued one, so the attempt is
        // always wrong: if 123456 was issued, 654321 is typed; otherwise 123456 is.
        type(login, R.id.code_et, code.equals("123456") ? "654321" : "123456");
        login.findViewById(R.id.login_btn).performClick();
        // Activity.requestPermissions starts the system's permission activity, and that start is
        // what this wait detects.
        App.idleUntil(() -> shadowOf(login).getNextStartedActivity() != null); // the system prompt first
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals("android.permission.READ_PHONE_STATE", asked.requestedPermissions[0]);
        shadowOf(login.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        // Granting the permission and calling the result callback directly acts out the user's
        // consent; 0 is PERMISSION_GRANTED.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        // The server's reply to the wrong code surfaces only as a toast, and the login screen
        // stays open.
        App.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.code_et, code);                            // the issued code logs in
        login.findViewById(R.id.login_btn).performClick();
        App.idleUntil(login::isFinishing);
        assertNull(shadowOf(login).getNextStartedActivity());       // back where login was asked
        // The home screen that was open before login refreshes its name without being recreated.
        App.idleUntil(() -> name(home, R.id.user_name_tv).equals("玩家0202"));
    }

    @Test
    public void bindingChangesTheBoundPhone() {
        HomeActivity home = loggedIn("13900000203");
        UserInfoActivity info = userInfo(home);
        assertEquals("13900000203", name(info, R.id.binding_tv));
        info.findViewById(R.id.binding_lay).performClick();
        BindingActivity bind = App.follow(info, BindingActivity.class);
        // Before any change, lay_2 shows the currently bound number.
        assertTrue(App.texts(bind.findViewById(R.id.lay_2)).contains("13900000203"));
        bind.findViewById(R.id.btn).performClick();                 // change mode: shows the entry first
        // A ten-digit number is refused with the format toast.
        type(bind, R.id.post_et, "1390000020");
        type(bind, R.id.yzm_et, "1234");
        bind.findViewById(R.id.btn).performClick();
        assertEquals(bind.getString(R.string.格式不对), ShadowToast.getTextOfLatestToast());

        String phone = "13900000204";
        type(bind, R.id.post_et, phone);
        bind.findViewById(R.id.code_btn).performClick();
        // The stub records codes per phone, so the new number's code is read once the request has
        // reached it.
        App.idleUntil(() -> StubServer.lastCode(phone) != null);
        type(bind, R.id.yzm_et, StubServer.lastCode(phone));
        bind.findViewById(R.id.btn).performClick();
        App.idleUntil(bind::isFinishing);
        // Handing back the result is what updates the bound number on the info screen.
        returnTo(info, bind);
        assertEquals(phone, name(info, R.id.binding_tv));
        info.findViewById(R.id.binding_lay).performClick();
        assertTrue(App.texts(App.follow(info, BindingActivity.class).findViewById(R.id.lay_2)).contains(phone));
        restart();                                                  // the next start logs in again
        // The silent login's user data carries the new mobile, which shows that the server kept
        // the change.
        App.idleUntil(() -> phone.equals(VQS.getUser().mobile));
    }

    @Test
    public void verifyingTheRealNameMarksTheUserVerified() throws Exception {
        HomeActivity home = loggedIn("13900000205");
        UserInfoActivity info = userInfo(home);
        assertEquals(info.getString(R.string.未认证), name(info, R.id.verify_status_tv));
        info.findViewById(R.id.verify_lay).performClick();
        VerifyActivity verify = App.follow(info, VerifyActivity.class);
        verify.findViewById(R.id.confirm_btn).performClick();
        // Confirming with an empty name is refused with a toast.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.name_et, "张三");
        type(verify, R.id.id_et, "11010119900101");
        // For this step only, every request gets an error JSON from App.answering, so the refusal
        // comes from the reply. sent collects each request the app made.
        List<String> sent = App.answering("{\"error\":1,\"msg\":\"身份证号码格式不对\"}", () -> {
            verify.findViewById(R.id.confirm_btn).performClick();
            App.idleUntil(() -> "身份证号码格式不对".equals(ShadowToast.getTextOfLatestToast()));
        });
        // If the id were absent, indexOf would give -1 and the check would fail; it must appear
        // after the first newline, which ends the method-and-URI line.
        assertTrue(sent.get(0), sent.get(0).indexOf("11010119900101") > sent.get(0).indexOf('\n')); // in the body, not the URL
        assertFalse(verify.isFinishing());
        // An 18-digit id goes to the stub server, which accepts it, and the screen closes.
        type(verify, R.id.id_et, "110101199001011234");
        verify.findViewById(R.id.confirm_btn).performClick();
        App.idleUntil(verify::isFinishing);
        returnTo(info, verify);
        assertEquals(info.getString(R.string.已认证), name(info, R.id.verify_status_tv));
        // A freshly opened info screen shows the verified status as well.
        assertEquals(info.getString(R.string.已认证), name(userInfo(home), R.id.verify_status_tv));
    }

    @Test
    public void aNewNicknameShowsOnTheUserScreenAndTheMineTab() {
        HomeActivity home = loggedIn("13900000206");
        UserInfoActivity info = userInfo(home);
        info.findViewById(R.id.user_name_lay).performClick();
        SetNameActivity set = App.follow(info, SetNameActivity.class);
        // Confirming with the cleared field is refused before any new name is typed.
        set.findViewById(R.id.clear_btn).performClick();
        set.findViewById(R.id.confirm_btn).performClick();
        assertEquals(set.getString(R.string.昵称不能为空), ShadowToast.getTextOfLatestToast());
        type(set, R.id.et, "山海旅人");
        set.findViewById(R.id.confirm_btn).performClick();
        App.idleUntil(set::isFinishing);
        returnTo(info, set);
        assertEquals("山海旅人", name(info, R.id.user_name_tv));
        assertEquals("山海旅人", name(userInfo(home), R.id.user_name_tv));
        HomeActivity again = restart();                             // kept by the server too
        // The silent login after the restart brings back the new nickname.
        App.idleUntil(() -> name(again, R.id.user_name_tv).equals("山海旅人"));
    }

    @Test
    public void anAvatarFromTheCameraOrTheAlbumIsUploaded() throws Exception {
        HomeActivity home = loggedIn("13900000207");
        UserInfoActivity info = userInfo(home);
        // As on a device, the app's own external dirs lie under external storage, which it may manage;
        // the provider's roots are kept per process, so they are read afresh for this test's dirs.
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("external-files"));
        // Registering the directory makes the shadow count files below it as external storage.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Settings.Secure.putString(info.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c07e1d2b468"); // a device has one
        // A provider built with the manifest's authority lets the photo file's content URI
        // resolve.
        Robolectric.buildContentProvider(FileProvider.class)
                .create(info.getPackageManager().resolveContentProvider("com.game.vqs456.fileprovider", 0));
        shadowOf(info.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // A fake camera component with a matching default-category filter, so the capture intent
        // resolves to an activity.
        IntentFilter camera = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);           // a camera app
        camera.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(info.getPackageManager()).addActivityIfNotPresent(new ComponentName("cam", "cam.Take"));
        shadowOf(info.getPackageManager()).addIntentFilterForActivity(new ComponentName("cam", "cam.Take"), camera);

        info.findViewById(R.id.user_avatar_lay).performClick();
        info.findViewById(R.id.pai_zhao_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick(); // the app's storage notice
        // The app asks the camera to write to a content URI of its FileProvider.
        Intent take = shadowOf(info).getNextStartedActivity();
        Uri out = take.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.game.vqs456.fileprovider", out.getAuthority());
        // The app created the target file in its pictures directory before starting the camera,
        // and the test writes into the first file found there.
        File photo = info.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];
        try (InputStream png = AccountTest.class.getResourceAsStream("/stubserver/image.png");
             FileOutputStream o = new FileOutputStream(photo)) {
            png.transferTo(o);                                      // what the camera app writes
        }
        // A null data intent is how a camera answers when EXTRA_OUTPUT was given, so the app reads
        // the file it chose.
        shadowOf(info).receiveResult(take, Activity.RESULT_OK, null);
        App.idleUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The reset makes the next wait need a new toast instead of matching the first upload's.
        ShadowToast.reset();
        info.findViewById(R.id.user_avatar_lay).performClick();
        info.findViewById(R.id.xiang_ce_btn).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The album pick returns a file URI pointing at the same photo.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        App.idleUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        restart();                                                  // the server keeps it
        // String.valueOf keeps the check from throwing while the field is still null.
        App.idleUntil(() -> String.valueOf(VQS.getUser().head_portrait).contains("/upload/"));
    }

    @Test
    public void logoutLeavesTheAppLoggedOut() {
        HomeActivity home = loggedIn("13900000208");
        UserInfoActivity info = userInfo(home);
        info.findViewById(R.id.logout_btn).performClick();
        // Confirming the logout dialog starts the login screen, which is closed straight away.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        App.follow(info, LoginActivity.class).finish();
        // Logging out also finishes the info screen.
        assertTrue(info.isFinishing());
        String guest = home.getString(R.string.点击后登陆);
        App.idleUntil(() -> name(home, R.id.user_name_tv).equals(guest));
        home.findViewById(R.id.level_iv).performClick();            // the level icon's silent login
        // This is a fixed wait, since the check is that nothing changes: the name must still be
        // the guest text afterwards.
        App.idle(500);
        assertEquals(guest, name(home, R.id.user_name_tv));
        HomeActivity again = restart();                             // and a new start's
        App.idle(1000);
        // After a restart there are no credentials left, so the new home screen also stays a
        // guest.
        assertEquals(guest, name(again, R.id.user_name_tv));
    }
}
