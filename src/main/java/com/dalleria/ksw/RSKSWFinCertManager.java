/*
 * Connects an Android WebView page with native code for certificate operations such as init,
 * issue, renew, sign, certificate lookup, simple key registration and auto-connection tokens. The
 * page calls the JavascriptInterface methods, which build JSON and send it back into the page
 * through evaluateScript, a call to the script function named by sdkCaller posted on the Handler.
 * The page answers through success or fail, which parse the JSON, update the manager's fields
 * (sign results, last used certificate, sequence number, simple key token, auto-connection flags)
 * and notify the optional RSKSWFinCertListener. The certificate sequence number is shared state:
 * it keys values encrypted through RSKSWKeystore, goes into request bodies and gates
 * regSimpleKeyToken. getAutoConnInfo reads what the MAKE_AUTOCONN_INFO answer saved, so that
 * answer must arrive first.
 */
package com.dalleria.ksw;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalleria.crypto.KSBigInt;
import com.dalleria.crypto.KSPkcs5;
import com.dalleria.crypto.ReqInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Per-session results live in instance fields between page callbacks; certKeyPrefix and the
 * request-name strings are static and so shared by every instance.
 */
public final class RSKSWFinCertManager {
    public static final int POLICY_PERSON = 0;
    public static final int POLICY_CORP   = 1;

    /**
     * Values for setSaveCertSeqNumMode; only 1 changes behaviour, making setCertSeqNum also write
     * to shared preferences and getCertSeqNum read from them.
     */
    public final int USE_CERT_MODE_DEFAULT = 0;
    public final int USE_CERT_MODE_LAST_USED = 1;

    /**
     * Request names sent to the page and compared with the request field of success answers;
     * success matches CMS, PKCS1 and MYDATA_SIGN by prefix and the rest exactly, and its branches
     * are tried in order, so the first match wins.
     */
    public static String CMS            = "";
    public static String PKCS1          = "";
    public static String MIXED_SIGN     = "";
    public static String MYDATA_SIGN    = "";
    public static String INIT           = "";
    public static String ISSUE          = "";
    public static String RENEW          = "";
    public static String MANAGE         = "";
    public static String GET_CERT_FROM_SIGN = "";
    public static String GET_CERT_INFO  = "";
    public static String CMS_noUI          = "";
    public static String PKCS1_noUI        = "";
    public static String MIXED_SIGN_noUI   = "";
    public static String MYDATA_SIGN_noUI  = "";
    public static String REG_SIMPLE_KEY    = "";
    public static String MAKE_AUTOCONN_INFO    = "";
    public static String SET_AUTOCONN_INFO     = "";

    /**
     * Names both the keystore key that encrypts the auto-connection token and the
     * shared-preferences entry that holds the IV and ciphertext.
     */
    private String keyAlias = "";
    /**
     * Prepended to the sequence number to form the preferences key and the start of the RSA alias
     * in storeEncryptedValue and loadStoredValue.
     */
    private static String certKeyPrefix = "";
    RSKSWKeystore keystore = null;
    RSKSWFinCertListener listener = null;
    /**
     * Created with new Handler(), so it is bound to the constructing thread's looper; posting
     * through it moves WebView calls off the background thread that runs JavascriptInterface
     * methods.
     */
    private final Handler handler;
    Context   context;
    WebView     webView;
    /**
     * Name of the page function every request goes to; only setFinCertSDKCaller changes it.
     */
    String sdkCaller = "";

    /**
     * Set by setError, fail and the argument checks; only regSimpleKeyToken resets it to null, so
     * a later success does not clear an older error.
     */
    RSKSWException  lastError;
    /**
     * Within this class only array answers in success set it, always to MIXED_SIGN.
     */
    String          signType = null;
    /**
     * Strings returned by setSignParam, one per addSignParam call; signWithSignParams parses them
     * back into one array and initSignParams empties the list.
     */
    ArrayList       signParams;
    public String   myDataSignResult;
    String lastUsedCert = null;
    int certSeqNumSaveMode = USE_CERT_MODE_DEFAULT;
    String caOrg = "";
    /**
     * Rebuilt by parseCertInfo for each GET_CERT_INFO answer; null until the first one.
     */
    Map certInfoMap = null;
    /**
     * Written by setCertSeqNum in every mode, but in mode 1 getCertSeqNum returns the stored
     * preference instead.
     */
    long certSeqNum = 0;
    /**
     * Set by issue or renew answers, by each RSKSWFinCertSign constructor and by
     * setSimpleKeyToken; regSimpleKeyToken requires it non-empty and encrypts it.
     */
    String simpleKeyToken = null;
    String reserved = null;
    String pendingResult = null;
    /**
     * One RSKSWFinCertSign per signature; each sign answer in success clears it first, while
     * setSignResults only appends.
     */
    public ArrayList signResults;
    /**
     * Both set from the SET_AUTOCONN_INFO answer, together with apiTranId.
     */
    public boolean needAutoConnInfo;
    public boolean isConnected;
    public String apiTranId;

