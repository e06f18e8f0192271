package kr.co.solledor.sasapi;

import android.content.Context;

import bankstandin.BankStandIn;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Proxy;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the vendor scraping engine's entry class (kr.co.solledor.sasapi.SASManager), which
 * is not served by any public registry. It keeps the engine's settings and answers each request
 * through the run-completed listeners with a result in the engine's format: the request's Module,
 * Class and Job, and an Output with its ErrorCode ("00000000" when done). The sites it works on are
 * the banks of bankstandin.BankStandIn, by module: "로그인" with an ID and password opens the
 * module's session for that member, "로그아웃" closes it, and "수시잔액조회" reads the balance of
 * one of the logged-in member's accounts (Input 계좌번호). On a securities firm's site,
 * "계좌상세조회" (the account password check) and "출금가능금액조회" (the withdrawable amount) take
 * the account number and its password (Input 계좌비밀번호), which must be the account's own. A
 * module no site holds, or another job, is answered ERROR_NO_ENGINE.
 */
public final class SASManager {

    /** Reported for a site or job the stand-in has no script for. */
    public static final String ERROR_NO_ENGINE = "SAS00001";
    public static final String ERROR_LOGIN_FAILED = "SAS00002";
    public static final String ERROR_NOT_LOGGED_IN = "SAS00003";
    public static final String ERROR_NO_ACCOUNT = "SAS00004";
    public static final String ERROR_ACCOUNT_PASSWORD = "SAS00005";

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

    /** The member logged in on each module's site. */
    private static final Map<String, BankStandIn.Member> sessions = new ConcurrentHashMap<>();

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
            String module = request.optString("Module").replaceFirst("^naverSS/", "");
            JSONObject input = request.optJSONObject("Input");
            if (input == null) {
                input = new JSONObject();
            }
            JSONObject output = new JSONObject();
            BankStandIn.Bank bank = BankStandIn.INSTANCE.getBanks().get(module);
            String job = request.optString("Job");
            boolean stockJob = job.equals("계좌상세조회") || job.equals("출금가능금액조회");
            if (bank == null || !(job.equals("로그인") || job.equals("로그아웃") || job.equals("수시잔액조회") || stockJob)) {
                fail(output, ERROR_NO_ENGINE, "Scraping engine has no script for " + module + " " + job + ".");
            } else if (job.equals("로그인")) {
                BankStandIn.Member member = bank.getMembers().get(input.optString("사용자아이디"));
                if ("ID".equals(input.optString("로그인방식")) && member != null
                        && member.getPassword().equals(input.optString("사용자비밀번호"))) {
                    sessions.put(module, member);
                    output.put("ErrorCode", "00000000");
                } else {
                    fail(output, ERROR_LOGIN_FAILED, "The ID or password is wrong.");
                }
            } else if (job.equals("로그아웃")) {
                sessions.remove(module);
                output.put("ErrorCode", "00000000");
            } else {
                BankStandIn.Member member = sessions.get(module);
                BankStandIn.Account account = null;
                if (member != null) {
                    synchronized (member) {
                        for (BankStandIn.Account a : member.getAccounts()) {
                            if (a.getNumber().equals(input.optString("계좌번호"))) {
                                account = a;
                            }
                        }
                    }
                }
                if (member == null) {
                    fail(output, ERROR_NOT_LOGGED_IN, "Not logged in.");
                } else if (account == null) {
                    fail(output, ERROR_NO_ACCOUNT, "No such account.");
                } else if (stockJob && !account.getPassword().equals(input.optString("계좌비밀번호"))) {
                    fail(output, ERROR_ACCOUNT_PASSWORD, "The account password is wrong.");
                } else if (stockJob) {
                    JSONObject result = new JSONObject();
                    result.put("계좌번호", account.getNumber());
                    result.put("출금가능금액", String.valueOf(account.getBalance()));
                    output.put("ErrorCode", "00000000");
                    output.put("Result", result);
                } else {
                    JSONObject result = new JSONObject();
                    result.put("예금명", account.getName());
                    result.put("계좌번호", account.getNumber());
                    result.put("통화코드", "KRW");
                    result.put("잔액", String.valueOf(account.getBalance()));
                    result.put("출금가능금액", String.valueOf(account.getBalance()));
                    output.put("ErrorCode", "00000000");
                    output.put("Result", result);
                }
            }
            JSONObject result = new JSONObject();
            result.put("Module", request.optString("Module"));
            result.put("Class", request.optString("Class"));
            result.put("Job", job);
            result.put("Output", output);
            return result.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private static void fail(JSONObject output, String code, String message) throws JSONException {
        output.put("ErrorCode", code);
        output.put("ErrorMessage", message);
    }
}
