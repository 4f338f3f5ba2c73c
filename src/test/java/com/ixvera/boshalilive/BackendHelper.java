package com.ixvera.boshalilive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.http.BaseOkHttpClient;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The tests' one helper: starts the backend stand-in once per JVM (outside Robolectric's sandbox,
 * so every sandbox talks to the same server), points NetUrlUtils at it, signs in, and waits until
 * the app's requests and the main looper rest.
 */
public final class BackendHelper {
    private static final Object SERVER;

    static {
        try {
            Class<?> backend = ClassLoader.getSystemClassLoader().loadClass("backend.Backend");
            String base = (String) backend.getMethod("startOnce", int.class).invoke(null, 0);
            System.setProperty("boshalilive.baseurl", base);
            SERVER = backend.getMethod("get").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendHelper() {
    }

    /**
     * The server's state back to seed.json. Also re-enables ButterKnife's clicks: a test that ends
     * right after a click leaves its static debounce flag off, as the looper is reset before the
     * posted re-enable runs.
     */
    public static void reset() {
        invoke("reset");
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String baseUrl() {
        return System.getProperty("boshalilive.baseurl");
    }

    /** Signs in through the server and keeps uid and token as LoginActivity does. */
    public static void signIn(String mobile) {
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("password", "123456");
        JsonObject user = post(NetUrlUtils.USER_NAME_LOGIN, login, null).getAsJsonObject("data");
        KaWaZhiBoApplication.mPreferenceProvider.setUId(user.get("uid").getAsString());
        KaWaZhiBoApplication.mPreferenceProvider.setToken(user.get("token").getAsString());
        KaWaZhiBoApplication.mPreferenceProvider.setUserName(user.get("nickname").getAsString());
        KaWaZhiBoApplication.mPreferenceProvider.setPhoto(user.get("avatar").getAsString());
    }

    /** One request as the signed-in user; returns the whole answer {code, msg, data}. */
    public static JsonObject post(String netUrl, JsonObject params) {
        return post(netUrl, params, KaWaZhiBoApplication.mPreferenceProvider.getToken());
    }

    private static JsonObject post(String netUrl, JsonObject params, String token) {
        String url = baseUrl() + netUrl.substring(netUrl.indexOf("api/v1/"));
        Request.Builder request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), params.toString()));
        if (token != null && !token.isEmpty()) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the server holds of one kind of record (seed.json's names). */
    public static JsonArray state(String kind) {
        return new JsonParser().parse((String) invoke("dump", kind)).getAsJsonArray();
    }

    /** Sets one field of the record of a kind with the given id (a change no screen of the app makes). */
    public static void set(String kind, String id, String field, String value) {
        Object record = invoke("find", kind, "id", id);
        try {
            record.getClass().getMethod("addProperty", String.class, String.class).invoke(record, field, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until no request of the app is running and nothing is posted. */
    public static void await() {
        Dispatcher dispatcher = BaseOkHttpClient.getOkHttpClient().dispatcher();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000; i++) {
            main.idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0 && main.isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("requests still running");
    }

    /** Runs the main looper until the condition holds (socket traffic, which await() doesn't see); 10 s at most. */
    public static void awaitUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            await();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** The text of the latest toast, also when its view is a custom one. */
    public static String latestToast() {
        String text = ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        if (text == null && toast != null && toast.getView() != null) {
            text = firstText(toast.getView());
        }
        return text;
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static Object invoke(String method, Object... args) {
        try {
            for (java.lang.reflect.Method m : SERVER.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    return m.invoke(SERVER, args);
                }
            }
            throw new NoSuchMethodException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
