/*
 * Serves a config body from an in-process HTTP server on loopback and checks where SplashFirst
 * routes and what it stores in Variables. Each launch first lets SplashFirst fail on its built-in
 * URL, then points getData at the local server and returns the Intent it started, or null. The
 * tests change fields of the stub config to reach each route.
 */
package com.dalrono.proplayertv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalrono.proplayertv.Maintenance;
import com.dalrono.proplayertv.Variables;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Job 1: SplashFirst fetches the config with Volley from the stubs/ config served on loopback and
 * routes by it. The README's start command runs startsFromLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFirstTest {
    private HttpServer server;
    private String body;

    @Before
    public void serveConfig() throws Exception {
        // Port 0 lets the system pick a free port, read back later through server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            // Reads body at request time, so each launch sets it before the request is made; the
            // length sent is the UTF-8 byte count.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static JSONObject stubConfig() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config.json")), StandardCharsets.UTF_8));
    }

    /** Idles until SplashFirst routes or shows a toast. */
    private static void await(SplashFirst splash) throws Exception {
        // The 20 s deadline keeps a request that never answers from hanging the test.
        long end = System.currentTimeMillis() + 20000;
        while (!splash.isFinishing() && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            // Idling delivers responses posted to the main thread; the short sleep gives the
            // network thread time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Starts SplashFirst, whose built-in URL resolves to nothing here (build/hosts), so it shows the
     * "Error" toast; then hands it the loopback URL and waits until it routes or shows a toast.
     */
    private Intent launch(JSONObject config) throws Exception {
        body = config.toString();
        SplashFirst splash = Robolectric.buildActivity(SplashFirst.class).setup().get();
        await(splash);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // Clears the first toast, or the second await would stop at once on it.
        ShadowToast.reset();
        splash.getData("http://127.0.0.1:" + server.getAddress().getPort() + "/config.json");
        await(splash);
        // Null when SplashFirst started nothing, as after a config error.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void startsFromLauncher() throws Exception {
        Intent next = launch(stubConfig());
        System.out.println("SplashFirst opened " + screen(next));
        // The stub config leads to CountryChooser and fills Variables with its values, such as
        // loadingTime 3000.
        assertEquals(CountryChooser.class.getName(), screen(next));
        assertEquals(3000, Variables.loadingTime);
        assertTrue(Variables.isAdMob);
        assertEquals("fan-native", Variables.fanNativeId);
        assertEquals("unity-game", Variables.unityGameId);
        assertTrue(Variables.activities.getBoolean(4));
    }

    @Test
    public void routesInPriorityOrder() throws Exception {
        JSONObject config = stubConfig();
        // flags points into config, so its changes reach the launches that follow.
        JSONObject flags = config.getJSONObject("Config");
        flags.put("maintenance", true).put("redirect", true);
        // With maintenance and redirect both true, maintenance wins.
        assertEquals(Maintenance.class.getName(), screen(launch(config)));

        flags.put("maintenance", false);
        Intent redirect = launch(config);
        // A redirect opens a view Intent on the config's URL rather than a screen.
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals("https://example.com/", redirect.getDataString());

        flags.put("redirect", false).put("gfirst", false);
        assertEquals(MainActivity.class.getName(), screen(launch(config)));
    }

    @Test
    public void gfirstSendsLaterLaunchesOnByFirstTime() throws Exception {
        JSONObject config = stubConfig();
        assertEquals(CountryChooser.class.getName(), screen(launch(config)));
        Context app = RuntimeEnvironment.getApplication();
        // The first launch records pref_previously_started in MyPref, which stays set for the
        // later launches in this test.
        assertTrue(app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("pref_previously_started", false));

        assertEquals(CountryChooser.class.getName(), screen(launch(config)));
        // Once that preference is set, first_time true sends the launch to MainActivity instead.
        config.getJSONObject("Config").put("first_time", true);
        assertEquals(MainActivity.class.getName(), screen(launch(config)));
    }

    @Test
    public void missingKeyShowsErrorAndStays() throws Exception {
        JSONObject config = stubConfig();
        config.getJSONObject("Config").remove("num_mod");
        // Nothing was started; the Error toast checked next comes from the loopback config, since
        // launch cleared the first one.
        assertNull(launch(config));
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }
}
