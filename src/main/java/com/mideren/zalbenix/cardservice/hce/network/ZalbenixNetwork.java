/*
 * Sends JSON POST requests to the HCE server and returns the reply as a JSON string. One shared
 * enum instance holds the device identity values that go into the request headers. init must run
 * first to set the context and resolve imei, which may happen on a background thread, and setUicc
 * supplies the UICC header. The postMessage overloads turn maps, JSON objects or arrays into a
 * string body, and all of them reach postMessage(String, String, int). That method calls
 * sendPostMessage for the HTTP exchange, logs the request and the response, and parses the reply
 * again.
 */
package com.mideren.zalbenix.cardservice.hce.network;

import android.content.Context;
import android.text.TextUtils;

import com.mideren.zalbenix.cardservice.hce.CardService;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.util.Kinesis;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.config4.ResultCallback;

import app.util5.AppPrefs;
import app.util5.DateUtil;
import app.util5.DeviceNetworkUtils;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import app.util5.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HCE 서버와 통신하는 네트워크 모듈
 */
public enum ZalbenixNetwork {
    /**
     * The only enum constant, so every caller shares the context, imei, uicc and phone fields
     * below.
     */
    INSTANCE;

    public static final String TAG = ZalbenixNetwork.class.getSimpleName() + "(HCE)";

    /**
     * Static and unbounded: appendLog grows it under its own lock, and nothing in this class
     * clears it.
     */
    public static StringBuilder logBuffer = new StringBuilder();

    private Context context;
    private String imei;
    /**
     * Starts empty, so the mobUsrUiccNo header is sent as an empty string until setUicc is called.
     */
    private String uicc = "";
    private String phone;

