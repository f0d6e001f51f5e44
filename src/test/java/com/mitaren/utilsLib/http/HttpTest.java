/*
 * Checks Http's get, json and multipart calls against an HttpServer on a loopback port, and
 * DownLoad against files that StubServer serves. The loopback server records each request's
 * method, query, body and path in got, then answers {"error":0}, with a 404 status on /missing. A
 * new server runs for each test. The await helper hands in a callback that stores the cache,
 * result and error, then idles the main looper until a result or error arrives, so callbacks
 * posted to the main thread run. download does the same for DownLoad and also records whether its
 * ending callback ran on the main looper.
 */
package com.mitaren.utilsLib.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.mitaren.utilsLib.utils.AppUtil;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/**
 * Http's callback form against a loopback server: what each request sends, and its result or error; DownLoad
 * against the stand-in server's files.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private HttpServer server;
    private String base;
    private final String[] got = new String[4]; // method, query, body, path

    @BeforeClass
    public static void noSetting() {
        // Cleared before any test so these cases do not depend on a vqs.serverUrl value left by
        // other classes.
        System.clearProperty("vqs.serverUrl");
    }

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; base reads back the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            got[0] = exchange.getRequestMethod();
            got[1] = exchange.getRequestURI().getRawQuery();
            // The body is read in full before answering, so a POST's content is recorded.
            got[2] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            got[3] = exchange.getRequestURI().getPath();
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            byte[] out = "{\"error\":0}".getBytes(StandardCharsets.UTF_8);
            // The same body goes out with the 404, so an error there must come from the status,
            // not the content.
            exchange.sendResponseHeaders(missing ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the callback has answered; returns [cache, result, error]. */
    private Object[] await(java.util.function.Consumer<HttpCallBack> call) throws InterruptedException {
        Object[] out = new Object[3];
        call.accept(new HttpCallBack() {
            @Override
            public void onCache(String cache) {
                out[0] = cache;
            }

            @Override
            public void onResult(String result) {
                out[1] = result;
            }

            @Override
            public void onError(Throwable throwable) {
                out[2] = throwable;
            }
        });
        // At most 200 rounds of 20 ms, about 4 s; the loop stops on a result or an error but not
        // on the cache, which comes first.
        for (int i = 0; i < 200 && out[1] == null && out[2] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return out;
    }

    private static HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 2);
        return params;
    }

    @Test
    public void getGoesToTheSetServerWithItsQueryAndHandsOnTheBodyAfterTheCache() throws Exception {
        // The call names another host, yet the request reaches the loopback server set here, and
        // its path and query are kept.
        AppUtil.get().init(RuntimeEnvironment.getApplication(), base);
        Object[] out = await(cb -> new Http().get("http://api.example/app/game/index", params(), cb));
        // Set back to empty once the call has ended, so no later test is sent to this server.
        AppUtil.get().init(RuntimeEnvironment.getApplication(), "");
        assertEquals("GET", got[0]);
        assertEquals("/app/game/index", got[3]);
        assertEquals("page=2", got[1]);
        // The cache gets the same body as the result, ahead of it.
        assertEquals("{\"error\":0}", out[0]);
        assertEquals("{\"error\":0}", out[1]);
    }

    @Test
    public void jsonPostsTheParamsAsAnObject() throws Exception {
        Object[] out = await(cb -> new Http().json(base + "/app/index/update", params(), cb));
        assertEquals("POST", got[0]);
        // The params map is sent as a JSON object body.
        assertEquals("{\"page\":2}", got[2]);
        assertEquals("{\"error\":0}", out[1]);
    }

    @Test
    public void multipartSendsTextPartsAndFiles() throws Exception {
        File file = File.createTempFile("pic", ".png");
        // These bytes must appear as written in the multipart body.
        Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        HashMap<String, List<String>> files = new HashMap<>();
        files.put("pic", Collections.singletonList(file.getPath()));
        Object[] out = await(cb -> new Http().multipart(base + "/app/index/feedback", params(), files, cb));
        assertEquals("POST", got[0]);
        // Checks the text part, the file's bytes and the file part's header with the temp file's
        // name.
        assertTrue(got[2].contains("name=\"page\"") && got[2].contains("PNGDATA")
                && got[2].contains("name=\"pic\"; filename=\"" + file.getName() + "\""));
        assertEquals("{\"error\":0}", out[1]);
    }

    @Test
    public void aFailedStatusOrANullValueReachesOnError() throws Exception {
        // A 404 status must reach onError.
        Object[] out = await(cb -> new Http().get(base + "/missing", params(), cb));
        assertNotNull(out[2]);
        HashMap<String, Object> params = params();
        // A null value among the params, even with no files, must also end in onError rather than
        // in a result.
        params.put("content", null);
        out = await(cb -> new Http().multipart(base + "/x", params, new HashMap<>(), cb));
        assertNotNull(out[2]);
    }

    /** Downloads the stand-in's file NAME, pausing a while first if asked; returns [total, end, ended on main]. */
    private static Object[] download(String name, File file, boolean pause) throws InterruptedException {
        // StubServer.start() gives the base URL, and its files are served under /files/.
        String files = StubServer.start() + "/files/";
        System.clearProperty("vqs.serverUrl"); // Http's cases here use their own server
        Object[] out = new Object[3];
        DownLoad load = new DownLoad();
        load.download(files + name, file, new OnDownLoadCallBack() {
            public void onStart(long total) { out[0] = total; }
            public void onLoading(long done) { }
            public void onComplete() { end("done"); }
            public void onError(Throwable throwable) { end(throwable); }
            // Records whether the ending callback ran on the main looper, and only then how the
            // download ended, since the wait loop stops on out[1].
            private void end(Object how) { out[2] = Looper.myLooper() == Looper.getMainLooper(); out[1] = how; }
        });
        if (pause) {
            // Paused and restarted after 300 ms, so the restart resumes a partly written file.
            load.pause();
            Thread.sleep(300);
            load.restart();
        }
        for (int i = 0; i < 200 && out[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return out;
    }

    @Test
    public void aDownloadDoneAlreadyMissingOrRefusedEndsOnTheMainThread() throws Exception {
        File file = File.createTempFile("helper", ".apk");
        // 64000 bytes, the server's helper.apk length as the later test shows, so the download is
        // already complete and reports total 64000.
        Files.write(file.toPath(), new byte[64000]);
        assertArrayEquals(new Object[]{64000L, "done", true}, download("helper.apk", file, false));
        // A missing file must end in an error, delivered on the main thread.
        Object[] out = download("none.apk", file, false);
        assertTrue(out[1] instanceof Throwable && (Boolean) out[2]);
        Files.write(file.toPath(), new byte[70000]); // longer than the server's file: the range is refused
        out = download("helper.apk", file, false);
        assertTrue(out[1] instanceof Throwable && (Boolean) out[2]);
    }

    @Test
    public void aPausedDownloadKeepsEveryByteWhenRestarted() throws Exception {
        File whole = File.createTempFile("helper", ".apk");
        File paused = File.createTempFile("helper", ".apk");
        assertEquals("done", download("helper.apk", whole, false)[1]);
        assertEquals("done", download("helper.apk", paused, true)[1]);
        // The length is exactly 64000, so the restart neither repeats nor drops bytes; the content
        // then matches the uninterrupted copy.
        assertEquals(64000, paused.length());
        assertArrayEquals(Files.readAllBytes(whole.toPath()), Files.readAllBytes(paused.toPath()));
    }
}
