/*
 * Drives the app's download paths end to end under Robolectric: game pages, a home row, the helper
 * tab and bare DownLoadItem rows fetch APKs through a local relay, and the manager screen pauses,
 * resumes, installs and deletes them. server() points vqs.serverUrl at link(), whose pump threads
 * read the static delay, cut and whole switches, so a test shapes the network just by setting
 * those fields. clean() resets the switches, the download table and the folder before each test.
 * Saved files are compared byte for byte with served(), which reads the original URL directly and
 * so bypasses the relay.
 */
package com.game.vqs456.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.App;
import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.db.OperatorDLA;
import com.game.vqs456.views.DownLoadBtn;
import com.game.vqs456.views.DownLoadItem;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.*;
import java.nio.file.Files;
import java.security.*;

/** Downloads from a game page, a home row and the helper tab; the manager: pause, resume, install, delete, errors. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The server URL as App.server() left it; served() reads files from it directly, past the
     * link, and restore() puts it back into vqs.serverUrl.
     */
    private static String stub;
    /**
     * Volatile because the pump threads read these switches while the test thread changes them
     * mid-download; a delay of 300 makes a 96K file take about 96 × 0.3 = 29 s.
     */
    private static volatile int delay;     // ms per KB of a file (/files/...) on the link
    private static volatile boolean cut;   // files are not found
    private static volatile boolean whole; // the link drops the Range header: the server sends whole files
    /**
     * The JVM policy in force before server() replaced it, kept for restore().
     */
    private static Policy policy;
    private Application app;

    @BeforeClass
    public static void server() throws Exception {
        // The property is read only after App.server() and replaced with the link's address before
        // any test starts the app, so requests the app makes to that URL pass through the pumps.
        App.server();
        stub = System.getProperty("vqs.serverUrl");
        System.setProperty("vqs.serverUrl", link(URI.create(stub))); // the app reaches the stand-in through the link
        policy = Policy.getPolicy();
        Policy.setPolicy(new Policy() { // Android's SecurityManager refuses nothing; the JVM's policy refuses deletes
            @Override public boolean implies(ProtectionDomain domain, Permission permission) { return true; }
        });
    }

    @AfterClass
    public static void restore() { System.setProperty("vqs.serverUrl", stub); Policy.setPolicy(policy); }

    @Before
    public void clean() {
        // Robolectric gives each test a new Application, so it is fetched again here.
        app = RuntimeEnvironment.getApplication();
        // Resetting the switches keeps a test that failed midway from leaving a slow or refusing
        // link for the next one.
        delay = 0;
        cut = false;
        whole = false;
        OperatorDLA.get().clear(); // the table and the files outlive a test
        // Only the folder's top level is emptied; listFiles gives null while the folder does not
        // exist yet.
        File[] files = new File(VQS.root_path).listFiles();
        if (files != null) for (File f : files) f.delete();
        ShadowEnvironment.addExternalDir("sdcard"); // a device has a storage volume; Robolectric lists none
        ShadowEnvironment.setExternalStorageDirectory(new File(VQS.root_path).getParentFile().toPath()); // the same in each test
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Lets a daemon body throw checked exceptions, as socket IO and Thread.sleep do.
     */
    interface Job { void run() throws Exception; }
    private static void daemon(Job job) {
        // Any exception ends the thread quietly; a pump stops this way when either side closes its
        // socket.
        Thread t = new Thread(() -> { try { job.run(); } catch (Exception ignored) { } });
        // Daemon threads keep the accept loop and the pumps from holding the JVM open after the
        // tests.
        t.setDaemon(true);
        t.start();
    }

    /** A network link to the stand-in; its answers to file requests can be slowed (delay), refused (cut) or whole. */
    private static String link(URI to) throws Exception {
        // Port 0 takes any free port on the loopback address; 50 is the accept backlog.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                // Each accepted connection gets its own outgoing socket to the server's host and
                // port, so app connections map one to one onto server connections.
                Socket in = server.accept(), out = new Socket(to.getHost(), to.getPort());
                // Shared by this connection's two pumps: the request pump sets it on a GET for
                // /files/, and from then on both treat the connection as a file transfer.
                boolean[] file = {false};
                // answer=false copies the app's request to the server; answer=true copies the
                // server's reply back to the app.
                daemon(() -> pump(in, out, file, false));
                daemon(() -> pump(out, in, file, true));
            }
        });
        // Returned at once; connections are served by the accept loop on its daemon thread.
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /**
     * Copies one direction until EOF or an error; try-with-resources closes both sockets on exit,
     * which also ends the opposite pump's read.
     */
    private static void pump(Socket from, Socket to, boolean[] file, boolean answer) throws Exception {
        try (from; to) {
            byte[] buf = new byte[1024];
            // Each chunk is read, inspected, then written in the loop's update step, so a return
            // from the body leaves that chunk unforwarded.
            for (int n; (n = from.getInputStream().read(buf)) > 0; to.getOutputStream().write(buf, 0, n)) {
                // ISO-8859-1 maps each byte to one char, so an index in head is the same index in
                // buf; the header edit below relies on that.
                String head = new String(buf, 0, n, "ISO-8859-1");
                if (!answer && head.startsWith("GET /files/")) file[0] = true;
                // With whole set, the R of a RANGE: header becomes X, so the server no longer sees
                // a range and answers with the whole file. The match is case-sensitive and looks
                // within a single read.
                if (!answer && whole && head.contains("\r\nRANGE:")) buf[head.indexOf("\r\nRANGE:") + 2] = 'X';
                // Once the connection carries a file request and cut is set, a 404 goes back to
                // the side this pump reads from; for the request pump that is the app, before the
                // request reaches the server.
                if (file[0] && cut) {
                    from.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 9\r\nConnection: close\r\n\r\nnot found".getBytes());
                    return;
                }
                // Only the answer side of file connections is slowed, one sleep per chunk of up to
                // 1024 bytes; pages and API calls run at full speed.
                if (file[0] && answer) Thread.sleep(delay);
            }
        }
    }

    private static byte[] served(String file) throws Exception {
        // Reads the reference bytes from the original URL, so the switches never alter them.
        try (InputStream in = new URL(stub + "/files/" + file).openStream()) { return in.readAllBytes(); }
    }

    /** A whole file already in the download folder. */
    private static void onDisk(File file, String served) throws Exception {
        // Creates the download folder when needed, since no download may have made it yet.
        Files.createDirectories(file.toPath().getParent());
        Files.write(file.toPath(), served(served));
    }

    private static byte[] saved(String name) throws Exception { return Files.readAllBytes(apk(name).toPath()); }
    /**
     * Game pages and home rows save as name.apk in VQS.root_path; DownLoadItem rows in the tests
     * below save under the bare name.
     */
    private static File apk(String name) { return new File(VQS.root_path, name + ".apk"); }

    private static View item(RecyclerView list, String name) {
        // Only attached children are scanned, so a row scrolled out of the RecyclerView is not
        // found and null is returned.
        for (int i = 0; i < list.getChildCount(); i++)
            if (App.texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        return null;
    }

    /** Clicks a download button; a guest is sent to log in first, then the storage permission is explained. */
    private static void download(Activity from, View button, String phone) {
        button.performClick();
        // The idle lets a started login screen appear before the peek; peek leaves the intent
        // queued for App.follow.
        App.idle(200);
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            App.login(App.follow(from, LoginActivity.class), phone);
            // The second click is made as the logged-in user, which starts the download.
            button.performClick();
        }
        // When no such dialog shows, confirm does nothing and the download goes on as it is.
        confirm("申请读写权限");
    }

    private static void confirm(String title) {
        // Gives the dialog time to appear; the latest dialog is confirmed only while showing and
        // carrying the title, so any other dialog is left alone.
        App.idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && App.texts(d.getWindow().getDecorView()).contains(title))
            d.findViewById(R.id.confirm_btn).performClick();
    }

    /** From home: the game's row in 精选热游, its page, its download button clicked. */
    private static GameActivity openGame(HomeActivity home, String name, String phone) {
        RecyclerView hot = home.findViewById(R.id.lay_jxry).findViewById(R.id.rv);
        // The list fills after a server reply, hence the wait for the row.
        App.idleUntil(() -> item(hot, name) != null);
        item(hot, name).performClick();
        GameActivity game = App.follow(home, GameActivity.class);
        // init_view hides once the page has loaded its game, the state the download button acts
        // on.
        App.idleUntil(() -> game.findViewById(R.id.init_view).getVisibility() == View.GONE);
        download(game, game.findViewById(R.id.download_btn), phone);
        return game;
    }

    private static void downloaded(HomeActivity home, String name, String phone) {
        DownLoadBtn btn = openGame(home, name, phone).findViewById(R.id.download_btn);
        // Complete means the button's status is 安装 and its trimmed text is the 安装 string.
        App.idleUntil(() -> btn.getStatus() == DownLoadBtn.状态.安装);
        assertEquals(btn.getContext().getString(R.string.安装), App.texts(btn).trim());
    }

    /** The home header's views (rows of 大牌精选 hold download buttons of the same id). */
    private static View header(HomeActivity home, int id) {
        return ((View) home.findViewById(R.id.search_lay).getParent()).findViewById(id);
    }

    private static RecyclerView openManager(HomeActivity home) {
        // Clicks the header's button, not a row's, then follows the started manager screen.
        header(home, R.id.download_btn).performClick();
        return App.follow(home, DownLoadActivity.class).findViewById(R.id.rv);
    }

    private static View row(RecyclerView rows, String name, int text) {
        String shown = rows.getContext().getString(text);
        // The row is looked up again on each poll, since rows can be rebound while the status
        // changes; the wait is for the given status text, not just the row.
        App.idleUntil(() -> item(rows, name) != null && App.texts(item(rows, name)).contains(shown));
        return item(rows, name);
    }

    /**
     * The manager row shows done/total sizes; 48K/48K shows the whole file counted.
     */
    @Test
    public void aDownloadFromAGamePageCompletesIntoTheFolderAndShowsInTheManager() throws Exception {
        HomeActivity home = App.start();
        downloaded(home, "糖果方阵", "13900000401");
        assertArrayEquals(served("game_5.apk"), saved("糖果方阵"));
        String shown = App.texts(row(openManager(home), "糖果方阵", R.string.安装));
        assertTrue(shown, shown.contains("48K/48K"));
    }

    /**
     * Two other button placements: a row button in the 大牌精选 list and the helper button on the
     * second tab, each reaching 安装 with the served bytes.
     */
    @Test
    public void aHomeRowAndTheHelperTabDownloadThroughTheirOwnButtons() throws Exception {
        HomeActivity home = App.start();
        RecyclerView dp = home.findViewById(R.id.lay_dpjxry).findViewById(R.id.rv);
        App.idleUntil(() -> item(dp, "烽火九州") != null);
        DownLoadBtn row = item(dp, "烽火九州").findViewById(R.id.btn);
        download(home, row, "13900000407");
        App.idleUntil(() -> row.getStatus() == DownLoadBtn.状态.安装);
        assertArrayEquals(served("game_3.apk"), saved("烽火九州"));
        home.findViewById(R.id.tab_2_btn).performClick();
        DownLoadBtn helper = home.findViewById(R.id.vqs_download_btn);
        // If the session from the first download holds, this call finds no login screen and skips
        // login.
        download(home, helper, "13900000407");
        App.idleUntil(() -> helper.getStatus() == DownLoadBtn.状态.安装);
        assertArrayEquals(served("helper.apk"), saved("null")); // the helper has no name: "null.apk"
    }

    @Test
    public void pauseAllStopsTheTransferAndContinueFetchesTheRest() throws Exception {
        HomeActivity home = App.start();
        delay = 300; // a slow link: 96K take half a minute
        openGame(home, "青锋录", "13900000402");
        File apk = apk("青锋录");
        // Waiting for the first bytes makes sure the transfer is running before the manager opens.
        App.idleUntil(() -> apk.length() > 0); // under way
        RecyclerView rows = openManager(home);
        // The row offers 暂停 while the transfer runs.
        row(rows, "青锋录", R.string.暂停);
        rows.getRootView().findViewById(R.id.all_stop_btn).performClick();
        row(rows, "青锋录", R.string.继续);
        // One second lets chunks in flight land; the next second must add nothing, showing the
        // transfer stopped rather than slowed.
        App.idle(1000);
        long paused = apk.length();
        App.idle(1000);
        assertEquals(paused, apk.length());
        // Strictly between 0 and the full size: the pause caught the download midway.
        assertTrue(paused + "", paused > 0 && paused < 96000);
        delay = 0;
        row(rows, "青锋录", R.string.继续).findViewById(R.id.btn).performClick();
        row(rows, "青锋录", R.string.安装);
        assertArrayEquals(served("game_2.apk"), saved("青锋录"));
    }

    /**
     * Two slow downloads are paused together, then each resumed under a different fault: a file
     * longer than the game, then a failing size request followed by a server that ignores ranges.
     */
    @Test
    public void aResumeAfterAFileGrewTooLongAFailedSizeRequestOrAWholeAnswerSavesTheGame() throws Exception {
        HomeActivity home = App.start();
        delay = 300;
        RecyclerView dp = home.findViewById(R.id.lay_dpjxry).findViewById(R.id.rv);
        for (String name : new String[]{"云端小镇", "机甲纪元"}) {
            App.idleUntil(() -> item(dp, name) != null);
            download(home, item(dp, name).findViewById(R.id.btn), "13900000408");
        }
        App.idleUntil(() -> apk("云端小镇").length() > 0 && apk("机甲纪元").length() > 0);
        RecyclerView rows = openManager(home);
        // Waiting for 暂停 on one row before pause-all, and 继续 on the other after it, shows both
        // were caught.
        row(rows, "云端小镇", R.string.暂停);
        rows.getRootView().findViewById(R.id.all_stop_btn).performClick();
        row(rows, "机甲纪元", R.string.继续);
        App.idle(1000);
        delay = 0;
        try (RandomAccessFile f = new RandomAccessFile(apk("云端小镇"), "rw")) { f.setLength(70000); } // the game is 68K
        // Resuming from 70000 bytes asks for data past the game's end; the saved file must still
        // equal the served bytes exactly, with no tail left over.
        row(rows, "云端小镇", R.string.继续).findViewById(R.id.btn).performClick();
        row(rows, "云端小镇", R.string.安装);
        assertArrayEquals(served("game_12.apk"), saved("云端小镇"));

        // The paused length, to check that a failed resume leaves the partial file as it was.
        long paused = apk("机甲纪元").length();
        cut = true; // the size request fails too
        row(rows, "机甲纪元", R.string.继续).findViewById(R.id.btn).performClick();
        View failed = row(rows, "机甲纪元", R.string.出错);
        assertEquals(paused, apk("机甲纪元").length());
        cut = false;
        // The retry now gets the whole file in answer to its range request; the saved result must
        // be exactly the served file.
        whole = true;
        failed.findViewById(R.id.btn).performClick();
        row(rows, "机甲纪元", R.string.安装);
        assertArrayEquals(served("game_4.apk"), saved("机甲纪元"));
    }

    /**
     * A complete file already present must come out unchanged.
     */
    @Test
    public void aFileAlreadyWholeOnDiskIsKeptAsItIs() throws Exception {
        HomeActivity home = App.start();
        onDisk(apk("糖果方阵"), "game_5.apk");                          // its range starts at the end: a 416 page
        downloaded(home, "糖果方阵", "13900000409");
        assertArrayEquals(served("game_5.apk"), saved("糖果方阵"));
    }

    /** A game for a download row, as the download table gives it. */
    private static GameBean rowGame(int id, String name, String file) {
        // down_url is built from vqs.serverUrl, which holds the link's address during tests, so
        // rows go through the pumps and their switches.
        return new GameBean(id, "{\"game_name\":\"" + name + "\",\"game_style\":{},\"down_url\":\""
                + System.getProperty("vqs.serverUrl") + "/files/" + file + "\"}", 1);
    }

    @Test
    public void aDownloadRowPausesAndContinuesToTheWholeFile() throws Exception {
        // A bare Activity hosts the row, so only DownLoadItem's own handling is exercised, without
        // the manager screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DownLoadItem row = new DownLoadItem(screen);
        TextView btn = row.findViewById(R.id.btn);
        File file = new File(VQS.root_path, "青锋录");
        // 20 ms per KB keeps the transfer slow enough to pause midway.
        delay = 20;
        row.setGame(rowGame(2, "青锋录", "game_2.apk"), () -> { });
        confirm("申请读写权限");
        App.idleUntil(() -> file.length() > 2000);                         // past the first progress report
        // The same button pauses while running; its label turns to 继续 once paused.
        btn.performClick();
        App.idleUntil(() -> btn.getText().toString().equals(screen.getString(R.string.继续)));
        long paused = file.length();
        // Half a second without growth shows the transfer stopped.
        App.idle(500);
        assertEquals(paused, file.length());
        delay = 0;
        btn.performClick();
        App.idleUntil(() -> btn.getText().toString().equals(screen.getString(R.string.安装)));
        assertArrayEquals(served("game_2.apk"), Files.readAllBytes(file.toPath()));
    }

    /**
     * A row bound to a complete file shows 安装; rebound to another game it shows progress at once,
     * and after that download is deleted it stays at 下载.
     */
    @Test
    public void aDownloadRowKeepsAWholeFileShowsProgressWhenReboundAndStaysDeleted() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DownLoadItem row = new DownLoadItem(screen);
        TextView btn = row.findViewById(R.id.btn);
        File whole = new File(VQS.root_path, "糖果方阵");
        onDisk(whole, "game_5.apk");                                     // its range starts at the end: a 416 page
        row.setGame(rowGame(5, "糖果方阵", "game_5.apk"), () -> { });
        confirm("申请读写权限");
        App.idleUntil(() -> btn.getText().toString().equals(screen.getString(R.string.安装)));
        assertArrayEquals(served("game_5.apk"), Files.readAllBytes(whole.toPath()));

        delay = 20;
        row.setGame(rowGame(2, "青锋录", "game_2.apk"), () -> { });      // the row shows another game's download
        // Checked right after setGame, before the permission dialog is answered.
        assertEquals(View.VISIBLE, row.findViewById(R.id.pro_bar).getVisibility());
        confirm("申请读写权限");
        App.idleUntil(() -> new File(VQS.root_path, "青锋录").length() > 2000);
        row.findViewById(R.id.delete_btn).performClick();
        // The wait gives a running transfer time to report back; the label must stay 下载.
        App.idle(500);
        assertEquals(screen.getString(R.string.下载), btn.getText().toString());
    }

    @Test
    public void installStartsTheInstallerOnTheFilesUri() throws Exception {
        HomeActivity home = App.start();
        downloaded(home, "仙途问道", "13900000403");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.setCanRequestPackageInstalls(true); // granted on the settings screen
        ComponentName installer = new ComponentName("org.sample.installer", "org.sample.installer.Install");
        pm.addActivityIfNotPresent(installer); // the system's package installer
        // ACTION_VIEW on the APK MIME type with a content: URI and the default category, so the
        // install intent resolves to the registered activity.
        IntentFilter apks = new IntentFilter(Intent.ACTION_VIEW, "application/vnd.android.package-archive");
        apks.addCategory(Intent.CATEGORY_DEFAULT);
        apks.addDataScheme("content");
        pm.addIntentFilterForActivity(installer, apks);
        RecyclerView rows = openManager(home);
        row(rows, "仙途问道", R.string.安装).findViewById(R.id.btn).performClick();
        confirm("申请安装权限");
        // The manager screen is the row's context, so its started intents hold the install
        // request.
        Intent install = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer gets a FileProvider content URI for the saved APK under the app's
        // authority and must be granted read access to it.
        assertEquals(FileProvider.getUriForFile(app, "com.game.vqs456.fileprovider", apk("仙途问道")), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deleteRemovesTheRowTheFileAndTheRedDot() {
        HomeActivity home = App.start();
        // The header dot is hidden while no download exists.
        View dot = header(home, R.id.download_dot);
        assertEquals(View.GONE, dot.getVisibility());
        downloaded(home, "暗影迷城", "13900000404");
        assertEquals(View.VISIBLE, dot.getVisibility());
        RecyclerView rows = openManager(home);
        row(rows, "暗影迷城", R.string.安装).findViewById(R.id.delete_btn).performClick();
        // Deletion is complete when the list is empty, the file is gone, the table has no row and
        // the dot hides again.
        App.idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertFalse(apk("暗影迷城").exists());
        assertTrue(OperatorDLA.get().getData().isEmpty());
        App.idleUntil(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void aFileNotFoundShowsTheErrorAndARetryFetchesIt() throws Exception {
        HomeActivity home = App.start();
        // Set before the download starts, so the first file request gets a 404.
        cut = true;
        openGame(home, "星海远航", "13900000405");
        RecyclerView rows = openManager(home);
        View failed = row(rows, "星海远航", R.string.出错);
        // No partial file is left: File.length() of a missing file is 0.
        assertEquals(0, apk("星海远航").length());
        cut = false;
        // The row's button retries from the error state.
        failed.findViewById(R.id.btn).performClick();
        row(rows, "星海远航", R.string.安装);
        assertArrayEquals(served("game_1.apk"), saved("星海远航"));
    }

    @Test
    public void theRowStaysUntilItsOwnPackageIsInstalled() {
        HomeActivity home = App.start();
        downloaded(home, "桃源农场", "13900000406");
        View dot = header(home, R.id.download_dot);
        // An unrelated package comes first and must leave the single row in place; the second one
        // is expected to clear the table.
        for (String pkg : new String[]{"org.sample.other", "org.sample.game10"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
            // installPackage only updates the shadow package manager, so the ACTION_PACKAGE_ADDED
            // broadcast is sent here by hand.
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", pkg, null)));
            App.idle(200);
            if (pkg.endsWith("other")) assertEquals(1, OperatorDLA.get().getData().size()); // another app
        }
        assertTrue(OperatorDLA.get().getData().isEmpty());
        App.idleUntil(() -> dot.getVisibility() == View.GONE);
    }

    /**
     * The manager must hold one install receiver, not one per resume, and drop it on destroy even
     * while its storage dialog is unanswered.
     */
    @Test
    public void theManagerListensForInstallsOnceAcrossARestartAndNoLongerOnceClosedUnderItsStorageNotice() {
        HomeActivity home = App.start();
        header(home, R.id.download_btn).performClick();
        Intent[] open = new Intent[1];
        // Polls until the header click has started the manager, keeping the intent so the screen
        // can be driven through its lifecycle by an ActivityController.
        App.idleUntil(() -> (open[0] = shadowOf(home).getNextStartedActivity()) != null);
        ActivityController<DownLoadActivity> manager = Robolectric.buildActivity(DownLoadActivity.class, open[0]).setup();
        manager.pause().stop().restart().resume();                  // the user switches apps and comes back
        // A restart and resume must not add a second receiver.
        assertEquals(1, managerReceivers());
        assertTrue(App.dialogs().contains("申请读写权限"));          // not answered yet
        manager.pause().stop().destroy();
        assertEquals(0, managerReceivers());
    }

    /**
     * Counts registered receivers whose class is declared inside DownLoadActivity, such as an
     * inner or anonymous receiver; receivers of other screens are not counted.
     */
    private long managerReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver().getClass().getEnclosingClass() == DownLoadActivity.class).count();
    }
}
