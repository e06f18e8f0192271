/*
 * Sends app requests to a backend as HTTP(S) POSTs and returns each response body as a JSON object
 * string, with one enum instance holding shared state. Map and String bodies go through sendPost,
 * which always sends JSON with a caller-given timeout. Hashtable, JSONObject and JSONArray bodies
 * go through sendPostRaw, which picks JSON or form encoding from the gramId segments. Both senders
 * build the same URL and identity headers, cache the phone number in celno, and return an empty
 * string on any non-200 status. The postMessage overloads log the exchange, re-parse the body as a
 * JSONObject and map failures to ZalbenixException or NetworkException, while every send reads the
 * Context stored by init.
 */
package com.mideren.zalbenix.cardservice.hce.network;

import android.content.Context;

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
import java.util.Hashtable;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import app.config4.AppConfig;
import app.config4.ErrorMessages;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util5.AppPrefs;
import app.util5.DateUtil;
import app.util5.DeviceNetworkUtils;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import app.util5.StringUtils;

/**
 * As the single enum constant, INSTANCE is shared by every caller, so context, celno,
 * headerApptVer and mTimeOut are process-wide and no lock guards them.
 */
public enum  ZalbenixNfcNetwork {
    INSTANCE;

    private Context context;
    /**
     * Starts null and is reset to "" by init. The first send after that fills it from
     * PhoneUtils.getPhoneNumber and keeps it, and an empty result is looked up again on the next
     * send.
     */
    private String celno;

    /**
     * Static, so it is shared across the process; appendLog is the only writer here, it locks on
     * the builder itself, and nothing in this enum clears it.
     */
    public static StringBuilder logBuffer = new StringBuilder();

    /**
     * Sent as the apptVer header on every request; stays "2" until setHeaderApptVer changes it.
     */
    private String headerApptVer = "2";

    /**
     * In milliseconds: 20*1000 is 20000 ms (20 s). Only the Map overload without a timeout uses
     * it, and sendPost applies it separately to connect and to read.
     */
    public int mTimeOut = 20*1000;
    public int getTimeOut() { return mTimeOut; }
    private int attempt = 0;


