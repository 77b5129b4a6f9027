package com.jaltafen.nightreading;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.util.ReadTimesHelper;
import com.jaltafen.nightreading_pure6.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Runs each test against a fresh server stand-in on the port of the app's base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private StubServer server;

    @Before
    public void startServer() {
        // Uses the port of base_url, so the app's own requests reach this server.
        server = StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    @After
    public void stopServer() {
        // Lets a pending debounced click re-enable clicks, even when the test failed before.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, waiting for network answers; the looper's
     * clock moves on with the real one, so timers fire too. Fails after 10 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Real-time deadline, 10 s from now.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs main-looper tasks due within the next 20 ms; the condition is checked before
            // the deadline, so one met on the last pass still passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                // Gives network threads real time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A form POST to the server stand-in, as a second device would send it; returns the answer's data. */
    public static JsonObject post(String path, String form) {
        try {
            // Goes straight over HTTP rather than through the app, so the server sees a request
            // from another client.
            HttpURLConnection connection = (HttpURLConnection) new URL(ReadingApplication.getInstance().getServerUrl() + "api/" + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // The \A delimiter makes the whole body one token.
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new Gson().fromJson(scanner.next(), JsonObject.class);
            }
        } catch (Exception e) {
            // Any I/O or parse failure fails the calling test.
            throw new AssertionError(e);
        }
    }

    /** Registers the phone on the server and signs it in on this device as the sign-in screen does. */
    public static User signIn(String phone, String password) {
        // Requesting a code first gives the server one for lastSmsCode to return.
        post("my/f_my_sendVerifyCode", "phone=" + phone);
        JsonObject answer = post("my/f_my_register", "phone=" + phone + "&code=" + StubServer.lastSmsCode(phone) + "&password=" + password);
        User user = new Gson().fromJson(answer.get("data"), User.class);
        // Sets both the in-memory and the stored user, so screens and a restart both see the
        // sign-in.
        DataCenter.getInstance().setUser(user);
        ReadTimesHelper.saveUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }
}
