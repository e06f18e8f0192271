package kr.co.solledor.sasapi;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Proxy;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the vendor scraping engine's entry class (kr.co.solledor.sasapi.SASManager), which
 * is not served by any public registry. It keeps the engine's settings and answers every request
 * through the run-completed listeners with a result in the engine's format: the request's Module,
 * Class and Job, and an Output whose ErrorCode says that no scraping engine is present.
 */
public final class SASManager {

    /** Reported for every request: the stand-in has no scripts to run against financial sites. */
    public static final String ERROR_NO_ENGINE = "SAS00001";

    public interface SASRunCompletedListener {
        void onSASRunCompleted(int requestCode, String result);
    }

    private static SASManager instance;
    private static Context context;
    private static boolean debugMode;
    private static boolean cryptoMode;
    private static boolean v8Mode;
    private static int threadMaxCount = 1;
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    private final List<SASRunCompletedListener> listeners = new CopyOnWriteArrayList<>();

    private SASManager() {
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new SASManager();
        }
    }

    public static synchronized SASManager getInstance() {
        initInstance();
        return instance;
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void setCryptoMode(boolean enabled) {
        cryptoMode = enabled;
    }

    public static void setV8Mode(boolean enabled) {
        v8Mode = enabled;
    }

    /** Number of requests asyncRun may work on at once. */
    public static synchronized void setThreadMaxCount(int count) {
        int n = Math.max(1, count);
        if (n != threadMaxCount) {
            threadMaxCount = n;
            executor.shutdown();
            executor = Executors.newFixedThreadPool(n);
        }
    }

    /** No proxy is configured in the stand-in. */
    public static Proxy getProxy() {
        return null;
    }

    /** No extra certificate authority is trusted: the platform's trust store applies. */
    public static KeyStore getTrustedCertificateAuthority() {
        return null;
    }

    public void addSASRunCompletedListener(SASRunCompletedListener listener) {
        listeners.add(listener);
    }

    /** Drops the listeners; requests still running report to nobody. */
    public void release() {
        listeners.clear();
    }

    /** Runs the request on the caller's thread and reports before returning. */
    public void run(int requestCode, String payload) {
        notifyCompleted(requestCode, answer(payload));
    }

    /** Runs the request on the engine's threads. */
    public void asyncRun(final int requestCode, final String payload) {
        final ExecutorService current;
        synchronized (SASManager.class) {
            current = executor;
        }
        current.execute(() -> notifyCompleted(requestCode, answer(payload)));
    }

    private void notifyCompleted(int requestCode, String result) {
        for (SASRunCompletedListener listener : listeners) {
            listener.onSASRunCompleted(requestCode, result);
        }
    }

    private static String answer(String payload) {
        try {
            JSONObject request = new JSONObject(payload);
            JSONObject output = new JSONObject();
            output.put("ErrorCode", ERROR_NO_ENGINE);
            output.put("ErrorMessage", "Scraping engine is not available.");
            JSONObject result = new JSONObject();
            result.put("Module", request.optString("Module"));
            result.put("Class", request.optString("Class"));
            result.put("Job", request.optString("Job"));
            result.put("Output", output);
            return result.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