    public static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    public static final HostnameVerifier DO_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession sslSession) {

            String serverUrl = AppConfig.enabledFlag ? "https://mob.payservice.example" : "https://dev-mob.payservice.example";

            // strip the "https://" prefix, compare the host part, then match the certificate to it
            if (serverUrl.substring(8).equals(hostname)) return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);

            // Any other host name, including the one for the unselected URL, is rejected before
            // any certificate check.
            return false;
        }
    };

    /**
     * https 요청에 사용할 기본 SSL 소켓 팩토리를 설정한다. (서버 인증서는 시스템 기본 검증을 따른다)
     *
     * @throws ZalbenixException
     */
    public static void initSslContext() throws ZalbenixException {
        try {

            // Runs before every https request in both senders, replacing the process-wide default
            // socket factory each time, so it affects every HttpsURLConnection opened afterwards.
            SSLContext sc = SSLContext.getInstance("TLS");
            // null trust managers select the platform's default certificate validation
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

        } catch (Exception t) {

            // Any setup failure, such as a missing TLS provider, becomes a ZalbenixException with
            // the default error codes.
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage, ErrorMessages.hceCode03_0401, ErrorMessages.hceCode03_0402);
        }

    }


    public void setTimeOut(int timeOut) {
        mTimeOut = timeOut;
    }

    public void init(final Context context) {

        this.context = context;
        celno = "";
    }

    public void setHeaderApptVer(String apptVer) {
        this.headerApptVer = apptVer;
    }

    public String postMessage(String gramId, Map<String, String> reqParam) {

        // Delegates with the shared mTimeOut, so setTimeOut changes the wait for later calls made
        // without an explicit timeout.
        return postMessage(gramId, reqParam, mTimeOut);
    }

    public String postMessage(String gramId, Map<String, String> reqParam, int timeOut) {
        // The map becomes a JSON string and goes through sendPost, so it is always sent as
        // application/json. A Hashtable argument with static type Hashtable resolves to the more
        // specific Hashtable overload and takes the sendPostRaw path instead.
        String jsonString = PhoneUtils.mapToJsonString(reqParam);
        return postMessage(gramId, jsonString, timeOut);

    }

    /**
     * SneakyThrows lets the checked exceptions below escape without a throws clause, so callers
     * must still expect ZalbenixException and NetworkException.
     */
    @SneakyThrows
    public String postMessage(String gramId, Hashtable<String, String> reqParam) {

        attempt = 0;

        try {

            // The table is sent as a query string by sendPostRaw, so its content type follows the
            // gramId rules there. The request is logged only after the send returns, so a failed
            // call leaves no request log.
            String resJsonObjStr = sendPostRaw(gramId, DeviceNetworkUtils.buildQueryString(reqParam));

            logRequest(gramId, new JSONObject(reqParam));
            logResponse(gramId, resJsonObjStr);

            // data object type 비정상 보정
            JSONObject res = new JSONObject(resJsonObjStr);
            // Re-parsing makes an empty body from a non-200 reply, or a body that is a JSON array,
            // throw JSONException, which ends as a ZalbenixException below. When "data" is an
            // object it is put back under the same key, other values stay as they are, and the
            // result is re-serialized compactly.
            JSONObject data = res.optJSONObject("data");
            if (data != null) res.put("data", data);
            resJsonObjStr = res.toString();

            return resJsonObjStr;

        } catch (NetworkException nt) {
            // Rethrowing the two known types first keeps their codes, so only other failures such
            // as JSONException are replaced by the default ZalbenixException.
            throw nt;
        } catch (ZalbenixException be) {
            throw be;
        } catch (Exception et) {
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage, ErrorMessages.hceCode03_0401, ErrorMessages.hceCode03_0402);
        }
    }

    @SneakyThrows
    public String postMessage(String gramId, String jsonObjStr, int timeOut) {
        String resJsonObjStr = "";

        try {

            // The request log below is written only after a successful send.
            resJsonObjStr = sendPost(gramId, jsonObjStr, timeOut);

            String method = "[To Server] ";
            // Pretty-prints the request as a JSON object, falls back to a JSON array, and finally
            // logs the raw text, so logging never stops the call.
            try {
                Logger2.logError("\n" + method + buildUrl(gramId) + "\n[JSONObject]\n" + new JSONObject(jsonObjStr).toString(4));
                appendLog(method + buildUrl(gramId) + "\n[JSONObject]\n" + new JSONObject(jsonObjStr).toString(4));
            } catch (Exception e) {
                try {
                    Logger2.logError("\n" + method + buildUrl(gramId) + "\n[JSONArray]\n" + new JSONArray(jsonObjStr).toString(4));
                    appendLog(method + buildUrl(gramId) + "\n[JSONArray]\n" + new JSONArray(jsonObjStr).toString(4));
                } catch (Exception e1) {
                    Logger2.logError("\n" + method + buildUrl(gramId) + "\n[HashTable]\n" + jsonObjStr);
                    appendLog(method + buildUrl(gramId) + "\n[HashTable]\n" + jsonObjStr);
                }
            }
            // An unparseable body is logged as an empty object; the re-parse that follows is what
            // raises the error.
            logResponse(gramId, resJsonObjStr);

            // data object type 비정상 보정
            JSONObject res = new JSONObject(resJsonObjStr);
            JSONObject data = res.optJSONObject("data");
            if (data != null) res.put("data", data);
            resJsonObjStr = res.toString();

            return resJsonObjStr;

        } catch (NetworkException nt) {
            // Stack traces are printed here and rethrown, so a sendPost failure that was already
            // logged is reported again.
            nt.printStackTrace();
            throw nt;
        } catch (ZalbenixException be) {
            be.printStackTrace();
            throw be;
        } catch (Exception et) {
            et.printStackTrace();
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage, ErrorMessages.hceCode03_0401, ErrorMessages.hceCode03_0402);
        }

    }

    @SneakyThrows
    public String postMessage(String gramId, JSONObject json) {

        attempt = 0;

        try {

            // The object is sent as its compact toString form through sendPostRaw, and is logged
            // pretty-printed only after the reply arrives.
            String resJsonObjStr = sendPostRaw(gramId, json.toString());

            logRequest(gramId, json);
            logResponse(gramId, resJsonObjStr);

            // data object type 비정상 보정
            JSONObject res = new JSONObject(resJsonObjStr);
            JSONObject data = res.optJSONObject("data");
            if (data != null) res.put("data", data);
            resJsonObjStr = res.toString();

            return resJsonObjStr;

        } catch (NetworkException nt) {
            Logger2.logError("postMessage NetworkException[" + nt.getMessage() + "]===================");

            nt.printStackTrace();
            throw nt;
        }catch (ZalbenixException be) {
            throw be;
        } catch (Exception et) {

            Logger2.logError("postMessage Exception["+et.getMessage()+"]===================");

            et.printStackTrace();
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage, ErrorMessages.hceCode03_0401, ErrorMessages.hceCode03_0402);
        }
    }

    @SneakyThrows
    public String postMessage(String gramId, JSONArray json) {

        attempt = 0;

        try {

            // Only the response is logged on this path; the array request itself is not written to
            // the log.
            String resJsonObjStr = sendPostRaw(gramId, json.toString());

            logResponse(gramId, resJsonObjStr);

            // data object type 비정상 보정
            JSONObject res = new JSONObject(resJsonObjStr);
            JSONObject data = res.optJSONObject("data");
            if (data != null) res.put("data", data);
            resJsonObjStr = res.toString();

            return resJsonObjStr;

        } catch (NetworkException nt) {
            Logger2.logError("postMessage NetworkException[" + nt.getMessage() + "]===================");

            nt.printStackTrace();
            throw nt;
        }catch (ZalbenixException be) {
            throw be;
        } catch (Exception et) {

            Logger2.logError("postMessage Exception["+et.getMessage()+"]===================");

            et.printStackTrace();
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage, ErrorMessages.hceCode03_0401, ErrorMessages.hceCode03_0402);
        }
    }

    public final String sendPost(String gramId, String param, int timeOut) throws ZalbenixException, NetworkException {
        // Called with the gramId before any connection is opened, so it runs even when the request
        // later fails.
        Kinesis.INSTANCE.addStack(gramId);

        OutputStream outs = null;
        BufferedReader in = null;
        long aa=0;
        try {
            aa = System.currentTimeMillis();

            // Same concatenation as buildUrl, so the logged URL matches the requested one only
            // while all three copies stay identical.
            String url = AppConfig.mobBaseUrlSix + AppConfig.portSeparator + AppConfig.lastErrorMessage + AppConfig.pathSeparator + gramId;


            URL httpUrl = new URL(url);
            HttpURLConnection conn;
            // gramIdSplit[2] is read for the bzDvCd header. An id with fewer than three segments
            // raises an index error, which is reported as a ZalbenixException carrying the gramId.
            String[] gramIdSplit = gramId.split("-");

            if (httpUrl.getProtocol().toLowerCase().equals("https")) {
                initSslContext();
                // instrument wraps the connection for Firebase Performance Monitoring. If the cast
                // to HttpsURLConnection fails, the ClassCastException ends in the generic catch as
                // a ZalbenixException.
                HttpsURLConnection httpsConn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(httpUrl.openConnection());
                httpsConn.setHostnameVerifier(DO_VERIFY);
                conn = httpsConn;
            } else {
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(httpUrl.openConnection());
            }

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Connect and read each get the full timeout, so a slow server can hold the call for
            // about twice the value, for example up to 40 s with the default.
            conn.setConnectTimeout(timeOut);
            conn.setReadTimeout(timeOut);
            conn.setRequestProperty("Content-type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("clientDv", AppConfig.serviceTypeCode);
            conn.setRequestProperty("cshbVerVl", AppConfig.appVersionName);
            conn.setRequestProperty("bzDvCd", gramIdSplit[2]);
            conn.setRequestProperty("gramId", gramId);
            conn.setRequestProperty("apptVer", headerApptVer);
            conn.setRequestProperty("flatformDv", AppConfig.statusCode);
            // Headers are read from shared state on each call; the phone number is looked up only
            // while celno is empty.
            if(StringUtils.isEmpty(celno))
                celno = PhoneUtils.getPhoneNumber(context);
            conn.setRequestProperty("celno", celno);

            conn.setRequestProperty("tccMobDvCd", "01");// 모바일 WEB/APP 구분
            conn.setRequestProperty("mobUsrUiccNo", AppPrefs.getDecodedUiccId(context));// 모바일 사용자UICC번호
            conn.setRequestProperty("mobMvTccCd", "01"); // 모바일 서비스 TCC사업자코드
            // A non-empty AppConfig.pendingValue takes priority; otherwise the locally stored
            // merchant number is sent.
            conn.setRequestProperty("mchtNo", (StringUtils.isEmpty(AppConfig.pendingValue))? AppPrefs.getLocalMchtNo(context):AppConfig.pendingValue); // 가맹점번호

            // aa is taken at the start of the try, so this logs setup time and the second log the
            // total time, both in milliseconds.
            Logger2.logError("ZalbenixNetwork.sendPostMessage1 : " + (System.currentTimeMillis() - aa) + "msc");

            // Opening the output stream connects, so every header must be set before this line;
            // setting one afterwards throws IllegalStateException.
            outs = conn.getOutputStream();
            outs.write(param.getBytes("UTF-8"));
            outs.flush();

            // Any status other than 200 skips reading, and the body stays empty.
            int responseCd = conn.getResponseCode();
            StringBuffer sb = new StringBuffer();
            // Non-200 responses yield an empty string. The postMessage callers then fail to parse
            // it and surface a ZalbenixException.
            if (responseCd == HttpURLConnection.HTTP_OK) {
                in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                String line = "";
                // readLine drops line breaks, so a multi-line body is joined into one string; JSON
                // parsing is unaffected.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
            }
            String resJsonObjStr = sb.toString();

            Logger2.logError("ZalbenixNetwork.sendPostMessage2 : " + (System.currentTimeMillis() - aa) + "msc");
            return resJsonObjStr;

        } catch (NetworkException nt) {
            Logger2.logException(nt);

            throw nt;
        } catch (ZalbenixException be) {
            Logger2.logException(be);

            throw be;
        } catch (Exception e) {


            Logger2.logException(e);
            // Unlike sendPostRaw, a generic failure here, such as a timeout or a short gramId,
            // becomes a ZalbenixException whose second code carries the gramId.
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage+ PhoneUtils.emptyOnError(e), ErrorMessages.hceCode03_0401, ErrorMessages.hceCode03_0402+"("+gramId+")");
        } finally  {

            // Safe with nulls: in stays null when the status was not 200, and both stay null if
            // setup failed.
            closeQuietly(outs, in);

        }
    }

    /**
     * No connect or read timeout is set here, so the connection's own defaults apply and mTimeOut
     * has no effect on this path.
     */
    public final String sendPostRaw(String gramId, String param) throws ZalbenixException, NetworkException {
        Kinesis.INSTANCE.addStack(gramId);

        OutputStream outs = null;
        BufferedReader in = null;
        try {

            String url = AppConfig.mobBaseUrlSix + AppConfig.portSeparator + AppConfig.lastErrorMessage + AppConfig.pathSeparator + gramId;
            URL httpUrl = new URL(url);
            HttpURLConnection conn;

            String[] gramIdSplit = gramId.split("-");

            if (httpUrl.getProtocol().toLowerCase().equals("https")) {
                initSslContext();
                HttpsURLConnection httpsConn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(httpUrl.openConnection());
                httpsConn.setHostnameVerifier(DO_VERIFY);
                conn = httpsConn;
            } else {
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(httpUrl.openConnection());
            }

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // Needs at least three "-" segments, and four when the third is 99, 01, 03 or 02. For
            // example, "x-y-02-0801" splits to ["x","y","02","0801"] and gets JSON headers, while
            // "x-y-02-0100" and any unlisted third segment get form encoding. Too few segments
            // raise an index error, reported as NetworkException.
            if (gramIdSplit[2].equals("99")) {
                if (gramIdSplit[3].equals("0139")
                        || gramIdSplit[3].equals("0130")
                        || gramIdSplit[3].equals("0801")
                        || gramIdSplit[3].equals("0210")
                        || gramIdSplit[3].equals("0803")
                        || gramIdSplit[3].equals("0806")) {
                    conn.setRequestProperty("Content-type", "application/json");
                    conn.setRequestProperty("Accept", "application/json");
                } else {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
            } else if (gramIdSplit[2].equals("01")) {
                if (gramIdSplit[3].equals("0604")) {
                    conn.setRequestProperty("Content-type", "application/json");
                    conn.setRequestProperty("Accept", "application/json");
                } else if (gramIdSplit[3].equals("0412")) {
                    conn.setRequestProperty("Content-type", "application/json");
                    conn.setRequestProperty("Accept", "application/json");
                } else {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
            } else if (gramIdSplit[2].equals("03")) {
                if (gramIdSplit[3].equals("0205")) {
                    conn.setRequestProperty("Content-type", "application/json");
                    conn.setRequestProperty("Accept", "application/json");
                }else{
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
            } else if (gramIdSplit[2].equals("02")) { // 예외처리 - 02 전문 중 0801전문 제외 폼데이터 전송.
                if (gramIdSplit[3].equals("0801")) {
                    conn.setRequestProperty("Content-type", "application/json");
                    conn.setRequestProperty("Accept", "application/json");
                }else {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
            } else {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            }

            // From here the header set matches sendPost except for the content type chosen above.
            conn.setRequestProperty("clientDv", AppConfig.serviceTypeCode);
            conn.setRequestProperty("cshbVerVl", AppConfig.appVersionName);
            conn.setRequestProperty("bzDvCd", gramIdSplit[2]);
            conn.setRequestProperty("gramId", gramId);
            conn.setRequestProperty("apptVer", headerApptVer);
            conn.setRequestProperty("flatformDv", AppConfig.statusCode);
            if(StringUtils.isEmpty(celno))
                celno = PhoneUtils.getPhoneNumber(context);
            conn.setRequestProperty("celno", celno);

            conn.setRequestProperty("tccMobDvCd", "01");// 모바일 WEB/APP 구분
            conn.setRequestProperty("mobUsrUiccNo", AppPrefs.getDecodedUiccId(context));// 모바일 사용자UICC번호
            conn.setRequestProperty("mobMvTccCd", "01"); // 모바일 서비스 TCC사업자코드
            conn.setRequestProperty("mchtNo", (StringUtils.isEmpty(AppConfig.pendingValue))? AppPrefs.getLocalMchtNo(context):AppConfig.pendingValue); // 가맹점번호

            outs = conn.getOutputStream();
            outs.write(param.getBytes("UTF-8"));
            outs.flush();

            // As in sendPost, a non-200 status returns an empty string, which the postMessage
            // callers fail to parse.
            int responseCd = conn.getResponseCode();
            StringBuffer sb = new StringBuffer();
            if (responseCd == HttpURLConnection.HTTP_OK) {
                in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                String line = "";
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
            }
            return sb.toString();

        } catch (NetworkException nt) {
            throw nt;
        } catch (ZalbenixException be) {
            throw be;
        } catch (Exception et) {
            // Generic failures here, including bad URLs, I/O errors and short gramIds, become a
            // NetworkException, whereas sendPost turns the same failures into a ZalbenixException.
            et.printStackTrace();
            throw new NetworkException(ErrorMessages.hceCode04_0260, ErrorMessages.hceCode04_0270);
        } finally  {
            // Close errors are swallowed so they never replace the result or the exception already
            // on its way out.
            if (outs != null) {
                try {
                    outs.close();
                } catch (IOException e) {
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 예외를 발생시키지 않고 closeable 을 close한다.
     */
    public final void closeQuietly(Closeable... closeables) {
        // Each closeable is tried in turn; a failing close only prints its trace and does not stop
        // the rest from closing.
        for(Closeable closeable : closeables)
        {
            if(closeable != null)
            {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the request URL only for log lines; sendPost and sendPostRaw concatenate the same
     * parts themselves.
     */
    public final String buildUrl(String gramId) {

        String url = AppConfig.mobBaseUrlSix + AppConfig.portSeparator + AppConfig.lastErrorMessage + AppConfig.pathSeparator + gramId;

        return url;
    }

    /**
     * Despite its name, url receives the gramId, which buildUrl turns into the full address. A
     * null request logs nothing.
     */
    public final void logRequest(String url, JSONObject req) {
        String method = "[To Server] ";

        if (req != null) {
            try {
                Logger2.logError("\n" + method + buildUrl(url) + "(" + AppConfig.appVersionName + ")" + "\n" + req.toString(4));
            } catch (JSONException e) {
            }
        }
    }

    /**
     * A response that does not parse, such as the empty body of a non-200 reply, is logged as "{}"
     * rather than as its text.
     */
    public final void logResponse(String url, String resp) {
        String method = "[From Server] ";

        JSONObject json = null;
        try {
            json = new JSONObject(resp);
        } catch (Exception e) {
            json = new JSONObject();
        }

        try {
            Logger2.logError("\n" + method+buildUrl(url) + "\n" + json.toString(4));
            appendLog(method+buildUrl(url) + "\n" + json.toString(4));
        } catch (JSONException e) {
        }
    }

    public final void appendLog(String msg) {
        // Nothing is buffered unless CardService.fileLogEnabled is true.
        if (CardService.fileLogEnabled) {
            // The timestamp is taken outside the lock, so entries added concurrently may not
            // appear in time order.
            String date = DateUtil.formatNow("yyyy-MM-dd HH:mm:ss");
            synchronized (logBuffer) {
                logBuffer.append("[" + date + "] " + " " + msg + "\n");
            }
        }
    }

}
