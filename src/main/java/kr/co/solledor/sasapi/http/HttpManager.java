/*
 * Sends GET and POST requests over HttpURLConnection with its own cookie jar, a Referer header and
 * manual redirect handling, and keeps the last response body, headers and status for the getters.
 * Each public get/post variant casts its varargs to strings and calls executeRequest, where
 * posttype picks how the data string becomes request bytes. executeRequest adds stored cookies
 * through getCookieString, writes the body, reads and optionally gunzips the response, then
 * saveCookies copies Set-Cookie headers back into the CookieManager before redirects or SSL errors
 * lead to recursive calls. Fields such as result, resultBytes, refererUrl, currentHost and
 * retryCount carry over from call to call, so one instance holds one session, while the static
 * readTimeoutMs is shared by every instance.
 */
package kr.co.solledor.sasapi.http;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;

import kr.co.solledor.sasapi.SASManager;
import kr.co.solledor.sasapi.cert.SASASN1SP;
import kr.co.solledor.sasapi.common.Logger;
import kr.co.solledor.sasapi.crypt.XPlatform;
import kr.co.solledor.sasapi.util.Base64;
import kr.co.solledor.sasapi.util.Convertor;
import kr.co.solledor.sasapi.util.GZip;
import kr.co.solledor.sasapi.util.StringUtil;
import kr.co.solledor.sasapi.util.byteCompress;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class HttpManager {
    /**
     * Static, so setReadTimeout on any instance changes it for every instance; it is read when
     * each connection is configured.
     */
    private static int readTimeoutMs = 30000;
    /**
     * Used only for posttype 3, to turn the data string into hex before it is decoded to the body
     * bytes.
     */
    private XPlatform xPlatform = new XPlatform();
    /**
     * Set after each response to the request URL without its query string, and sent as the Referer
     * header on the next request.
     */
    private String refererUrl;
    /**
     * Host of the last response URL, written by saveCookies and used by getCookie to pick which
     * stored cookies to return.
     */
    private String currentHost;
    /**
     * Trimmed, decoded body of the last response; set to an empty string when neither the input
     * stream nor the error stream gave data.
     */
    public String result;
    /**
     * Supplies the body bytes for posttype 4, so it must be set before
     * postRequestStreamWithUserAgent is called.
     */
    private SasHttpReqStream sasHttpReqStream = null;
    private CookieManager cookieManager = null;
    /**
     * While true, executeRequest returns false at once without opening a connection.
     */
    private boolean disconnected = false;
    /**
     * Last opened connection, kept so setDisconnected can abort it from another call.
     */
    private HttpURLConnection connection = null;
    private long totalElapsedMs = 0L;
    /**
     * Counts SSL failures in one retry chain; a retry happens only while it is at most 2, and it
     * is reset on success, on redirect and when retries give up.
     */
    private int retryCount = 0;
    /**
     * Raw response bytes after any gunzip, so GetResult can decode them again with another charset
     * and getB64Result can encode them.
     */
    private byte[] resultBytes = null;
    /**
     * All headers of the last response as one JSON object string; prevResponseHeaders keeps the
     * value it replaced.
     */
    private String responseHeaders = "";
    private String prevResponseHeaders = "";
    /**
     * Stays 0 until a response code has been read.
     */
    private int statusCode = 0;

    public HttpManager() {
        // A null store makes CookieManager create its default in-memory store. The policy applies
        // to CookieManager.put, while saveCookies adds to the store directly.
        this.cookieManager = new CookieManager((CookieStore)null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Tries the six patterns in order and returns the first successful parse as whole seconds from
     * now, truncated toward zero and negative for a past date. An expiry 3600 seconds ahead gives
     * 3600; when no pattern matches, the result is 0.
     */
    private static long expiryToDeltaSeconds(String expiryDate) {
        System.out.println("expiryDate2DeltaSecondsZoneOffset:[" + expiryDate + "]");
        String[] patterns = new String[]{"EEE',' dd-MMM-yyyy HH:mm:ss [Z][z]", "EEE',' dd MMM yyyy HH:mm:ss [Z][z]", "EEE',' dd-MMM-yy HH:mm:ss [Z][z]", "EEE',' dd MMM yy HH:mm:ss [Z][z]", "EEE MMM dd yyyy HH:mm:ss [Z][z]", "EEE MMM dd yy HH:mm:ss [Z][z]"};

        for(int i = 0; i < patterns.length; ++i) {
            // The fixed locale keeps parsing independent of the device default, and the optional
            // [Z][z] sections accept either a numeric offset or a zone name.
            DateTimeFormatter formatter = (new DateTimeFormatterBuilder()).parseCaseInsensitive().appendPattern(patterns[i]).toFormatter(Locale.ROOT);

            try {
                ZonedDateTime zonedDateTime = ZonedDateTime.parse(expiryDate, formatter);
                Date expiryDateTime = Date.from(zonedDateTime.toInstant());
                long deltaSeconds = (expiryDateTime.getTime() - System.currentTimeMillis()) / 1000L;
                return deltaSeconds;
            } catch (Exception e) {
            }
        }

        // saveCookies applies only positive deltas, so 0 leaves the cookie's max-age as
        // HttpCookie.parse set it.
        return 0L;
    }

    // Returns the seconds until the "expires" attribute of a Set-Cookie header, or -1 if there is none.
    private static long getExpiresDeltaSeconds(String set_cookie) {
        // The first token is the name=value pair itself; every later attribute is split at its
        // first '=' and compared case-insensitively with "expires". A bare "expires" with no '='
        // passes null, which every parse rejects, so the result is 0.
        StringTokenizer st = new StringTokenizer(set_cookie, ";");

        String attrName;
        String attrValue;
        do {
            if (!st.hasMoreTokens()) {
                return -1L;
            }

            String attr = st.nextToken();
            int p = attr.indexOf('=');
            if (p != -1) {
                attrName = attr.substring(0, p).trim();
                attrValue = attr.substring(p + 1).trim();
            } else {
                attrName = attr.trim();
                attrValue = null;
            }
        } while(!attrName.equalsIgnoreCase("expires"));

        return expiryToDeltaSeconds(attrValue);
    }

    private static String getHost2(String host) {
        String res = "";
        if (StringUtil.isNull(host)) {
            return res;
        } else {
            // The "https" test is already covered by "http"; either prefix leaves the string as it
            // is.
            if (!host.startsWith("http") && !host.startsWith("https")) {
                host = "http://" + host;
            }

            try {
                URL target = new URL(host.trim());
                res = target.getHost();
                res = res.trim();
            } catch (MalformedURLException e) {
                Logger.log("HttpManager getHost - MalformedURLException : " + e.getMessage());
                res = host;
            } catch (Exception e) {
                Logger.log("HttpManager getHost - Exception : " + e.getMessage());
                res = host;
            }

            return res;
        }
    }

    /**
     * Decodes resultBytes again with the caller's charset. It falls back to result, decoded with
     * the response charset, when there are no bytes, the charset is empty or the charset name is
     * unknown.
     */
    public String GetResult(String charset) {
        if (this.resultBytes != null && !StringUtil.isNull(charset)) {
            try {
                String encodedValue = new String(this.resultBytes, charset);
                return encodedValue.trim();
            } catch (UnsupportedEncodingException e) {
                return this.result;
            }
        } else {
            return this.result;
        }
    }

    /**
     * The first argument is the value and an optional second one is the charset, UTF-8 by default.
     */
    public String URLDecode(Object... param_Value) throws UnsupportedEncodingException {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        return decodeParam((String[])obj.toArray(new String[obj.size()]));
    }

    /**
     * Like URLEncodeAll, except that encoded '=' signs are turned back into literal '='.
     */
    public String URLEncode(Object... param_Value) throws UnsupportedEncodingException {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        return encodeParam((String[])obj.toArray(new String[obj.size()]), false);
    }

    public String URLEncodeAll(Object... param_Value) throws UnsupportedEncodingException {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        return encodeParam((String[])obj.toArray(new String[obj.size()]), true);
    }

    /**
     * The host argument is ignored; every cookie in the store is removed.
     */
    public void clearCookie(String host) {
        if (this.cookieManager != null) {
            this.cookieManager.getCookieStore().removeAll();
        }

    }

    /**
     * Delegates to StringUtil.clearString; the field itself is not reassigned here.
     */
    public void clearResult() {
        if (this.result != null && this.result.length() > 0) {
            StringUtil.clearString(this.result);
        }

    }

    /**
     * With no user-agent JSON and sslMode -1, no extra headers are sent and the socket factory is
     * left unchanged.
     */
    public boolean get(String urlString) {
        Logger.log("get(" + urlString + ") ");
        return this.executeRequest("GET", (String)null, urlString, "", -1, 0);
    }

    /**
     * Returns an empty string until a response body has been read.
     */
    public String getB64Result() {
        return this.resultBytes == null ? "" : new String(Base64.encode(this.resultBytes));
    }

    /**
     * Uses the host of the last response and no path filter, so every cookie for that host or its
     * parent domains is included.
     */
    public String getCookie() {
        return this.cookieManager != null ? this.getCookieString(this.currentHost, (String)null) : "";
    }

    public CookieManager getCookieManager() {
        return this.cookieManager;
    }

    public String getPrevResponseHeaders() {
        return this.prevResponseHeaders;
    }

    public String getResponseHeaders() {
        return this.responseHeaders;
    }

    public String getResult() {
        return this.result;
    }

    /**
     * Returns "0" before the first response.
     */
    public String getStatusCode() {
        return String.valueOf(this.statusCode);
    }

    /**
     * Arguments are the user-agent JSON or string, then the URL.
     */
    public boolean getWithUserAgent(Object... param_Value) {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        Logger.log("getWithUserAgent(" + (String)obj.get(0) + ") ");
        return this.executeRequest("GET", (String)obj.get(0), (String)obj.get(1), "", -1, 0);
    }

    /**
     * Arguments are the URL and the UTF-8 text body.
     */
    public boolean post(Object... param_Value) {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        Logger.log("post(" + (String)obj.get(0) + ") + data(" + (String)obj.get(1) + ")");
        return this.executeRequest("POST", (String)null, (String)obj.get(0), (String)obj.get(1), -1, 0);
    }

    /**
     * Arguments are the user-agent, the URL and a hex string that is decoded to the raw body
     * bytes; the call is the same as postHexWithUserAgent.
     */
    public boolean postHex(Object... param_Value) {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        Logger.log("postHex(" + (String)obj.get(1) + ") + data(" + (String)obj.get(2) + ")");
        return this.executeRequest("POST", (String)obj.get(0), (String)obj.get(1), (String)obj.get(2), -1, 1);
    }

    public boolean postHexWithUserAgent(Object... param_Value) {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        Logger.log("postHexWithUserAgent(" + (String)obj.get(1) + ") + data(" + (String)obj.get(2) + ")");
        return this.executeRequest("POST", (String)obj.get(0), (String)obj.get(1), (String)obj.get(2), -1, 1);
    }

    /**
     * The fixed data string is non-empty, which makes executeRequest write a body; posttype 4 then
     * sends sasHttpReqStream's bytes instead of that string.
     */
    public boolean postRequestStreamWithUserAgent(Object... param_Value) {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        Logger.log("postRequestStreamWithUserAgent(" + (String)obj.get(1) + ")");
        return this.executeRequest("POST", (String)obj.get(0), (String)obj.get(1), "postRequestStream", -1, 4);
    }

    public boolean postWithUserAgent(Object... param_Value) {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        Logger.log("postWithUserAgent(" + (String)obj.get(1) + ") + data(" + (String)obj.get(2) + ")");
        return this.executeRequest("POST", (String)obj.get(0), (String)obj.get(1), (String)obj.get(2), -1, 0);
    }

    /**
     * Arguments are the URL and data that byteCompress.xPlatformDeFlate turns into the body bytes.
     */
    public boolean postX(Object... param_Value) {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        Logger.log("postX(" + (String)obj.get(0) + ") + data(" + (String)obj.get(1) + ")");
        return this.executeRequest("POST", (String)null, (String)obj.get(0), (String)obj.get(1), -1, 2);
    }

    public boolean postXJsonWithUserAgent(Object... param_Value) {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        Logger.log("postXJsonWithUserAgent(" + (String)obj.get(1) + ") + data(" + (String)obj.get(2) + ")");
        return this.executeRequest("POST", (String)obj.get(0), (String)obj.get(1), (String)obj.get(2), -1, 3);
    }

    public boolean postXWithUserAgent(Object... param_Value) {
        List<String> obj = StringUtil.objectParamCast(param_Value);
        Logger.log("postXWithUserAgent(" + (String)obj.get(1) + ") + data(" + (String)obj.get(2) + ")");
        return this.executeRequest("POST", (String)obj.get(0), (String)obj.get(1), (String)obj.get(2), -1, 2);
    }

    /**
     * Passing one manager to several instances lets them share one cookie store.
     */
    public void setCookieManager(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    /**
     * Setting true also aborts the current connection; setting false only allows new requests
     * again.
     */
    public void setDisconnected(boolean disconnected) {
        this.disconnected = disconnected;
        if (this.connection != null && disconnected) {
            this.connection.disconnect();
        }

    }

    /**
     * Writes the static field, so every instance uses the new value from its next connection on.
     */
    public void setReadTimeout(int readTimeoutMs) {
        HttpManager.readTimeoutMs = readTimeoutMs;
    }

    public void setSasHttpReqStream(SasHttpReqStream sasHttpReqStream) {
        this.sasHttpReqStream = sasHttpReqStream;
    }

    /**
     * The host is first reduced by getHost2. The first store URI equal to the host or a parent
     * domain of it is searched for cookies named key, and their values are replaced; if none
     * match, a new version-0 cookie is added under the host. When no URI matches, the cookie is
     * added directly.
     */
    public void setSiteCookie(String key, String value, String host, String path) throws URISyntaxException {
        Logger.log("setSiteCookie host : (" + host + ") -  Key : " + key + " , Value : " + value);
        host = getHost2(host);
        if (this.cookieManager != null) {
            try {
                List<URI> uris = this.cookieManager.getCookieStore().getURIs();
                if (uris != null) {
                    URI uri = null;
                    String findKey = "";
                    Boolean existUrl = Boolean.valueOf(false);
                    Iterator itr = uris.iterator();

                    while(itr.hasNext()) {
                        uri = (URI)itr.next();
                        findKey = uri.toString();
                        // Store URIs are bare domains as saveCookies adds them, so "m.shop.test"
                        // matches "shop.test" through the ".shop.test" suffix.
                        if (host.equals(findKey) || host.endsWith("." + findKey)) {
                            existUrl = Boolean.valueOf(true);
                            break;
                        }
                    }

                    if (existUrl.booleanValue()) {
                        Boolean findKeyCookie = false;
                        List<HttpCookie> cookies = this.cookieManager.getCookieStore().get(new URI(findKey));
                        if (cookies != null && cookies.size() > 0) {
                            Iterator cookieItr = cookies.iterator();

                            while(cookieItr.hasNext()) {
                                HttpCookie cookie = (HttpCookie)cookieItr.next();
                                if (cookie.getName().equals(key)) {
                                    findKeyCookie = true;
                                    cookie.setValue(value);
                                }
                            }

                            if (!findKeyCookie.booleanValue()) {
                                HttpCookie cookieInfo = new HttpCookie(key, value);
                                cookieInfo.setVersion(0);
                                cookieInfo.setPath(path);
                                cookieInfo.setDomain(host);
                                this.cookieManager.getCookieStore().add(new URI(host), cookieInfo);
                            }
                        }
                    } else {
                        HttpCookie cookieInfo = new HttpCookie(key, value);
                        cookieInfo.setVersion(0);
                        cookieInfo.setPath(path);
                        cookieInfo.setDomain(host);
                        this.cookieManager.getCookieStore().add(new URI(host), cookieInfo);
                    }
                }
            } catch (Exception e) {
                Logger.log("HttpCookieManager makeCookie - Exception : " + e.getMessage());
            }
        }

        // Logs the cookies now stored under the host.
        Logger.log("cookieManager setSiteCookie - getCookieStore() URI : " + host + ", COOKIE : " + this.cookieManager.getCookieStore().get(new URI(host)));
    }

    /**
     * Builds the Cookie header value. Every store URI equal to the host or a parent domain of it
     * contributes the cookies whose path is empty, or all of its cookies when no request path is
     * given, or those whose path occurs in the request path. For "/shop/list", cookies with paths
     * "/" and "/shop" are sent, while "/admin" is not.
     */
    private String getCookieString(String host, String path) {
        String cookie = "";
        Logger.log("makeCookie host : (" + host + ")");
        host = getHost2(host);
        if (this.cookieManager != null) {
            try {
                List<URI> uris = this.cookieManager.getCookieStore().getURIs();
                if (uris != null && uris.size() > 0) {
                    URI uri = null;
                    String findKey = "";
                    Iterator itr = uris.iterator();

                    while(itr.hasNext()) {
                        uri = (URI)itr.next();
                        findKey = uri.toString();
                        if (host.equals(findKey) || host.endsWith("." + findKey)) {
                            List<HttpCookie> cookies = this.cookieManager.getCookieStore().get(new URI(findKey));
                            if (cookies != null && cookies.size() > 0) {
                                Iterator cookieItr = cookies.iterator();

                                while(cookieItr.hasNext()) {
                                    HttpCookie tmpCookie = (HttpCookie)cookieItr.next();
                                    if (StringUtil.isNull(tmpCookie.getPath()) || StringUtil.isNull(path) || path.contains(tmpCookie.getPath())) {
                                        // HttpCookie.toString gives "name=value" for version 0 and
                                        // the RFC 2965 form with attributes for later versions.
                                        cookie = cookie + tmpCookie + "; ";
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.log("HttpCookieManager makeCookie - Exception : " + e.getMessage());
            }

            // Drops the trailing "; ", so "a=1; b=2; " becomes "a=1; b=2"; an empty string is left
            // as it is.
            if (cookie.length() > 1) {
                cookie = cookie.substring(0, cookie.length() - 2);
            }
        }

        Logger.log("makeCookie cookie : (" + cookie + ")");
        return cookie;
    }

    /**
     * Any decoding failure, such as an unknown charset or a malformed % escape, returns the input
     * unchanged.
     */
    private static String decodeParam(String[] param) throws UnsupportedEncodingException {
        String value = param[0];
        String charSet = "UTF-8";
        if (param.length == 2) {
            charSet = param[1];
        }

        try {
            return URLDecoder.decode(value, charSet);
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * Null or empty input gives an empty string; an empty charset argument keeps UTF-8. An unknown
     * charset throws UnsupportedEncodingException to the caller. With encodeEqual false, "a=b c"
     * becomes "a%3Db+c" and then "a=b+c".
     */
    private static String encodeParam(String[] param, boolean encodeEqual) throws UnsupportedEncodingException {
        String value = param[0];
        String charSet = "UTF-8";
        if (StringUtil.isNull(value)) {
            return "";
        } else {
            if (param.length == 2 && !StringUtil.isNull(param[1])) {
                charSet = param[1];
            }

            String encodedValue = URLEncoder.encode(value, charSet);
            if (encodeEqual) {
                return encodedValue;
            } else {
                encodedValue = encodedValue.replaceAll("%3D", "=");
                return encodedValue;
            }
        }
    }

    /**
     * Records every response header as JSON and stores each Set-Cookie header in the cookie store
     * under a bare domain, which is the form getCookieString and setSiteCookie match against.
     */
    private void saveCookies(HttpURLConnection httpReq) throws URISyntaxException {
        if (httpReq != null) {
            String currentHost = getHost2(httpReq.getURL().toString());
            // 1-based Set-Cookie header position -> whether the parsed cookie is forced to version 0
            Map<Integer, Boolean> cookieSecure = new HashMap<>();
            this.currentHost = currentHost;
            List<String> cookieUris = new ArrayList<>();
            List<String> cookieHeaders = new ArrayList<>();
            JSONObject jsonObject = new JSONObject();

            // The loop runs while either the key or the value at index i is non-null, so an entry
            // with a null key, such as the status line in common implementations, is still
            // recorded.
            for(int i = 0; httpReq.getHeaderFieldKey(i) != null || httpReq.getHeaderField(i) != null; ++i) {
                String headerFieldKey = httpReq.getHeaderFieldKey(i);
                String headerFieldValue = httpReq.getHeaderField(i);
                Logger.log(" Key : " + headerFieldKey + " ,Value : " + headerFieldValue);
                jsonObject.put(headerFieldKey, headerFieldValue);
                if (!StringUtil.isNull(headerFieldKey) && headerFieldKey.toUpperCase().indexOf("SET-COOKIE") >= 0) {
                    Boolean tmpCookieIsSecure = false;
                    // The flag is stored under the 1-based position of the header in
                    // cookieHeaders; the second loop increments cookieIndex before the lookup so
                    // that the positions match.
                    if (headerFieldValue.indexOf("Version=1;") >= 0 && headerFieldValue.indexOf("\"") == -1) {
                        tmpCookieIsSecure = true;
                    }

                    cookieHeaders.add(headerFieldValue);
                    cookieSecure.put(cookieHeaders.size(), tmpCookieIsSecure);
                }
            }

            // The previous header JSON is saved only when a new non-empty set replaces it.
            if (!jsonObject.isEmpty()) {
                this.prevResponseHeaders = this.responseHeaders;
                this.responseHeaders = jsonObject.toJSONString();
            } else {
                this.responseHeaders = "";
            }

            if (cookieHeaders.size() > 0) {
                int cookieIndex = 0;

                for (String setCookie : cookieHeaders) {
                    cookieIndex++;

                    try {
                        // Only the first cookie that HttpCookie.parse returns for each header is
                        // stored.
                        List<HttpCookie> cookies = HttpCookie.parse(setCookie);
                        if (cookies == null || cookies.size() <= 0) {
                            continue;
                        }

                        HttpCookie httpCookie = cookies.get(0);
                        if (cookieSecure.get(cookieIndex)) {
                            httpCookie.setVersion(0);
                        }

                        if (httpCookie == null) {
                            continue;
                        }

                        int version;
                        try {
                            version = httpCookie.getVersion();
                        } catch (Exception e) {
                            version = 0;
                        }

                        String domain = httpCookie.getDomain();
                        // A new cookie is built from name, value, version, domain, path and
                        // max-age, so other attributes of the parsed cookie are not copied.
                        HttpCookie cookieInfo = new HttpCookie(httpCookie.getName(), httpCookie.getValue());
                        cookieInfo.setVersion(version);
                        cookieInfo.setDomain(domain);
                        cookieInfo.setPath(httpCookie.getPath());
                        cookieInfo.setMaxAge(httpCookie.getMaxAge());
                        // When the parsed max-age is 0, it is derived again from the expires
                        // attribute with the patterns above; only a positive delta replaces it, so
                        // a past date keeps 0.
                        if (httpCookie.getMaxAge() == 0L) {
                            long expiresDelta = getExpiresDeltaSeconds(setCookie);
                            if (expiresDelta > 0L) {
                                cookieInfo.setMaxAge(expiresDelta);
                            }
                        }

                        // A missing or dotless domain falls back to the response host, and a
                        // leading dot is removed, so ".shop.test" is stored under "shop.test".
                        if (domain == null || "".equals(domain) || domain.indexOf(".") == -1) {
                            domain = currentHost;
                        }

                        if (domain.startsWith(".")) {
                            domain = domain.substring(1, domain.length());
                        }

                        // A value of two quote characters or one containing "delete", as in
                        // "sid=deleted", removes the cookie instead of storing it.
                        if (!cookieInfo.getValue().equals("\"\"") && !cookieInfo.getValue().contains("delete")) {
                            this.cookieManager.getCookieStore().add(new URI(domain), cookieInfo);
                            cookieUris.add(domain);
                        } else {
                            this.cookieManager.getCookieStore().remove(new URI(domain), cookieInfo);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Logger.log("HttpCookieManager saveCookie - NullPointerException : " + e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.log("HttpCookieManager saveCookie - Exception : " + e.getMessage());
                    }
                }
            }

            if (cookieUris.size() > 0) {
                // The set removes repeated domains so that each domain is logged once.
                Set<String> tmpSetUris = new HashSet<>(cookieUris);
                List<String> tmpList = new ArrayList<>(tmpSetUris);

                for(int i = 0; i < tmpList.size(); ++i) {
                    Logger.log("cookieManager saveCookie - getCookieStore() URI : " + (String)tmpList.get(i) + ", COOKIE : " + this.cookieManager.getCookieStore().get(new URI((String)tmpList.get(i))));
                }
            }

        }
    }

    // sslMode: 0 = TLS-only default socket factory, 1 = trust SASManager's CA, otherwise unchanged.
    // posttype: 0 = UTF-8 text, 1 = hex, 2 = deflated, 3 = XPlatform, 4 = SasHttpReqStream bytes.
    private boolean executeRequest(String method, String userAgent, String urlString, String data, int sslMode, int posttype) {
        // Returns true once a response of any status has been read and processed. It returns false
        // when disconnected, on exceptions, or when SSL retries run out; a redirect or an SSL
        // retry returns the result of the nested call.
        Logger.log("[executeRequest] method(" + method + ") + userAgent(" + userAgent + ") + urlString(" + urlString + ")");
        if (this.disconnected) {
            return false;
        }

        long startMs = System.currentTimeMillis();
        HttpURLConnection conn = null;
        String contentType = null;
        InputStream is = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        // The default handler is cleared for this request so that only the Cookie header built
        // from this class's own store is used, and the finally block restores it.
        CookieHandler defaultHandler = CookieHandler.getDefault();

        try {
            CookieHandler.setDefault((CookieHandler)null);
            Logger.log(userAgent == null ? "WithoutUserAgent(" + urlString + ") + data(" + data + ")" : "WithUserAgent(" + urlString + ") + data(" + data + ")");
            String host = "";
            String cookie = "";
            if (urlString.startsWith("http://")) {
                host = urlString.substring(7);
            } else if (urlString.startsWith("https://")) {
                host = urlString.substring(8);
            }

            if (host.indexOf("/") > 0) {
                cookie = host.substring(host.indexOf("/"));
                host = host.substring(0, host.indexOf("/"));
            }

            URL url = new URL(urlString);
            Proxy proxy;
            // When SASManager supplies a proxy, the connection goes through it; either way it is
            // wrapped by FirebasePerfUrlConnection.instrument.
            if ((proxy = SASManager.getProxy()) != null) {
                conn = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection(proxy));
            } else {
                conn = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
            }

            this.connection = conn;
            // Replaces the process-wide default socket factory with a TLSOnlySocketFactory
            // wrapping the current default, which reaches every HttpsURLConnection created
            // afterwards.
            if (sslMode == 0) {
                HttpsURLConnection.setDefaultSSLSocketFactory(new TLSOnlySocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory()));
            }

            // Builds a TLS context whose trust managers come from SASManager's certificate
            // authorities. This mode is only reached through the certification-path retry, which
            // arises on HTTPS connections, so the cast holds.
            if (sslMode == 1) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
                trustManagerFactory.init(SASManager.getTrustedCertificateAuthority());
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                ((HttpsURLConnection)conn).setSSLSocketFactory(sslContext.getSocketFactory());
            }

            // Redirects are not followed automatically because the code below follows them itself,
            // after saving each hop's cookies and computing the next URL.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(readTimeoutMs);
            conn.setInstanceFollowRedirects(false);
            String cookieStr = this.getCookieString(host, cookie);
            if (!StringUtil.isNull(cookieStr)) {
                conn.setRequestProperty("Cookie", cookieStr);
            }

            if (this.refererUrl != null && this.refererUrl.length() > 0) {
                conn.setRequestProperty("Referer", this.refererUrl);
            }

            JSONParser parser = new JSONParser();
            // A null user-agent adds no headers and "undefined" skips this step. Any other value
            // is read as a JSON object of header names and values, as in {"User-Agent":"App/1"}. A
            // JSON Cookie value is joined with ";" to the cookies from the store. If parsing fails
            // or a value is not a string, the whole string is sent as User-Agent.
            if (userAgent == null || !userAgent.equals("undefined")) {
                try {
                    if (userAgent != null) {
                        JSONObject obj = (JSONObject)parser.parse(userAgent);
                        Set<String> allKeys = obj.keySet();
                        Map<String, List<String>> map = conn.getRequestProperties();

                        for (String key : allKeys) {
                            String value = (String)obj.get(key);
                            if (key.equals("Cookie")) {
                                List<String> mapValue = map.get("Cookie");
                                if (mapValue != null) {
                                    for (String line : mapValue) {
                                        value = value + ";" + line;
                                    }
                                }
                            }

                            Logger.log("key: " + key + ", value: " + value);
                            conn.setRequestProperty(key, value);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    conn.setRequestProperty("User-Agent", userAgent);
                }
            }

            // Any non-empty data is written as a body. With doOutput set, HttpURLConnection sends
            // POST even when the method argument is "GET", so the method only counts when there is
            // no body.
            if (!data.equals("")) {
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = null;
                BufferedWriter writer = null;
                BufferedOutputStream bos = null;

                try {
                    os = conn.getOutputStream();
                    byte[] bPostData = null;
                    // Posttype 0 writes the text through a UTF-8 writer; the other types build a
                    // byte array and write it through a buffered stream.
                    if (posttype == 0) {
                        writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                        writer.write(data);
                        writer.flush();
                    } else {
                        if (posttype == 1) {
                            bPostData = Convertor.hexToByteArray(data);
                        } else if (posttype == 2) {
                            bPostData = byteCompress.xPlatformDeFlate(data);
                        } else if (posttype == 3) {
                            bPostData = Convertor.hexToByteArray(this.xPlatform.makePostData(data));
                            Logger.log("[XPlatform] bPostData : " + bPostData);
                        } else if (posttype == 4) {
                            bPostData = this.sasHttpReqStream.getResult();
                            Logger.log("[sasHttpReqStream] PostData Length : " + bPostData.length);
                        }

                        bos = new BufferedOutputStream(conn.getOutputStream());
                        bos.write(bPostData, 0, bPostData.length);
                        bos.flush();
                    }
                } finally {
                    SASASN1SP.streamClose(bos);
                    SASASN1SP.streamClose(writer);
                    SASASN1SP.streamClose(os);
                }
            } else if (method.equals("POST")) {
                conn.setRequestMethod("POST");
            } else {
                conn.setRequestMethod("GET");
            }

            // Reading a header sends the request and waits for the response headers. "text/html;
            // charset=ISO-8859-1" loses its spaces and yields "ISO-8859-1"; a further ';' after
            // the charset ends the name.
            contentType = conn.getHeaderField("content-type");
            String charset = "";
            if (contentType != null && contentType.indexOf("charset=") > 0) {
                contentType = contentType.replace(" ", "");
                int ContextEncod = contentType.indexOf("charset=") + 8;
                if (contentType.indexOf(";", ContextEncod) > 0) {
                    charset = contentType.substring(ContextEncod, contentType.indexOf(";", ContextEncod));
                } else {
                    charset = contentType.substring(ContextEncod);
                }
            }

            // No charset in the content type, or none found, means UTF-8.
            if (charset.length() == 0) {
                charset = "UTF-8";
            }

            // Any Content-Encoding containing "gzip" makes the body go through GZip.unzip.
            String contentEncoding = conn.getHeaderField("Content-Encoding");
            boolean gzip = false;
            if (contentEncoding != null) {
                contentEncoding.replace(" ", "");
                if (contentEncoding.contains("gzip")) {
                    gzip = true;
                }
            }

            // getInputStream throws for error statuses. An SSLException goes on to the retry
            // logic, and other failures fall back to the error stream so that error bodies still
            // reach result.
            try {
                is = conn.getInputStream();
            } catch (SSLException e) {
                Logger.log("SSLException : " + e.getMessage());
                throw e;
            } catch (Exception e) {
                Logger.log("Logger var14 : " + e.getMessage());
                is = null;
            }

            if (is == null) {
                is = conn.getErrorStream();
            }

            // Reads until end of stream in 1 KB chunks.
            if (is != null) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] byteBuffer = new byte[1024];

                int byteReadLength;
                while((byteReadLength = is.read(byteBuffer)) >= 0) {
                    byteArrayOutputStream.write(byteBuffer, 0, byteReadLength);
                }

                byteArrayOutputStream.flush();
                byte[] unzipData = byteArrayOutputStream.toByteArray();
                if (gzip) {
                    unzipData = GZip.unzip(byteArrayOutputStream.toByteArray());
                }

                this.resultBytes = unzipData;

                // An unknown charset name from the response falls back to UTF-8 decoding.
                try {
                    this.result = (new String(unzipData, charset)).trim();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.result = (new String(unzipData, "UTF-8")).trim();
                }
            } else {
                this.result = "";
                byteArrayOutputStream = null;
            }

            String firstValue;
            if (!urlString.contains("api-vendor.example")) {
                if (urlString.indexOf("?") > 0) {
                    this.refererUrl = urlString.substring(0, urlString.indexOf("?"));
                } else {
                    this.refererUrl = urlString;
                }
            }

            // Cookies are saved before redirects are followed, so a Set-Cookie header on a 3xx
            // response is sent to the next hop.
            this.saveCookies(conn);
            Logger.log("_responseHeaders : " + this.responseHeaders);
            this.statusCode = conn.getResponseCode();
            Logger.log("connection.getResponseCode() : " + this.statusCode);
            firstValue = conn.getHeaderField("Location");
            Logger.log("connection.getHeaderField(Location) : " + firstValue);
            if (this.statusCode == 302 || this.statusCode == 301 || this.statusCode == 303) {
                URL url1 = conn.getURL();
                String newUrl = conn.getHeaderField("Location");
                if (newUrl != null && newUrl.length() > 0) {
                    this.retryCount = 0;
                    boolean t = this.executeRequest("GET", userAgent, (new URL(url1, newUrl)).toString(), "", -1, posttype);
                    return t;
                }
            }

            // 307 and 308 repeat the same method and data at the new location.
            if (this.statusCode == 307 || this.statusCode == 308) {
                URL url1 = conn.getURL();
                firstValue = conn.getHeaderField("Location");
                if (firstValue != null && firstValue.length() > 0) {
                    this.retryCount = 0;
                    URL newUrl = new URL(url1, firstValue);
                    boolean t = this.executeRequest(conn.getRequestMethod(), userAgent, newUrl.toString(), data, -1, posttype);
                    return t;
                }
            }

            this.retryCount = 0;
        } catch (SSLException e) {
            ++this.retryCount;
            String data2;
            if ((data2 = e.getMessage().toUpperCase()).contains("CERTIFICATION PATH") && this.retryCount <= 2) {
                boolean t = this.executeRequest(method, userAgent, urlString, data, 1, posttype);
                return t;
            }

            if ((data2.contains("HANDSHAKE") || data2.contains("CONNECTION CLOSED BY PEER")) && this.retryCount <= 2) {
                boolean t = this.executeRequest(method, userAgent, urlString, data, 0, posttype);
                return t;
            }

            if (data2.contains("PROTOCOL_VERSION") && this.retryCount <= 2) {
                System.setProperty("https.protocols", "TLSv1.1,TLSv1.2");
                boolean t = this.executeRequest(method, userAgent, urlString, data, 0, posttype);
                return t;
            }

            e.printStackTrace();
            this.retryCount = 0;
            return false;
        } catch (Exception e) {
            ++this.retryCount;

            Logger.log("executeRequest exception : " + e.getMessage());
            if (!this.disconnected) {
                e.printStackTrace();
            }

            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            CookieHandler.setDefault(defaultHandler);
            long endMs = System.currentTimeMillis();
            this.totalElapsedMs += endMs - startMs;
            Logger.log("HttpManager.post elapsed time : [" + (endMs - startMs) + "], total : [" + this.totalElapsedMs + "]");
            if (conn != null) {
                conn.disconnect();
            }

            SASASN1SP.streamClose(is);
            SASASN1SP.streamClose(byteArrayOutputStream);

        }

        // True means a response was read, even one with an error status; callers check
        // getStatusCode for the result.
        return true;
    }
}
