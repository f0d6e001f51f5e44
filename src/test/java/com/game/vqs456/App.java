package com.game.vqs456;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.game.vqs456.ui.activity.HomeActivity;
import com.game.vqs456.ui.activity.LoginActivity;
import com.game.vqs456.ui.activity.SplashActivity;

import com.mitaren.utilsLib.utils.AppUtil;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Drives the app as a user would: the stand-in server, the launcher, the screens it opens. */
public final class App {

    /** Starts the stand-in server and points the app at it; call before the application is made. */
    public static void server() {
        System.setProperty("vqs.serverUrl", StubServer.start()); // again after a test that cleared it
    }

    /** Lets the main thread run (posted work, frames) until the condition holds, for at most 15 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time. The condition is first checked after
        // one 50 ms step, so that step always runs.
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                // Real sleep gives background threads, such as network calls, time to post their
                // results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /**
     * Runs the main looper for about millis of wall-clock time with no condition to stop it early.
     */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Launches the activity that `from` started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // A one-slot array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call picks up the next
        // start.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails rather than launching a screen of another class.
        if (!next[0].getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("started " + next[0].getComponent());
        // setup() takes the activity through create, start and resume, as a launch would.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The launcher, consent accepted, up to the home screen with its index shown. */
    public static HomeActivity start() {
        VQS.setUser(null); // a new process starts as a guest
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Relies on the consent dialog being the last one the splash screen showed.
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.confirm_tv).performClick();
        HomeActivity home = follow(splash, HomeActivity.class);
        // The view may not exist yet, so it is checked for null before its visibility.
        idleUntil(() -> home.findViewById(R.id.init_view) != null
                && home.findViewById(R.id.init_view).getVisibility() != View.VISIBLE);
        return home;
    }

    /** Logs in on the login screen with the SMS code the stand-in sent; waits until it closes. */
    public static void login(LoginActivity login, String phone) {
        // Granted beforehand, so the login tap goes straight to the request without a permission
        // prompt.
        shadowOf(login.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        ((EditText) login.findViewById(R.id.account_et)).setText(phone);
        login.findViewById(R.id.code_btn).performClick();
        idleUntil(() -> StubServer.lastCode(phone) != null);
        idle(200);
        ((EditText) login.findViewById(R.id.code_et)).setText(StubServer.lastCode(phone));
        login.findViewById(R.id.login_btn).performClick();
        idleUntil(login::isFinishing);
    }

    /**
     * While the job runs, the app's requests go to a server on loopback that gives each the same answer
     * in place of the stand-in's; returns what each request sent: its method and URI, a new line, its body.
     */
    public static List<String> answering(String answer, Runnable job) throws IOException {
        List<String> sent = new ArrayList<>();
        // Port 0 lets the system pick a free port; binding to loopback keeps it local.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // One entry per request, e.g. "POST /path?a=1" then a new line and the body.
            sent.add(ex.getRequestMethod() + " " + ex.getRequestURI() + "\n"
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length is known up front, so the answer goes out with a fixed Content-Length.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Saved so the earlier server address is put back afterwards.
        String stub = AppUtil.get().getServerUrl();
        AppUtil.get().init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            job.run();
        } finally {
            AppUtil.get().init(RuntimeEnvironment.getApplication(), stub);
            server.stop(0);
        }
        return sent;
    }

    /** Every shown text under the view, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; each text ends with a new line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The texts of every dialog shown and not yet dismissed, newest last. */
    public static String dialogs() {
        StringBuilder out = new StringBuilder();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog d : shown)
            if (d.isShowing()) out.append(texts(d.getWindow().getDecorView()));
        return out.toString();
    }
}