    /**
     * Calls getInstance first so the state is read from a library already created for this
     * context.
     */
    public static int getLibraryState(Context context) {
        RSKSWLibrary.getInstance(context);
        return RSKSWLibrary.getLibraryState(RSKSWLibrary.finCertFlag);
    }

    public RSKSWFinCertManager(Context context, WebView webView) {
        this(context, webView, null);
    }

    /**
     * new Handler() needs a Looper on the calling thread, so this constructor must run on such a
     * thread, normally the UI thread.
     */
    public RSKSWFinCertManager(Context context, WebView webView, RSKSWFinCertListener aListener) {
        this.handler = new Handler();
        this.context = context;
        this.webView = webView;
        this.keystore = new RSKSWKeystore(context);
        this.listener = aListener;
        this.signParams = new ArrayList();
        this.signResults = new ArrayList();
        this.myDataSignResult = null;

        this.needAutoConnInfo = false;
        this.isConnected = false;
        this.apiTranId = null;
        
        RSKSWLibrary.getInstance(this.context);
        int ret = RSKSWLibrary.getLibraryState(RSKSWLibrary.finCertFlag);
        RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + ret);
        // A negative library state is only logged; construction completes and requests are still
        // sent.
        if (ret < 0)  {
            RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName(""));
        }
    }

    /**
     * Builds the REG_SIMPLE_KEY body from the current sequence number and the two arguments;
     * returns null when JSON building fails.
     */
    private String buildRequest(String certSeq, String result) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(ReqInfoBean.anyValidIdentifierName(""), this.getCertSeqNum());
            obj.put(KSBigInt.anyValidIdentifierName(""), certSeq);
            obj.put(ReqInfoBean.anyValidIdentifierName(""), result);

            return obj.toString();
        } catch (JSONException e1) {
            RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName(""));
            RSKSWLog.printStackTrace( e1 );
        }

        return null;
    }

    // Encrypts the first value under a key alias built from the cert sequence number and the second value.
    private void storeEncryptedValue (String seq, String result) throws RSKSWException  {
        // Nothing is saved unless the keystore returns a value and the sequence number is
        // positive; each failure raises error -2100 with its own message.
        RSKSWLog.d(ReqInfoBean.anyValidIdentifierName(""), KSBigInt.anyValidIdentifierName("") + seq);
        byte[] value = keystore.encryptRSA((certKeyPrefix + getCertSeqNum()) + ReqInfoBean.anyValidIdentifierName("") + result, seq.getBytes());
        if (value == null) {
            throw new RSKSWFinCertError(-2100, KSBigInt.anyValidIdentifierName(""));
        }

        if (this.getCertSeqNum() <= 0) {
            throw new RSKSWFinCertError(-2100,
                    ReqInfoBean.anyValidIdentifierName(""));
        }

        String encodedValue = RSKSWUtils.encode(value, Base64.NO_WRAP);
        // The preferences key holds only the prefix and sequence number, so each number keeps one
        // value and a later registration overwrites it.
        RSKSWUtils.saveToSharedPreferences(certKeyPrefix + this.getCertSeqNum(), encodedValue, this.context);
    }

    /**
     * Reads the Base64 value stored for the current sequence number and decrypts it with an alias
     * ending in the given string. Any RSKSWException from decoding or decryption is logged and
     * turned into null, so callers just skip adding the key.
     */
    private String loadStoredValue (String seq) {
        String encodedValue = RSKSWUtils.loadFromSharedPreferences(certKeyPrefix + this.getCertSeqNum(), this.context);
        RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + encodedValue);

        byte[] value = null;
        try {
            value = RSKSWUtils.decode(encodedValue, Base64.NO_WRAP);
            value = keystore.decryptRSA((certKeyPrefix + this.getCertSeqNum()) + KSBigInt.anyValidIdentifierName("") + seq, value);
        } catch (RSKSWException e) {
            RSKSWLog.printStackTrace(e);
            value = null;
        }
        if (value == null) {
            return null;
        }

        // Uses the platform default charset, as does the getBytes call that produced the stored
        // plaintext.
        String temp = new String(value);
        RSKSWLog.d(ReqInfoBean.anyValidIdentifierName(""), KSBigInt.anyValidIdentifierName("") + temp);

        return temp;
    }

    /**
     * Parses the page's JSON and, when the first key checked is present, either takes the sequence
     * number from the JSON (when a second key is present too) or writes the current one in, then
     * adds the decrypted stored value if one is found. Returns the extended JSON text, or null
     * with error -8602 when the input is not valid JSON.
     */
    @JavascriptInterface
    public String setSignParam(String method, String json) {
        try {
            JSONObject jsonObject = null;
            
            jsonObject = new JSONObject(json);
            
            if (jsonObject.has(KSBigInt.anyValidIdentifierName(""))) {

                if (jsonObject.has(ReqInfoBean.anyValidIdentifierName(""))) {
                    this.setCertSeqNum(jsonObject.getLong(KSBigInt.anyValidIdentifierName("")));
                }
                else {
                    // Only a positive number is written, so before any certificate is issued or
                    // set the request goes out without one.
                    if(this.getCertSeqNum() > 0) {
                        jsonObject.put(ReqInfoBean.anyValidIdentifierName(""), this.getCertSeqNum());
                    }
                }

                // getString throws when the field is missing, which ends in error -8602; a missing
                // stored value leaves the JSON unchanged.
                String keyString = loadStoredValue(jsonObject.getString(KSBigInt.anyValidIdentifierName("")));
                if(keyString != null && keyString.length() > 0) {
                    jsonObject.put(ReqInfoBean.anyValidIdentifierName(""), keyString);
                }
            }

            RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + jsonObject.toString());

            return jsonObject.toString();
        }
        catch (JSONException ex) {
            RSKSWLog.printStackTrace( ex );
            setError(-8602, null);
        }

        return null;
    }

    /*
     * JavascriptInterface APIs
     */

    @JavascriptInterface
    public void initSdk(String jsonString) {
        RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + jsonString);

        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            jsonObj.put(KSBigInt.anyValidIdentifierName(""), this.context.getPackageName());
            jsonObj.put(ReqInfoBean.anyValidIdentifierName(""), KSBigInt.anyValidIdentifierName(""));
            jsonObj.put(ReqInfoBean.anyValidIdentifierName(""), RSKSWUtils.getUniqueId(this.context));

            sendRequest(INIT, jsonObj.toString());
        }
        catch(RSKSWException | JSONException ex) {
            RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + ex.getMessage());
            RSKSWLog.printStackTrace( ex );
            setError(-8602, null);
        }
    }

    @JavascriptInterface
    public void getCertInfo(String policyCode) {
		try {
			JSONObject obj = new JSONObject();
			obj.put(ReqInfoBean.anyValidIdentifierName(""), policyCode);
			String request = obj.toString();

			sendRequest(GET_CERT_INFO, request);
		} catch ( JSONException e ) {
			RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName(""));
            RSKSWLog.printStackTrace( e );
		}
	}

    @JavascriptInterface
    public void regSimpleKeyToken(String input) {
        // Cleared first so the check below reacts only to errors from this call.
        lastError = null;
        String original = this.simpleKeyToken;

        if (original == null || original.length() <= 0)  {
            setError(-8002, KSBigInt.anyValidIdentifierName(""));
        }

        else if (input == null || input.length() != 1) {
            setError(-8002, ReqInfoBean.anyValidIdentifierName(""));
        }

        else if (this.getCertSeqNum() <= 0) {
            setError(-8002, KSBigInt.anyValidIdentifierName(""));
        }

        if (lastError != null) {
            RSKSWLog.d(ReqInfoBean.anyValidIdentifierName(""), KSBigInt.anyValidIdentifierName("") + errorToJson(lastError));
            if (this.listener != null) {
                this.listener.fail(lastError);
            } else {
                this.sendToPage(errorToJson(lastError), false);
            }

            return;
        }

        // Storing comes before sending, so a keystore failure ends the registration and the page
        // never gets REG_SIMPLE_KEY.
        try {
            this.storeEncryptedValue(original, input);
        } catch (RSKSWException e) {
            this.setError(e.errorCode, e.getMessage());
            if (this.listener != null) {
                this.listener.fail(lastError);
            } else {
                this.sendToPage(errorToJson(lastError), false);
            }

            RSKSWLog.printStackTrace( e );

            return;
        }

        String request = buildRequest(original, input);
        RSKSWLog.d(ReqInfoBean.anyValidIdentifierName(""), KSBigInt.anyValidIdentifierName("") + request);

        sendRequest(REG_SIMPLE_KEY, request);
    }

    @JavascriptInterface
    public void manage() {
        sendRequest(MANAGE, null);
    }

    @JavascriptInterface
    public void renew(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has(KSBigInt.anyValidIdentifierName(""))) {
                String keyString = loadStoredValue(jsonObj.getString(ReqInfoBean.anyValidIdentifierName("")));
                if(keyString != null && keyString.length() > 0) {
                    jsonObj.put(KSBigInt.anyValidIdentifierName(""), keyString);
                }
            }

            RSKSWLog.d(ReqInfoBean.anyValidIdentifierName(""), KSBigInt.anyValidIdentifierName("") + jsonObj.toString());
            sendRequest( RENEW, jsonObj.toString());
        } catch ( JSONException e ) {
            RSKSWLog.printStackTrace( e );
            setError(-8602, null);
        }
    }

    @JavascriptInterface
    public void issue(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            sendRequest(ISSUE, jsonObj.toString());
        } catch ( JSONException e ) {
            RSKSWLog.printStackTrace( e );
            setError(-8602, null);
        }
    }

    @JavascriptInterface
    public byte[] getAutoConnInfo() {
        String temp = RSKSWUtils.loadFromSharedPreferences(this.keyAlias, this.context);
        String token = temp.split(ReqInfoBean.anyValidIdentifierName(""))[0];
        String iv = RSKSWUtils.loadFromSharedPreferences(this.keyAlias, this.context).split(KSBigInt.anyValidIdentifierName(""))[1];
        byte[] decodeToken;
        byte[] decodeIv;
        byte[] decoded;

        try {
            decodeToken = RSKSWUtils.decode(token, Base64.NO_WRAP);
            decodeIv = RSKSWUtils.decode(iv, Base64.NO_WRAP);
            decoded = this.keystore.decrypt(this.keyAlias, decodeToken, decodeIv);
            return decoded;
        }
        catch (RSKSWException ex) {
            RSKSWLog.printStackTrace(ex);
            return null;
        }
    }

    @JavascriptInterface
    public void setAutoConnInfo(byte[] input) {
        String str = new String(input);
        try {
            JSONObject jsonObject;

            jsonObject = new JSONObject();
            jsonObject.put(KSBigInt.anyValidIdentifierName(""), str);
            sendRequest(SET_AUTOCONN_INFO, jsonObject.toString());
        }
        catch (JSONException ex) {
            RSKSWLog.printStackTrace(ex);
        }
    }

    @JavascriptInterface
    public void setAutoConnInfo() {
        setAutoConnInfo(getAutoConnInfo());
    }

    @JavascriptInterface
    public void makeAutoConnInfo() {
        JSONObject jsonObject;

        jsonObject = new JSONObject();
        sendRequest(MAKE_AUTOCONN_INFO, jsonObject.toString());
    }

    @JavascriptInterface
    public void sign(String method, String jsonStr) {
        String param = setSignParam(method, jsonStr);

        RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + param);

        sendRequest(method, param);
    }

    @JavascriptInterface
    public void myDataSign(String jsonStr, boolean isUnattended) {
        String param = setSignParam(null, jsonStr);
        if (isUnattended) {
            sendRequest(MYDATA_SIGN_noUI, param);
        } else {
            sendRequest(MYDATA_SIGN, param);
        }
    }

    @JavascriptInterface
    public void addSignParam(String method, String jsonStr) {
        String param = setSignParam(method, jsonStr);
        this.signParams.add(param);
    }

    @JavascriptInterface
    public void initSignParams() {
        this.signParams.clear();
    }

    @JavascriptInterface
    public int signWithSignParams(boolean isUnattended) {
        JSONArray jsonArray = new JSONArray();

        if (this.signParams.size() <= 0) {
            setError(-8002, ReqInfoBean.anyValidIdentifierName(""));
            return -8002;
        }

        try {
            for (Object i: this.signParams) {
                jsonArray.put(new JSONObject((String)i));
            }

            RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + jsonArray.toString());

            if (isUnattended) {
                sendRequest(MIXED_SIGN_noUI, jsonArray.toString());
            } else {
                sendRequest(MIXED_SIGN, jsonArray.toString());
            }
        }
        catch (JSONException ex) {
            RSKSWLog.printStackTrace(ex);
            setError(-8602, null);
            return -8602;
        }

        return 0;
    }

    @JavascriptInterface
    public void getSignerCertFromSignedVal(String csignedValue) {
        RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + csignedValue);

        if (csignedValue == null || csignedValue.length() <= 0) {
            lastError = new RSKSWFinCertError(-1100, KSBigInt.anyValidIdentifierName(""));
            if (this.listener != null) {
                this.listener.fail((RSKSWFinCertError)lastError);
            }

            return;
        }

        // Copied into a final local so the Runnable can capture it.
        final String signedValue = csignedValue;

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject param = new JSONObject();
                    param.put(RSKSWSidManager.anyValidIdentifierName(""), signedValue);
                    RSKSWLog.d(KSPkcs5.anyValidIdentifierName(""), RSKSWSidManager.anyValidIdentifierName("") + param.toString());

                    sendRequest(GET_CERT_FROM_SIGN, param.toString());

                } catch ( JSONException e) {
                    RSKSWLog.printStackTrace( e );
                }
            }
        });
    }

    @JavascriptInterface
    public void setCertSeqNum(long setCertSeqNum) {
        RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + setCertSeqNum);
        if (this.certSeqNumSaveMode == 1) {
            RSKSWUtils.saveLongToSharedPreferences(KSBigInt.anyValidIdentifierName(""), setCertSeqNum, this.context);
        }
        this.certSeqNum = setCertSeqNum;
    }

    @JavascriptInterface
    public long getCertSeqNum() {
        long retCertSeqNum = this.certSeqNum;
        if (this.certSeqNumSaveMode != 1) {
            RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + retCertSeqNum);
            return retCertSeqNum;
        }

        long st = RSKSWUtils.loadLongFromSharedPreferences(ReqInfoBean.anyValidIdentifierName(""), this.context);

        return st;
    }

    @JavascriptInterface
    public void success(String jsonStr) {
        RSKSWLog.d(ReqInfoBean.anyValidIdentifierName(""), KSBigInt.anyValidIdentifierName("") + jsonStr);
        try {
            // Used only to find the type; the text is then parsed again as that type.
            Object json = new JSONTokener(jsonStr).nextValue();
            if (json instanceof JSONArray) {
                JSONArray dataList = new JSONArray(jsonStr);

                // An array answer replaces any earlier single-sign and MyData results.
                this.signType = MIXED_SIGN;
                this.signResults.clear();
                this.myDataSignResult = null;

                for (int i = 0; i < dataList.length(); i++) {
                    JSONObject jsonData = dataList.getJSONObject(i);
                    this.signResults.add(new RSKSWFinCertSign(jsonData));
                }

                // Only the first result decides lastUsedCert: without a certificate its first
                // signature is sent to the page, and lastUsedCert is set later by the
                // GET_CERT_FROM_SIGN answer.
                if (this.signResults.size() > 0) {
                    RSKSWFinCertSign data = (RSKSWFinCertSign)this.signResults.get(0);
                    String cert = data.getCert();
                    if(cert == null) {
                        String csignedVal = data.getSign(0);
                        getSignerCertFromSignedVal(csignedVal);
                    }
                    else {
                        lastUsedCert = cert;
                    }
                }
                // Called at once, before any certificate lookup started above has answered.
                if (this.listener != null ) {
                    this.listener.successSign();
                }
            }
            else if (json instanceof JSONObject) {
                JSONObject dataList = new JSONObject(jsonStr);
                String request = dataList.getString(ReqInfoBean.anyValidIdentifierName(""));

                if (request.equals(INIT)) {
                    if (this.listener != null ) {
                        this.listener.successInit();
                    }
                }
                else if (request.startsWith(CMS) || request.startsWith(PKCS1)) {
                    this.signResults.clear();
                    this.myDataSignResult = null;

                    RSKSWFinCertSign data = new RSKSWFinCertSign(dataList);
                    this.signResults.add(data);

                    // For CMS the certificate is fetched through the page from the first
                    // signature; for PKCS1 it is read straight from the parsed result.
                    if (request.startsWith(CMS)) {
                        String csignedVal = (String)data.signValues.get(0);
                        getSignerCertFromSignedVal(csignedVal);
                    }
                    else if (request.startsWith(PKCS1)) {
                        lastUsedCert = data.getCert();
                    }

                    if (this.listener != null ) {
                        this.listener.successSign();
                    }
                }
                else if (request.startsWith(MYDATA_SIGN)) {
                    this.signResults.clear();
                    // Keeps the whole answer text for getMyDataSignResult instead of building
                    // RSKSWFinCertSign objects.
                    this.myDataSignResult = jsonStr;

                    if ( dataList.has(KSBigInt.anyValidIdentifierName(""))) {
                        JSONArray dataSignedInfo = dataList.getJSONArray(ReqInfoBean.anyValidIdentifierName(""));

                        // Only the first signed-info entry is used to look up the signer
                        // certificate.
                        String csignedVal = dataSignedInfo.getJSONObject(0).getString(KSBigInt.anyValidIdentifierName(""));

                        getSignerCertFromSignedVal(csignedVal);
                    }
                    

                    if (this.listener != null ) {
                        this.listener.successMyDataSign();
                    }
                }
                else if (request.equals(ISSUE) || request.equals(RENEW)) {

                    // A JSON null gives a null lastUsedCert; a zero or null sequence number keeps
                    // the previous one. No listener method is called for ISSUE or RENEW.
                    lastUsedCert = dataList.isNull(ReqInfoBean.anyValidIdentifierName("")) ? null : dataList.getString(KSBigInt.anyValidIdentifierName(""));

                    long certSeqNumber = dataList.isNull(ReqInfoBean.anyValidIdentifierName("")) ? 0 : dataList.getLong(KSBigInt.anyValidIdentifierName(""));

                    if (certSeqNumber > 0) {
                        this.setCertSeqNum(certSeqNumber);
                    }

                    RSKSWLog.d(ReqInfoBean.anyValidIdentifierName(""), KSBigInt.anyValidIdentifierName("") + this.getCertSeqNum());

                    // The simple key token is replaced only when the field is present and not JSON
                    // null.
                    if (dataList.has(ReqInfoBean.anyValidIdentifierName("")) && !dataList.isNull(KSBigInt.anyValidIdentifierName(""))) {
                        this.simpleKeyToken = dataList.getString(ReqInfoBean.anyValidIdentifierName(""));
                        
                        RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), ReqInfoBean.anyValidIdentifierName("") + this.simpleKeyToken);
                    }
                }
                else if (request.equals(GET_CERT_FROM_SIGN)) {
                    lastUsedCert = dataList.isNull(KSBigInt.anyValidIdentifierName("")) ? null : dataList.getString(ReqInfoBean.anyValidIdentifierName(""));

                    if (this.listener != null) {
                        this.listener.successGetCertFromSign();
                    }
                }
                else if (request.equals(GET_CERT_INFO)) {
                    if (this.listener != null ) {
                        this.listener.successGetCertInfo();
                    }
                    this.parseCertInfo(dataList);
                }
                else if (request.equals(REG_SIMPLE_KEY)) {
                    if (this.listener != null) {
                        this.listener.successRegSimpleKeyToken();
                    }
                }
                else if (request.equals(MAKE_AUTOCONN_INFO)) {
                    // Encrypts the returned token under keyAlias, then reads the IV back from the
                    // static RSKSWKeystore.keyCipher, so this read must follow that encrypt before
                    // the cipher is used again. IV and ciphertext are stored Base64 under
                    // keyAlias.
                    byte[] iv = new byte[16];
                    String ivStr, tokenStr;
                    byte[] encoded = this.keystore.encrypt(this.keyAlias, iv, dataList.getString(KSBigInt.anyValidIdentifierName("")).getBytes());
                    ivStr = RSKSWUtils.encode(RSKSWKeystore.keyCipher.getIV(), Base64.NO_WRAP);
                    tokenStr = RSKSWUtils.encode(encoded, Base64.NO_WRAP);
                    RSKSWUtils.saveToSharedPreferences(this.keyAlias, ivStr + "" + tokenStr, this.context);
                    if (this.listener != null) {
                        this.listener.successMakeAutoConnInfo();
                    }
                }
                else if (request.equals(SET_AUTOCONN_INFO)) {
                    // getBoolean and getString throw when a field is missing, which skips the
                    // listener.
                    this.needAutoConnInfo = dataList.getBoolean(ReqInfoBean.anyValidIdentifierName(""));
                    this.apiTranId = dataList.getString(KSBigInt.anyValidIdentifierName(""));
                    if (this.listener != null) {
                        this.listener.successSetAutoConnInfo();
                    }
                }
            }
        } catch (JSONException e) {
            RSKSWLog.printStackTrace( e );
        } catch ( RSKSWException e) {
            RSKSWLog.printStackTrace( e );
        }
    }

    @JavascriptInterface
    public void fail(String jsonStr) {
        RSKSWLog.d(ReqInfoBean.anyValidIdentifierName(""), KSBigInt.anyValidIdentifierName("") + jsonStr);

        lastError = new RSKSWFinCertError(jsonStr);
        if (this.listener != null ) {
            this.listener.fail((RSKSWFinCertError)lastError);
        }
    }

    /*
     * internals
     */

    public void sendRequest(String request, String param) {
        evaluateScript(this.sdkCaller, request, param);
    }

    /**
     * nativeEvent picks one of two suffixes for the function name, and request is null so
     * resultStr is the only argument.
     */
    public void sendToPage(String resultStr, boolean nativeEvent){
        String jsFuncName = this.sdkCaller  + ((nativeEvent == true) ? ReqInfoBean.anyValidIdentifierName("") : KSBigInt.anyValidIdentifierName(""));

        evaluateScript(jsFuncName, null, resultStr);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void evaluateScript(final String jsFunctionName, final String request, final String resultStr) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (request == null) {
                    RSKSWLog.d("",
                            jsFunctionName + KSPkcs5.anyValidIdentifierName("") + resultStr + ReqInfoBean.anyValidIdentifierName(""));
                    webView.evaluateJavascript(jsFunctionName + KSPkcs5.anyValidIdentifierName("") + resultStr + ReqInfoBean.anyValidIdentifierName(""), null);
                }
                else if (resultStr != null) {
                    RSKSWLog.d("",
                            jsFunctionName + KSPkcs5.anyValidIdentifierName("") + request + ReqInfoBean.anyValidIdentifierName("") + resultStr);

                    RSKSWLog.d("",
                            jsFunctionName + KSPkcs5.anyValidIdentifierName("") + request + ReqInfoBean.anyValidIdentifierName("") + resultStr);
                    webView.evaluateJavascript(jsFunctionName + KSPkcs5.anyValidIdentifierName("") + request + ReqInfoBean.anyValidIdentifierName("") + resultStr + KSPkcs5.anyValidIdentifierName(""), null);
                }
                else {
                    webView.evaluateJavascript(jsFunctionName + ReqInfoBean.anyValidIdentifierName("") + request + KSPkcs5.anyValidIdentifierName(""), null);
                }
            }
        });
    }

    private String errorToJson(RSKSWException e) {
        if (e instanceof RSKSWFinCertError)
        return ((RSKSWFinCertError)e).error2json();
        else
        return e.error2json();
    }

    /**
     * Replaces certInfoMap with a new map holding the raw answer and several fields, each null (0
     * for the number) when JSON null; a missing field throws and leaves only the entries put so
     * far.
     */
    private void parseCertInfo(JSONObject json) {
        this.certInfoMap = new HashMap();
        this.certInfoMap.put(ReqInfoBean.anyValidIdentifierName(""), json);  
        try {
            this.certInfoMap.put(KSBigInt.anyValidIdentifierName(""), json.isNull(ReqInfoBean.anyValidIdentifierName("")) ? 0 : json.getLong(KSBigInt.anyValidIdentifierName("")));
            this.certInfoMap.put(ReqInfoBean.anyValidIdentifierName(""), json.isNull(KSBigInt.anyValidIdentifierName("")) ? null : json.getString(ReqInfoBean.anyValidIdentifierName("")));
            this.certInfoMap.put(KSBigInt.anyValidIdentifierName(""), json.isNull(ReqInfoBean.anyValidIdentifierName("")) ? null : json.getString(KSBigInt.anyValidIdentifierName("")));
            this.certInfoMap.put(ReqInfoBean.anyValidIdentifierName(""), json.isNull(KSBigInt.anyValidIdentifierName("")) ? null : json.getString(ReqInfoBean.anyValidIdentifierName("")));
            this.certInfoMap.put(KSBigInt.anyValidIdentifierName(""), json.isNull(ReqInfoBean.anyValidIdentifierName("")) ? null : json.getString(KSBigInt.anyValidIdentifierName("")));

            if (this.listener != null ) {
                this.listener.successGetCertInfo();
            }
        } catch (JSONException e) {
            RSKSWLog.printStackTrace( e );
        }
    }

    /* 
     * check signType
     */
    public boolean isSignResult() {
        if ( signType == null ) {
            return false;
        }

        if ( signType.startsWith(CMS) || signType.startsWith(PKCS1) || signType.equals(MIXED_SIGN) ) {
            return true;
        }

        return false;
    }

    public RSKSWException getError() {
        return lastError;
    }

    /**
     * Creates a plain RSKSWException, so errorToJson takes its second branch for these errors.
     */
    public void setError(int error, String message) {
        lastError = new RSKSWException(error, message);
    }

    /**
     * Returns null for an index outside 0 to size-1 rather than throwing.
     */
    public RSKSWFinCertSign getSign(int index) {
        if (this.signResults != null && this.signResults.size() > index && index >= 0) {
            return (RSKSWFinCertSign) this.signResults.get(index);
        }
        return null;
    }

    public String getMyDataSignResult() {
        return this.myDataSignResult;
    }

    public String getLastUsedCert() {
    	return this.lastUsedCert;
    }

    public String getCaOrg() {
        return this.caOrg;
    }

    public Map getCertInfo() {
        return this.certInfoMap;
    }

    public String getSimpleKeyToken() {
        return this.simpleKeyToken;
    }

    /**
     * Each RSKSWFinCertSign constructor also calls this, so parsing a sign result can replace the
     * token or null it.
     */
    public void setSimpleKeyToken(String setToken) {
        this.simpleKeyToken = setToken;
    }

    /**
     * Any value other than 1 behaves as the default mode.
     */
    public void setSaveCertSeqNumMode(int mode) {
        this.certSeqNumSaveMode = mode;
    }

    /**
     * Null or empty names are ignored, keeping the previous caller.
     */
    public void setFinCertSDKCaller(String caller) {
        if (caller != null && caller.length() > 0) {
            this.sdkCaller = caller;
        }
    }

    /**
     * Appends without clearing; each element must be a JSONObject or the cast throws
     * ClassCastException, and each construction can change the sequence number and simple key
     * token.
     */
    public void setSignResults(ArrayList signedInfo) {
        for (int i = 0; i < signedInfo.size(); i++) {
            JSONObject jsonData = (JSONObject)signedInfo.get(i);
            this.signResults.add(new RSKSWFinCertSign(jsonData));
        }
    }

    public void manage(String jsonStr) {
        sendRequest(MANAGE, jsonStr);
    }

    /**
     * Inner class, so constructing it writes the outer manager's sequence number and simple key
     * token. Parsing stops at the first JSON error, which is only printed, leaving later fields
     * null.
     */
    public final class RSKSWFinCertSign {
        ArrayList   signValues;
        ArrayList   hashes;
        String      hashAlgorithm;
        String      cert;
        String      keyToken;
        String      rValue;

        public RSKSWFinCertSign(JSONObject json) {
            try {
                // A positive number in the result replaces the manager's; zero or JSON null keeps
                // it.
                long certSeqNumber = json.isNull(KSBigInt.anyValidIdentifierName("")) ? 0 : json.getLong(RSKSWSidManager.anyValidIdentifierName(""));
                if (certSeqNumber > 0) {
                    setCertSeqNum(certSeqNumber);
                }

                RSKSWLog.d(KSBigInt.anyValidIdentifierName(""), RSKSWSidManager.anyValidIdentifierName("") + getCertSeqNum());

                this.signValues = new ArrayList();
                // The signature array is required; without it parsing stops with signValues empty
                // and every later field null.
                JSONArray valuesArray = json.getJSONArray(KSBigInt.anyValidIdentifierName(""));
                
                for ( int i = 0 ; i < valuesArray.length() ; i++ ) {
                    this.signValues.add(valuesArray.get(i).toString());
                }
                
                this.keyToken   = json.isNull(RSKSWSidManager.anyValidIdentifierName("")) ? null : json.getString(KSBigInt.anyValidIdentifierName(""));
                // A null token here clears the manager's token too.
                setSimpleKeyToken(this.keyToken);

                this.rValue     = json.isNull(RSKSWSidManager.anyValidIdentifierName("")) ? null : json.getString(KSBigInt.anyValidIdentifierName(""));

                this.hashes       = new ArrayList();
                // Optional; when null the hashes list stays empty and getHash returns null.
                JSONArray hashesArray = json.isNull(RSKSWSidManager.anyValidIdentifierName("")) ? null : json.getJSONArray(KSBigInt.anyValidIdentifierName(""));
                
                if ( hashesArray != null ) {
                    for ( int i = 0 ; i < hashesArray.length() ; i++ ) {
                        this.hashes.add(hashesArray.get(i).toString());
                    }
                }
                
                this.hashAlgorithm = json.isNull(RSKSWSidManager.anyValidIdentifierName("")) ? null : json.getString(KSBigInt.anyValidIdentifierName(""));
                this.cert          = json.isNull(RSKSWSidManager.anyValidIdentifierName("")) ? null : json.getString(KSBigInt.anyValidIdentifierName(""));
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getSign(int index) {
            if (this.signValues != null && this.signValues.size() > index && index >= 0) {
                return (String) this.signValues.get(index);
            }
            return null;
        }

        public String getrValue() {
            return this.rValue;
        }

        /**
         * Returns null for an index outside 0 to size-1.
         */
        public String getHash(int index) {
            if (this.hashes != null && this.hashes.size() > index && index >= 0) {
                return (String) hashes.get(index);
            }
            return null;
        }

        public String getHashAlgorithm() {
            return this.hashAlgorithm;
        }

        public String getCert() {
            return this.cert;
        }
    }
}