    /**
     * Connect and read timeout in milliseconds for the postMessage overloads that take no timeout.
     * It is public and mutable, so changing it affects every later call of that kind.
     */
    public int mTimeOut = 20000;
    public final int HealthCheckTimeOut = 3000;
    /**
     * This only appends when CardService.fileLogEnabled is set. The buffer is static and shared by all callers.
     */
    public final void appendLog(String message) {
        if(CardService.fileLogEnabled) {
            // The timestamp is built outside the lock, so only the append itself is serialized.
            String entry = "[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "]  " + message + "\n";
            synchronized (logBuffer) {
                logBuffer.append(entry);
            }
        }
    }

    /**
     * Pretty-prints the reply with an indent of 4. A reply that is not a JSON object, such as the
     * empty string from a non-200 status, is logged as an empty object instead of failing.
     */
    public final void logServerResponse(String api, String result) {
        JSONObject obj;
        try {
            obj = new JSONObject(result);
        } catch (Exception e) {
            obj = new JSONObject();
        }

        try {
            Logger2.logError("\n[From Server] " + buildUrl(api) + "\n" + obj.toString(4));
            appendLog("[From Server] " + buildUrl(api) + "\n" + obj.toString(4));
        } catch (JSONException e) {
        }
    }

    /**
     * Closes each non-null argument in order. An IOException on one is printed and the loop goes
     * on to the next, so sendPostMessage can pass out and in even when either is still null.
     */
    public final void closeQuietly(Closeable...closeables) {
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a label used only in logs: the same base, port and path as the request URL, plus the
     * app version name in parentheses after the API id.
     */
    public final String buildUrl(String stack) {

        return AppConfig.mobBaseUrlFive + AppConfig.portSeparator + AppConfig.devPort + AppConfig.pathSeparator + stack + "(" + AppConfig.appVersionName + ")";
    }


    public static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {

        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    public static final HostnameVerifier DO_VERIFY = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            String host = AppConfig.enabledFlag
                    ? "https://hce.payment.example"
                    : "https://dev-hce.payment.example";
            String domain = host.substring(8);
            return domain.equals(hostname);
        }
    };

    /**
     * Passing null key and trust managers makes the context use the platform defaults. This is
     * called before every HTTPS request and replaces the process-wide default factory each time,
     * so other HttpsURLConnection users are affected too.
     */
    public static void installDefaultSslSocketFactory() throws ZalbenixException {
        // Install an SSL context that uses the platform's default trust store
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection
                    .setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.ERROR_MESSAGE, ErrorMessages.ERROR_CODE, ErrorMessages.ERROR_DETAIL);
        }
    }

    public final String sendPostMessage(String api, String data, int timeout) throws ZalbenixException, NetworkException {

        // Records the API id before any network work, so failed calls are recorded as well.
        Kinesis.INSTANCE.addStack(api);

        OutputStream out = null;
        BufferedReader in = null;
        try {
            HttpURLConnection httpURLConnection = null;

            // Start time for two elapsed-time log lines: one after the headers are set and one
            // after the reply is read.
            long duration = System.currentTimeMillis();

            // Unlike buildUrl, the real request URL carries no version suffix.
            String url = AppConfig.mobBaseUrlFive + AppConfig.portSeparator + AppConfig.devPort + AppConfig.pathSeparator + api;
            URL urlObject = new URL(url);

            String[] devUrl = api.split("-");

            // Only https URLs get the default socket factory and DO_VERIFY; an http base URL is
            // sent without TLS.
            if(urlObject.getProtocol().toLowerCase().equals("https")) {
                installDefaultSslSocketFactory();
                // The Firebase Performance instrument call wraps the connection, and the cast
                // relies on the wrapper still being an HttpsURLConnection.
                HttpsURLConnection httpsCon = (HttpsURLConnection) FirebasePerfUrlConnection.instrument ( urlObject.openConnection());
                httpURLConnection = httpsCon;
                httpsCon.setHostnameVerifier(DO_VERIFY);

            } else {
                httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument (urlObject.openConnection());
            }
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(timeout);
            httpURLConnection.setReadTimeout(timeout);
            httpURLConnection.setRequestProperty("Content-type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("clientDv", AppConfig.serviceTypeCode);
            httpURLConnection.setRequestProperty("cshbHceVerVl", AppConfig.appVersionName);
            httpURLConnection.setRequestProperty("tagLessApptVer", AppConfig.targetWidth);
            // bzDvCd is the third dash-separated part of the API id, so "inf-hce-01-0205" sends
            // "01". An id with fewer than three parts throws an index error, which surfaces as a
            // ZalbenixException.
            httpURLConnection.setRequestProperty("bzDvCd", devUrl[2]);
            httpURLConnection.setRequestProperty("gramId", api);
            httpURLConnection.setRequestProperty("apptVer", "3");
            httpURLConnection.setRequestProperty("flatformDv", AppConfig.statusCode);


            // The phone number is fetched lazily on the first request after init, which resets it
            // to an empty string. If the lookup returns empty, it is tried again on the next call.
            if ( TextUtils.isEmpty(phone) ) {
                phone = PhoneUtils.getPhoneNumber(context);
            }
            httpURLConnection.setRequestProperty("celno", phone);
            // Uses AppConfig.pendingValue unless StringUtils.isDummyValue flags it; in that case
            // the merchant number stored in AppPrefs is sent instead.
            httpURLConnection.setRequestProperty("mchtNo", StringUtils.isDummyValue(AppConfig.pendingValue) ? AppPrefs.getLocalMchtNo(context) : AppConfig.pendingValue);
            httpURLConnection.setRequestProperty("imei", imei);
            // For these two API ids the carrier code is read from the SIM; every other API sends
            // the stored telecom value.
            if(api.equals("inf-hce-01-0205") || api.equals("inf-hce-01-0201")) {
                httpURLConnection.setRequestProperty("tccMobDvCd", PhoneUtils.getCarrierCodeFromSim(context));
            } else {
                httpURLConnection.setRequestProperty("tccMobDvCd", AppPrefs.getLocalTelecom(context));
            }
            httpURLConnection.setRequestProperty("mobUsrUiccNo", uicc);
            // A new tid is generated for each request.
            httpURLConnection.setRequestProperty("tid", DeviceNetworkUtils.generateOrderId());
            httpURLConnection.setRequestProperty("serverType", AppPrefs.getServerType(context));
            httpURLConnection.setRequestProperty("trrvType", AppPrefs.getTrrvServerType(context));

            Logger2.logError("ZalbenixNetwork.sendPostMessage1 : " + (System.currentTimeMillis() - duration) + "msc" );
            // getOutputStream connects, so every header must be set above this line. Setting a
            // request property after connecting throws IllegalStateException, which would surface
            // as a ZalbenixException.
            out = httpURLConnection.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.flush();
            String response;
            StringBuffer buffer = new StringBuffer();
            // The body is read only on HTTP 200. Any other status returns "", which postMessage
            // cannot parse as JSON and turns into a generic ZalbenixException.
            if (httpURLConnection.getResponseCode() == 200) {

                in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
                String line;
                // readLine drops line terminators, so a multi-line reply is joined into one line,
                // which still parses as JSON.
                while ((line = in.readLine()) != null) {
                    buffer.append(line);
                }
            }
            response = buffer.toString();

            Logger2.logError("ZalbenixNetwork.sendPostMessage2 : " + (System.currentTimeMillis() - duration) + "msc" );

            return response;
        } catch (NetworkException e) {
            Logger2.logException(e);
            throw e;
        } catch (ZalbenixException e) {
            Logger2.logException(e);
            throw e;
        } catch (Exception e) {
            Logger2.logException(e);
            throw new ZalbenixException(ErrorMessages.ERROR_MESSAGE + PhoneUtils.emptyOnError(e), ErrorMessages.ERROR_CODE, ErrorMessages.ERROR_DETAIL + "(" + api + ")");
        } finally {
            // Runs on both success and failure.
            closeQuietly(out, in);
        }
    }

    /**
     * Same as the two-argument init with no callback.
     */
    public void init(Context context) {
        init(context, null);
    }

    /**
     * Resolves imei in order: the PhoneUtils device id if it is not a dummy value (cached in
     * prefs), then the cached prefs value, then a DRM device id fetched on a new thread. The
     * callback gets (0, 0, "success") in every case. In the thread case it runs on that thread
     * after imei is set, and requests sent before then carry the previous imei.
     */
    public void init(Context context, final ResultCallback callback) {
        this.context = context;
        this.phone = "";

        imei = PhoneUtils.getDeviceId(context);

        if(!StringUtils.isDummyValue(imei)) {
            AppPrefs.setLocalImeiOrAdid(this.context, imei);
            if(callback != null) callback.onResult(0, 0, "success");
        } else {
            String imeiOrAdid = AppPrefs.getLocalImeiOrAdid(this.context);
            if(StringUtils.isDummyValue(imeiOrAdid)) {
                // 기기 ID 조회는 별도 스레드에서 수행
                Thread mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        imei = DeviceNetworkUtils.getDrmDeviceId();
                        AppPrefs.setLocalImeiOrAdid(ZalbenixNetwork.this.context, imei);
                        if(callback != null) callback.onResult(0, 0, "success");
                    }
                });
                mThread.start();
            } else {
                imei = imeiOrAdid;
                if(callback != null) callback.onResult(0, 0, "success");
            }
        }
    }

    /**
     * Stored as given and sent as mobUsrUiccNo on every later request.
     */
    public void setUicc(String uicc) {
        this.uicc = uicc;
    }

    public String postMessage(String api, Map<String, String> map) {
        return postMessage(api, map, mTimeOut);
    }


    /**
     * PhoneUtils.mapToJsonString turns the map into the request body.
     */
    public String postMessage(String api, Map<String, String> map, int timeout) {
        return postMessage(api, PhoneUtils.mapToJsonString(map), timeout);
    }

    public String postMessage(String api, JSONObject json) {
        return postMessage(api, json.toString(), mTimeOut);
    }

    public String postMessage(String api, JSONArray json) {
        return postMessage(api, json.toString(), mTimeOut);
    }

    /**
     * The request body is logged only after a successful send. Logging tries JSONObject first,
     * then JSONArray, then the raw text labelled HashTable, so a failed send leaves no "To Server"
     * entry.
     */
    public String postMessage(String api, String data, int timeout) {

        String strRet;
        try {
            strRet = sendPostMessage(api, data, timeout);
            try {
                Logger2.logError("\n[To Server] " + buildUrl(api) + "\n[JSONObject]\n" + new JSONObject(data).toString(4));

                appendLog("[To Server] " + buildUrl(api) + "\n[JSONObject]\n" + new JSONObject(data).toString(4));
            } catch (Exception e2) {
                try {
                    Logger2.logError("\n[To Server] " + buildUrl(api) + "\n[JSONArray]\n" + new JSONArray(data).toString(4));

                    appendLog("[To Server] " + buildUrl(api) + "\n[JSONArray]\n" + new JSONArray(data).toString(4));
                } catch (Exception e3) {
                    Logger2.logError("\n[To Server] " + buildUrl(api) + "\n[HashTable]\n" + data);
                    appendLog("[To Server] " + buildUrl(api) + "\n[HashTable]\n" + data);
                }
            }

            logServerResponse(api, strRet);

            // An empty or non-object reply throws here and becomes a generic ZalbenixException.
            JSONObject jo = new JSONObject(strRet);
            JSONObject obj = jo.optJSONObject("data");
            if (obj != null) {
                jo.put("data", obj);
            }

            // Returns the reply serialized again from the parsed object, so its whitespace can
            // differ from the raw response.
            return jo.toString();
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.ERROR_MESSAGE, ErrorMessages.ERROR_CODE, ErrorMessages.ERROR_DETAIL);
        }
    }
}
