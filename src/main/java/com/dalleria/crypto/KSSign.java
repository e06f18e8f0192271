/*
 * Signs data through native calls and returns the trimmed signature bytes. Each method allocates
 * an output buffer, lets the native call fill it and return a length, and throws RSKSWException
 * with that value when it is negative. The certificate overloads first decrypt the PKCS#8 private
 * key from the certificate with the password. Most of them then zero the key. The raw-byte
 * overloads pass the caller's certificate and key through as given.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWCertificate;
import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KSSign {

    /**
     * Called only by cmsSignFile.
     */
    private static int cmsSignFileNative(byte output[], byte certData[], byte privateKey[], byte fileName[], byte attachedData[], byte unitedCert[]) throws RSKSWException {
        return KSNative.getInstance().CMSSignFile(output, certData, privateKey, fileName, attachedData, unitedCert);
    }

    /**
     * Named values for the signAlg argument of briefSign and briefSign_withHash.
     */
    public static final int SIGN_ALGID_SHA1RSA = 2;
    public static final int SIGN_ALGID_SHA256RSA = 20;
    public static final int SIGN_ALGID_SHA1KCDSA = 6;
    public static final int SIGN_ALGID_SHA256KCDSA = 9;

    public static byte[] briefSign(byte[] data, byte[] signPrivateKey, int signAlg) throws RSKSWException {
        // A null key is rejected with -8002 before any native call. Without this check,
        // signPrivateKey.length would throw a NullPointerException.
        if (signPrivateKey == null) throw new RSKSWException(-8002);

        // Fixed 4096-byte output that does not grow with the data, unlike the certificate
        // overloads.
        byte[] sig = new byte[4096];
        int sigLen = KSNative.getInstance().BriefSign(sig, signPrivateKey, signPrivateKey.length, data, data.length, signAlg);

        // A negative return is the native error code, passed on unchanged as the exception code.
        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        // Trims the buffer to the length the native call reported. For example, a return of 256
        // gives a 256-byte array.
        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    /**
     * Same contract as the raw briefSign, but it calls the native BriefSign_withHash entry point.
     */
    public static byte[] briefSign_withHash(byte[] data, byte[] signPrivateKey, int signAlg) throws RSKSWException {
        if (signPrivateKey == null) throw new RSKSWException(-8002);

        byte[] sig = new byte[4096];
        int sigLen = KSNative.getInstance().BriefSign_withHash(sig, signPrivateKey, signPrivateKey.length, data, data.length, signAlg);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    /**
     * Builds a CMS structure around an existing PKCS#1 signature and the certificate bytes. No key
     * is decrypted, and the buffer is sized from the PKCS#1 length plus 4096.
     */
    public static byte[] cmsFromPkcs1(RSKSWCertificate cert, byte[] pkcs1, byte[] data) throws RSKSWException {
        byte[] sig = new byte[pkcs1.length + 4096];
        int sigLen = KSNative.getInstance().CMSSignFromPkcs1(sig, pkcs1, cert.getCertData(), data);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    public static byte[] cmsSign(RSKSWCertificate cert, byte[] data, byte[] pwd) throws RSKSWException {
        byte[] sig = new byte[data.length + 4096];

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyData = cert.getKeyData();
        // A certificate without key data is rejected with -8078 before decryption is attempted.
        if(keyData == null) {
            throw new RSKSWException(-8078);
        }
        byte[] keyValue = p8Util.getDecryptedPrivateKey(keyData, pwd);
        int sigLen = KSNative.getInstance().CMSSign(sig, data, cert.getCertData(), keyValue);
        // The plaintext key is zeroed right after the native call and before the error check, so
        // it is cleared on both the success and the failure path.
        Arrays.fill(keyValue, (byte) 0);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    public static byte[] cmsSignAll(byte[] key, byte[] data, byte[] singedUserID, byte[] singedSignValue, byte[] data2, int singedSignVID, boolean isAttach, byte[] additionalData) throws RSKSWException {
        // The buffer is 4096 plus the key length, or plus additionalData's length when key is
        // null. For example, a null key with 100 bytes of additionalData gives 4196.
        int outputBufSize = 4096+ (key != null ? key.length : additionalData.length);
        byte[] sig = new byte[outputBufSize];
        // Every nullable array is passed with length 0 when null. The data length is always read,
        // so data must be non-null.
        int sigLen = KSNative.getInstance().CmsSignAll(sig, key, key != null ? key.length : 0,data, data.length, singedUserID,singedUserID == null ? 0 : singedUserID.length,singedSignValue,singedSignValue == null ? 0 : singedSignValue.length,data2,data2 == null ? 0 : data2.length,singedSignVID,isAttach,additionalData,additionalData == null ? 0 : additionalData.length);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    /**
     * Takes raw certificate and key bytes plus an option array; no password or decryption is
     * involved.
     */
    public static byte[] cmsSignDetached(byte[] data, byte[] cert, byte[] priKey, byte[] option) throws RSKSWException {
        byte[] sig = new byte[data.length + 4096];
        int sigLen = KSNative.getInstance().CMSSignDetached(sig, data, cert, priKey, option);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    public static byte[] cmsSignFile(RSKSWCertificate cert, byte[] pwd, byte[] fileName, byte[] attachedData, byte[] unitedCert) throws RSKSWException {
        // Fixed 4096-byte buffer, independent of the file or attached data.
        byte[] sig = new byte[4096];

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyValue = p8Util.getDecryptedPrivateKey(cert.getKeyData(), pwd);

        int sigLen = cmsSignFileNative(sig, cert.getCertData(), keyValue, fileName, attachedData, unitedCert);
        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    /**
     * For each request in the JSON array, produces two Base64url signatures: one from the native
     * request-info signer over flags and fields read from the element, and one CMS signature over
     * the JSON text of another nested object. The outcome is returned as a JSON string holding the
     * result array and the certificate's issuer organisation. The decrypted key is shared by every
     * iteration.
     */
    public static String cmsSignUCPID(RSKSWCertificate cert, byte[] pwd, String json, byte[] derParam1) throws RSKSWException {
        // One buffer, sized from the JSON text length plus 4096, is reused by both native calls in
        // every iteration.
        byte[] sig = new byte[json.length() + 4096];
        JSONArray signRes = new JSONArray();
        JSONObject resMap = new JSONObject();

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyData = cert.getKeyData();
        if(keyData == null) {
            throw new RSKSWException(-8078);
        }
        byte[] keyValue = p8Util.getDecryptedPrivateKey(keyData, pwd);
        try {
            JSONArray jsonArray = new JSONArray(json);
            for(int i = 0 ; i < jsonArray.length() ; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONObject reqInfo = jsonObject.getJSONObject(ReqInfoBean.decodeString(""));
                JSONObject identityVerifyMethodInfo = reqInfo.getJSONObject(KSHmacSha.decodeString(""));

                String certType = reqInfo.getString(ReqInfoBean.decodeString(""));
                String tranID = reqInfo.getString(KSHmacSha.decodeString(""));
                byte[] oriMsg = RSKSWUtils.decodeBase64Url(reqInfo.getString(ReqInfoBean.decodeString("")));

                // Each flag defaults to true when its key is absent, and otherwise takes the
                // stored boolean.
                boolean _n = !identityVerifyMethodInfo.has(KSHmacSha.decodeString("")) || identityVerifyMethodInfo.getBoolean(ReqInfoBean.decodeString(""));
                boolean _a = !identityVerifyMethodInfo.has(KSHmacSha.decodeString("")) || identityVerifyMethodInfo.getBoolean(ReqInfoBean.decodeString(""));
                boolean _po = !identityVerifyMethodInfo.has(KSHmacSha.decodeString("")) || identityVerifyMethodInfo.getBoolean(ReqInfoBean.decodeString(""));
                boolean _pi = !identityVerifyMethodInfo.has(KSHmacSha.decodeString("")) || identityVerifyMethodInfo.getBoolean(ReqInfoBean.decodeString(""));
                boolean _b = !identityVerifyMethodInfo.has(KSHmacSha.decodeString("")) || identityVerifyMethodInfo.getBoolean(ReqInfoBean.decodeString(""));

                // A request whose last flag is false is refused with -8002 before signing.
                if(!_b) { throw new RSKSWException(-8002); }

                int sigLen = KSNative.getInstance().CMSSignUCPIDRequestInfo(sig, cert.getCertData(), keyValue,
                                certType, _n ? 1 : 0, _a ? 1 : 0, _po ? 1 : 0, _pi ? 1 : 0, _b ? 1 : 0, tranID, oriMsg, derParam1);

                if(sigLen < 0) {
                    // The shared key is wiped before throwing, because the later wipe after the
                    // loop is skipped on this path.
                    Arrays.fill(keyValue, (byte) 0);
                    throw new RSKSWException(sigLen);
                }
                byte[] encSig = new byte[sigLen];
                System.arraycopy(sig, 0, encSig, 0, sigLen);
                String reqInfoSignedData = RSKSWUtils.encodeBase64Url(encSig);

                // The bytes come from String.getBytes() with no charset, so they follow the
                // platform default encoding.
                byte[] extra = jsonObject.getJSONObject(KSHmacSha.decodeString("")).toString().getBytes();
                sigLen = KSNative.getInstance().CMSSign(sig, extra, cert.getCertData(), keyValue, derParam1);
                if(sigLen < 0) {
                    Arrays.fill(keyValue, (byte) 0);
                    throw new RSKSWException(sigLen);
                }
                encSig = new byte[sigLen];
                System.arraycopy(sig, 0, encSig, 0, sigLen);
                String extraSign = RSKSWUtils.encodeBase64Url(encSig);

                // Each result item carries a value copied from the request together with both
                // Base64url signatures.
                JSONObject item = new JSONObject();
                item.put(ReqInfoBean.decodeString(""), jsonObject.get(KSHmacSha.decodeString("")));
                item.put(ReqInfoBean.decodeString(""), reqInfoSignedData);
                item.put(KSHmacSha.decodeString(""), extraSign);
                signRes.put(item);
            }
            resMap.put(ReqInfoBean.decodeString(""), signRes);
            resMap.put(KSHmacSha.decodeString(""), cert.getIssuerOrg());
        } catch (JSONException e) { Arrays.fill(keyValue, (byte) 0); e.printStackTrace(); throw new RSKSWException(-8002); }
        Arrays.fill(keyValue, (byte) 0);

        return resMap.toString();
    }

    /**
     * Same flow as cmsSign but through the native CMSSignedData call, with the extra derParam1
     * argument.
     */
    public static byte[] cmsSignedData(RSKSWCertificate cert, byte[] data, byte[] pwd, byte[] derParam1) throws RSKSWException {
        byte[] sig = new byte[data.length + 4096];

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyData = cert.getKeyData();
        if(keyData == null) {
            throw new RSKSWException(-8078);
        }
        byte[] keyValue = p8Util.getDecryptedPrivateKey(keyData, pwd);
        int sigLen = KSNative.getInstance().CMSSignedData(sig, data, cert.getCertData(), keyValue, derParam1);
        Arrays.fill(keyValue, (byte) 0);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    /**
     * Passes straight through to native code and returns its int result as is, without converting
     * it to an exception.
     */
    public static int envIDNandRandom(byte[] serverRand, byte[] clientRand, int idLen, byte[] idn, int srcFormat, byte[] userID, int userIDLen)
    {
        return KSNative.getInstance().EnvIDNandRandom(serverRand, clientRand, idLen, idn, srcFormat, userID, userIDLen);
    }

    public static int envIDNandRandomWhitoutIDN(byte[] serverRand, byte[] clientRand, int idLen, byte[] userID, int userIDLen) {
        return KSNative.getInstance().EnvIDNandRandomWhitoutIDN(serverRand, clientRand, idLen, userID, userIDLen);
    }

    /**
     * Returns the algorithm identifier the native layer derives from certificate bytes; gpkiSign
     * uses it to choose its algorithm.
     */
    public static int getSignAlg(byte[] cert)
    {
        return KSNative.getInstance().getSignAlg(cert);
    }

    public static byte[] gpkiSign(RSKSWCertificate cert, byte[] data, byte[] pwd) throws RSKSWException
    {
        byte[] sig = new byte[data.length + 4096];

        byte[] certValue = cert.getCertData();
        byte[] priKeyValue = cert.getKeyData();

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyValue = p8Util.getDecryptedPrivateKey(priKeyValue, pwd);
        // The algorithm comes from the certificate itself rather than from the caller. Every
        // length is passed explicitly to the native call.
        int signAlg = KSNative.getInstance().getSignAlg(certValue);
        int sigLen = KSNative.getInstance().GpkiBriefSign(sig, data, data.length, certValue, certValue.length, keyValue, keyValue.length, signAlg);
        Arrays.fill(keyValue, (byte) 0);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);
        return res;
    }

    /**
     * Decrypts the certificate's key, runs the native KoscomBriefSign, and zeroes the key before
     * checking the result.
     */
    public static byte[] koscomBriefSign(RSKSWCertificate cert, byte[] data, byte[] pwd) throws RSKSWException
    {
        byte[] sig = new byte[data.length + 4096];

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyValue = p8Util.getDecryptedPrivateKey(cert.getKeyData(), pwd);

        int sigLen = KSNative.getInstance().KoscomBriefSign(sig, data, cert.getCertData(), keyValue);
        Arrays.fill(keyValue, (byte) 0);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);
        return res;
    }

    /**
     * Same flow as koscomBriefSign, but it calls the native KoscomSign.
     */
    public static byte[] koscomSign(RSKSWCertificate cert, byte[] data, byte[] pwd) throws RSKSWException
    {
        byte[] sig = new byte[data.length + 4096];

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyValue = p8Util.getDecryptedPrivateKey(cert.getKeyData(), pwd);
        int sigLen = KSNative.getInstance().KoscomSign(sig, data, cert.getCertData(), keyValue);
        Arrays.fill(keyValue, (byte) 0);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);
        return res;
    }

    public static byte[] briefSign(RSKSWCertificate cert, byte[] data, byte[] pwd) throws RSKSWException
    {
        // Null data is rejected with -8002, because data.length sizes the buffer below.
        if (data == null)
            throw new RSKSWException(-8002);
        
        byte[] sig = new byte[data.length + 4096];

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyValue = p8Util.getDecryptedPrivateKey(cert.getKeyData(), pwd);
        int sigLen = KSNative.getInstance().BriefSign(sig, data, cert.getCertData(), keyValue);
        Arrays.fill(keyValue, (byte) 0);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);
        return res;
    }

    /**
     * Raw-byte variant: the certificate and key are passed through as given, with no decryption or
     * wiping.
     */
    public static byte[] koscomBriefSign(byte[] data, byte[] cert, byte[] key) throws RSKSWException
    {
        byte[] sig = new byte[data.length + 4096];
        int sigLen = KSNative.getInstance().KoscomBriefSign(sig, data, cert, key);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);
        return res;
    }

    /**
     * Unlike the rest, this is an instance method. Its output buffer is fixed at 1024 bytes, and
     * bufSize is forwarded to the native call without being used to size that buffer.
     */
    public byte[]  AthenticatedAttributes(byte[] oid, byte[] certValue, int  bufSize, byte[] addData) throws RSKSWException {
        byte[] sig = new byte[1024];
        int sigLen = KSNative.getInstance().AthenticatedAttributes(sig, oid, certValue, bufSize, addData);
        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);
        return res;
    }

    /**
     * Same as the three-argument cmsFromPkcs1, with derParam1 forwarded to the native call.
     */
    public static byte[] cmsFromPkcs1(RSKSWCertificate cert, byte[] pkcs1, byte[] data, byte[] derParam1) throws RSKSWException {
        byte[] sig = new byte[pkcs1.length + 4096];
        int sigLen = KSNative.getInstance().CMSSignFromPkcs1(sig, pkcs1, cert.getCertData(), data, derParam1);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    /**
     * Decrypts the certificate's key and produces a detached CMS signature, forwarding derParam1.
     */
    public static byte[] cmsSignDetached(RSKSWCertificate cert, byte[] data, byte[] pwd, byte[] derParam1) throws RSKSWException {
        byte[] sig = new byte[data.length + 4096];

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyValue = p8Util.getDecryptedPrivateKey(cert.getKeyData(), pwd);
        int sigLen = KSNative.getInstance().CMSSignDetached(sig, data, cert.getCertData(), keyValue, derParam1);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    public static byte[] koscomSign(byte[] data, byte[] cert, byte[] key) throws RSKSWException
    {
        byte[] sig = new byte[data.length + 4096];
        int sigLen = KSNative.getInstance().KoscomSign(sig, data, cert, key);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);
        return res;
    }

    /**
     * Same as the three-argument cmsSign, with derParam1 forwarded to the native call.
     */
    public static byte[] cmsSign(RSKSWCertificate cert, byte[] data, byte[] pwd, byte[] derParam1) throws RSKSWException {
        byte[] sig = new byte[data.length + 4096];

        KSPkcs8Util p8Util = new KSPkcs8Util();
        byte[] keyData = cert.getKeyData();
        if(keyData == null) {
            throw new RSKSWException(-8078);
        }
        byte[] keyValue = p8Util.getDecryptedPrivateKey(keyData, pwd);
        int sigLen = KSNative.getInstance().CMSSign(sig, data, cert.getCertData(), keyValue, derParam1);
        Arrays.fill(keyValue, (byte) 0);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }

    /**
     * Raw-byte variant: the caller supplies the certificate and an already-decrypted key.
     */
    public static byte[] cmsSign(byte[] data, byte[] cert, byte[] key) throws RSKSWException {
        byte[] sig = new byte[data.length + 4096];

        int sigLen = KSNative.getInstance().CMSSign(sig, data, cert, key);

        if (sigLen < 0)
            throw new RSKSWException(sigLen);

        byte[] res = new byte[sigLen];
        System.arraycopy(sig, 0, res, 0, sigLen);

        return res;
    }
}
