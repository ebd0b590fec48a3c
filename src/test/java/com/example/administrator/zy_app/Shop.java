package com.example.administrator.zy_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the shop server's stand-in (stubs/server), started once per test JVM, with the app's
 * setting zy.server pointing at it; screens started by their Intent; waiting for the server's answers.
 */
public final class Shop {
    private Shop() {
    }

    /** Call before the app's classes load: HttpConfig reads zy.server once. */
    public static synchronized String server() {
        String url = System.getProperty("zy.server");
        if (url == null) {
            url = "http://127.0.0.1:" + ShopServer.start(0).port();
            System.setProperty("zy.server", url);
        }
        return url;
    }

    private static Object application;

    /** Each test is a new app process: its statics (UserUtil keeps the first context it is given) start afresh. */
    static void newProcess() {
        if (application == RuntimeEnvironment.getApplication()) return;
        application = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(UserUtil.class, "instance", null);
        ZYApplication.setPaySuccessEvent(null);
    }

    /** An admin request of the server (a step that no screen does); answers its body. */
    public static String admin(String request) throws Exception {
        try (InputStream in = new URL(server() + "/admin/" + request).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** A request of the server's API, for data that no screen of the job makes or for what the server holds. */
    public static JsonObject api(String request) throws Exception {
        try (InputStream in = new URL(server() + "/zymate/web/" + request).openStream()) {
            return new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        }
    }

    public static JsonObject adminJson(String request) throws Exception {
        return new JsonParser().parse(admin(request)).getAsJsonObject();
    }

    /** Registers a user with the server's SMS code (password abc12345, invited by inviter); answers its id. */
    public static int register(String phone, int inviter) throws Exception {
        api("sms/sendCode?type=1&phone=" + phone);
        api("user/register?user_login=" + phone + "&user_pass=abc12345&refCode=" + inviter + "&smsCode=" + smsCode(phone));
        return api("user/login?user_login=" + phone + "&user_pass=abc12345").getAsJsonObject("data").get("userid").getAsInt();
    }

    /** The SMS code the server last sent to the phone (its log shows it to a person). */
    public static String smsCode(String phone) throws Exception {
        return admin("smscode?phone=" + phone).replaceAll(".*\"data\":\"?(\\d+).*", "$1");
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        server();
        newProcess();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        RUNNING.add(controller);
        idle();
        return controller.get();
    }

    private static final List<ActivityController<?>> RUNNING = new ArrayList<>();

    /** As the system does, destroys the screens that finished. */
    private static void destroyFinished() {
        for (Iterator<ActivityController<?>> i = RUNNING.iterator(); i.hasNext(); ) {
            ActivityController<?> controller = i.next();
            if (controller.get().isFinishing()) {
                i.remove();
                controller.pause().stop().destroy();
            }
        }
    }

    /** Logs in through the app's login screen, as a user does; the user then stays stored under USERINFO. */
    public static void login(String phone, String password) {
        Activity login = start(com.example.administrator.zy_app.activitys.login.view.LoginActivity.class);
        type(login, R.id.login_user_phone, phone);
        type(login, R.id.login_user_password, password);
        click(login, R.id.login);
        await(() -> com.example.appframework.util.SharePreferenceUtils.getObject(login, "USERINFO") != null);
        login.finish();
        idle();
    }

    /** Runs the main looper until done holds: the server's answers arrive off the main thread. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            destroyFinished();
        }
    }

    /** Lets pending answers land. */
    public static void idle() {
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end);
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static Class<?> awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0].getComponent() == null ? null : classOf(next[0]);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that from started next, started as the system starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError(intent);
        return start(type, intent);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
