/*
 * Process-wide static holder for the app context, preference managers, account manager and task
 * executor used by login code. init stores the context, fills each of these fields that is still
 * empty, and clears session cookies once per process, guarded by cookieCleared. The lazy getters
 * build the same objects from the stored context, so before init they are built from a null
 * context. getContext returns null before init, and getExecutor returns null until init or
 * setExecutor runs. init always reassigns executor to AsyncTask.THREAD_POOL_EXECUTOR, so a custom
 * executor only takes effect if it is set after init.
 */
package app.dorvotec.glue;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.AsyncTask;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.preference.LoginPreferenceManager;

import java.util.concurrent.Executor;

import listener.ActivityStartedListener;
import listener.LoginSuccessListener;
import com.navercorp.nid.NidAppContext;

public class LoginGlobals {
    public static Context context;
    public static LoginPreferenceManager loginPreferenceManager;
    public static AccountManager accountManager;
    public static Executor executor;
    public static LoginSuccessListener handler;
    public static ActivityStartedListener listener;
    public static com.navercorp.nid.preference.NidPreferenceManager preferenceManager;
    /**
     * Static, so once set it stays true for the rest of the process and later init calls leave
     * cookies alone.
     */
    public static boolean cookieCleared;
    
    public LoginGlobals() {
    }

    public static AccountManager getAccountManager() {
        if (LoginGlobals.accountManager == null) {
            LoginGlobals.accountManager = AccountManager.get(context);
        }
        return LoginGlobals.accountManager;
    }

    public static Context getContext() {
        return context;
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static LoginPreferenceManager getLoginPreferenceManager() {
        if (loginPreferenceManager == null) {
            loginPreferenceManager = new LoginPreferenceManager(context);
        }
        return loginPreferenceManager;
    }

    public static com.navercorp.nid.preference.NidPreferenceManager getPreferenceManager() {
        if (preferenceManager == null) {
            preferenceManager = new com.navercorp.nid.preference.NidPreferenceManager(context);
        }
        return preferenceManager;
    }

    public static void init(Context ctx) {
        context = ctx;

        NidAppContext.init(ctx);
        if (!cookieCleared) {
            NidCookieManager.getInstance().removeSessionCookie();
            cookieCleared = true;
        }

        // The log line appears only when init creates the manager itself; if
        // getLoginPreferenceManager built it earlier, nothing is logged.
        if (loginPreferenceManager == null) {
            NidLog.i("NLoginGlobalStatus", "----- galobalStatus initialized ----- (pid:" + android.os.Process.myPid() + ")");
            loginPreferenceManager = new LoginPreferenceManager(ctx);
        }
        if (preferenceManager == null) {
            preferenceManager = new com.navercorp.nid.preference.NidPreferenceManager(ctx);
        }

        if (accountManager == null) {
            LoginGlobals.accountManager = AccountManager.get(ctx);
        }

        try {
            executor = AsyncTask.THREAD_POOL_EXECUTOR;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Any later init call overwrites this with the thread-pool executor.
     */
    public static void setExecutor(Executor taskExecutor) {
        executor = taskExecutor;
    }
}
