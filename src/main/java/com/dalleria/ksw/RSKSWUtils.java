package com.dalleria.ksw;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.dalleria.crypto.KSBase64;
import com.dalleria.crypto.KSCrypto;
import com.dalleria.crypto.KSHex;
import com.dalleria.crypto.KSHmacSha;
import com.dalleria.crypto.KSNative;
import com.dalleria.crypto.KSPem;
import com.dalleria.crypto.KSPkcs5;
import com.dalleria.crypto.KSRand;
import com.dalleria.crypto.KSSeed;
import com.dalleria.crypto.KSTranslator;
import com.dalleria.crypto.ReqInfoBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class RSKSWUtils {

    private static final String emptyBuffer = "";
    private static final byte[] emptyBytes = {};
    private static final byte[] emptyKey = {};
    private static KSTranslator translator;
    public static final int RSKSW_ENCODING_BINARY = 0;
    public static final int RSKSW_ENCODING_HEXUP = 1;
    public static final int RSKSW_ENCODING_HEXLOW = 2;
    public static final int RSKSW_ENCODING_BASE64 = 3;
    public static final int RSKSW_ENCODING_PEMCERT = 4;
    public static final int TYPE_LANGUAGE_KR = 1;
    public static final int TYPE_LANGUAGE_US = 2;

    public static String base64Url2PemCert(String base64String) throws RSKSWException {
        return encode(decode(base64String, RSKSW_ENCODING_BASE64), RSKSW_ENCODING_PEMCERT);
    }

    public static boolean bytesCmp(byte[] in1, byte[] in2) {
        int len = in1.length;
        if (len != in2.length) {
            return false;
        }

        for (int i = 0; i < len; i++) {
            if (in1[i] != in2[i]) {
                return false;
            }
        }

        return true;
    }

    public static byte[] decode(String encodedData, int format) throws RSKSWException {
        if (encodedData == null) {
            return null;
        }
        if (format == RSKSW_ENCODING_HEXUP || format == RSKSW_ENCODING_HEXLOW) {
            return KSHex.decode(encodedData);

        }
        if (format == RSKSW_ENCODING_BASE64) {
            return KSBase64.decode(encodedData);
        }
        if (format == RSKSW_ENCODING_PEMCERT) {
            return KSPem.decode(encodedData);
        }
        throw (new RSKSWException(-8907));
    }

    public static String decodeBase64Url(String base64String, String encoding) throws UnsupportedEncodingException {
        byte[] bytes = decodeBase64Url(base64String);
        return new String(bytes, encoding);
    }

    public static byte[] decryptSeed(byte[] encData, byte[] plainData, byte[] key) {
        byte[] decData = null;

        try {
            KSSeed seed = new KSSeed();
            decData = seed.CBCDecrypt(encData, plainData, key);
            byte padLength = (byte) decData[decData.length - 1];
            if (padLength > 16) {
                return null;
            } else {
                byte[] depad = new byte[decData.length - padLength];
                System.arraycopy(decData, 0, depad, 0, decData.length - padLength);
                return depad;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decryptSeedNoPadding(byte[] encData, byte[] plainData, byte[] key) {
        byte[] decData = null;

        try {
            KSSeed seed = new KSSeed();
            decData = seed.CBCDecrypt(encData, plainData, key);
            return decData;
        } catch (Exception e) {
            return null;
        }
    }

    public static int diffTime(byte[] t1, byte[] t2) {
        return getTimeNum(t2) - getTimeNum(t1);
    }

    public static String encode(byte[] encodeData, int format) throws RSKSWException {
        if (encodeData == null) {
            return null;
        }

        switch (format) {
            case RSKSW_ENCODING_HEXUP:
                return KSHex.encodeUpper(encodeData);
            case RSKSW_ENCODING_HEXLOW:
                return KSHex.encodeLower(encodeData);
            case RSKSW_ENCODING_BASE64:
                return new String(KSBase64.encode(encodeData));
            case RSKSW_ENCODING_PEMCERT:
                return KSPem.encode("", encodeData);
            default:
                throw new RSKSWException(-8907);
        }
    }

    public static String encodeBase64Url(String str, String encoding) throws UnsupportedEncodingException {
        byte[] bytes = str.getBytes(encoding);
        return encodeBase64Url(bytes);
    }

    public static byte[] encryptSeed(byte[] plainText, byte[] plainData, byte[] key) {
        byte[] encryyptData = null;
        byte padLength = (byte) (16 - plainText.length % 16);

        // PKCS#5-style padding up to the 16-byte block size
        byte[] pad = new byte[plainText.length + padLength];
        System.arraycopy(plainText, 0, pad, 0, plainText.length);
        for (int i = 0; i < padLength; i++) {
            pad[plainText.length + i] = padLength;
        }

        try {
            KSSeed seed = new KSSeed();
            encryyptData = seed.CBCEncrypt(pad, plainData, key);
        } catch (RSKSWException e) {
            encryyptData = null;
        }

        return encryyptData;
    }

    public static byte[] encryptSeedNoPadding(byte[] plainText, byte[] plainData, byte[] key) {
        byte[] encryyptData = null;
        if (plainText.length % 16 == 0) {
            try {
                KSSeed seed = new KSSeed();
                encryyptData = seed.CBCEncrypt(plainText, plainData, key);
            } catch (RSKSWException e) {
                encryyptData = null;
            }

            return encryyptData;
        } else {
            return null;
        }
    }

    public static boolean existFile(String fileName) {
        if (fileName == null) {
            return false;
        } else {
            File file = new File(fileName);
            return file.isFile();
        }
    }

    public static char forDigit(int digit, int radix) {
        return digit < radix && digit >= 0 && radix >= 2 && radix <= 36 ? (char) (digit < 10 ? digit + 48 : digit + 97 - 10) : '\u0000';
    }

    public static byte[] genSecRandom(int length) throws RSKSWException {
        KSRand rand = new KSRand();
        return rand.getRand(length);
    }

    public static byte[] getPasswdFromTranskeyEncData(byte[] key, byte[] encData, int areaType) throws RSKSWException {
        return getPasswdFromTranskeyEncData(key, encData, areaType, false);
    }

    public static byte[] getPasswdFromTranskeyEncData(byte[] key, byte[] encData, int areaType, boolean rawSecureKeypadKey) throws RSKSWException {
        if (key == null || key.length == 0) {
            throw new RSKSWException(-8922);
        }
        if (encData == null || encData.length == 0) {
            throw new RSKSWException(-8002);
        }

        boolean securekeypad = (areaType == RSKSWShared.RSKSWConstCertPwdMode.SECUREKEYPAD.getId()) ||
                (areaType == RSKSWShared.RSKSWConstCertPwdMode.BIOPIN_SECUREKEYPAD.getId());
        byte[] plainData = ((areaType == RSKSWShared.RSKSWConstCertPwdMode.SECUREKEYPAD.getId()) ||
                (areaType == RSKSWShared.RSKSWConstCertPwdMode.BIOPIN_SECUREKEYPAD.getId())) ?
                Arrays.copyOf(emptyKey, emptyKey.length) :
                xorKey(emptyBytes);
        byte[] derivedKey = rawSecureKeypadKey ? new byte[key.length] : null;
        if (!rawSecureKeypadKey) {
            derivedKey = deriveKey(key, areaType);
        } else if (derivedKey != null) {
            System.arraycopy(key, 0, derivedKey, 0, key.length);
        }

        KSSeed seed = new KSSeed();
        byte[] decData = null;

        byte[] password;
        try {
            if ((areaType == RSKSWShared.RSKSWConstCertPwdMode.SECUREKEYPAD.getId()) || (areaType == RSKSWShared.RSKSWConstCertPwdMode.BIOPIN_SECUREKEYPAD.getId())) {
                decData = seed.CBCDecryptPKCS(encData, plainData, derivedKey);
            } else {
                decData = seed.CBCDecrypt(encData, plainData, derivedKey);
            }

            // Without PKCS padding the password ends at the first zero byte
            int length;
            for (length = 0; length < decData.length; ++length) {
                if (!securekeypad && decData[length] == 0) {
                    break;
                }
            }

            password = new byte[length];
            System.arraycopy(decData, 0, password, 0, length);
            Arrays.fill(decData, (byte) 0);
        } catch (RSKSWException e) {
            RSKSWLog.printStackTrace(e);
            throw new RSKSWException(-8923);
        } finally {
            Arrays.fill(plainData, (byte) 0);
            Arrays.fill(derivedKey, (byte) 0);
        }

        return password;
    }

    // Converts a YYYYMMDD... or YYMMDD... time into a day count
    public static int getTimeNum(byte[] time) {
        int[] dayOfMonth = {};
        int year;
        int month;
        int date;
        if (time.length == 15) {
            year = (time[0] - 48) * 1000 + (time[1] - 48) * 100 + (time[2] - 48) * 10 + time[3] - 48;
            month = (time[4] - 48) * 10 + time[5] - 48;
            date = (time[6] - 48) * 10 + time[7] - 48;
        } else {
            year = (time[0] - 48) * 10 + time[1] - 48;
            month = (time[2] - 48) * 10 + time[3] - 48;
            date = (time[4] - 48) * 10 + time[5] - 48;
        }

        year = year * 365 + dayOfMonth[month - 1] + date + year / 4;
        if (month > 2) {
            ++year;
        }

        return year;
    }

    public static KSTranslator getTranslator() {
        if (translator == null) {
            translator = KSTranslator.KOREAN;
        }
        return translator;
    }

    public static String getUniqueId(Context context) throws RSKSWException {
        try {
            String uniqueId;
            File file = new File(context.getApplicationInfo().dataDir + ReqInfoBean.decodeString(""));
            if (file.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                uniqueId = reader.readLine();
                reader.close();
            } else {
                uniqueId = UUID.randomUUID().toString();
                FileWriter writer = new FileWriter(file);
                writer.write(uniqueId);
                writer.close();
            }

            return uniqueId != null && uniqueId.length() != 0 ? uniqueId : Settings.Secure.getString(context.getContentResolver(), ReqInfoBean.decodeString(""));
        } catch (SecurityException e) {
            throw new RSKSWException(-8951, e.getMessage());
        } catch (Exception e) {
            RSKSWLog.printStackTrace(e);
            throw new RSKSWException(-8003);
        }
    }

    public static String getVersion() {
        return "";
    }

    public static byte[] intToByte(int value) {
        return new byte[]{};
    }

    public static boolean isAsnPrefix(byte[] ans1Enc) {
        if (ans1Enc == null) {
            return false;
        }

        byte[] ansPrefix1 = new byte[]{};
        byte[] ansPrefix2 = new byte[]{48, -126};
        if (startsWith(ans1Enc, ansPrefix1)) {
            return true;
        }

        if (startsWith(ans1Enc, ansPrefix2)) {
            return true;
        }

        return false;

    }

    public static boolean isISOControl(char ch) {
        return ch <= 159 && (ch >= 127 || ' ' > ch);
    }

    public static boolean isValidPassword(byte[] password) throws RSKSWException {
        if (password.length < 10) {
            throw new RSKSWException(-8911);
        } else {
            boolean hasAlphabet = false;
            boolean hasNumber = false;
            boolean hasSpecialLetter = false;
            byte[] chars = password;
            int count = password.length;

            for (int i = 0; i < count; ++i) {
                byte c = chars[i];
                if (c == 39 || c == 92 || c == 124 || c == 34) {
                    throw new RSKSWException(-8915);
                }

                if (c >= 97 && c <= 122) {
                    hasAlphabet = true;
                }

                if (c >= 65 && c <= 90) {
                    hasAlphabet = true;
                }

                if (c >= 48 && c <= 57) {
                    hasNumber = true;
                }

                if (c >= 32 && c <= 47) {
                    hasSpecialLetter = true;
                }

                if (c >= 58 && c <= 64) {
                    hasSpecialLetter = true;
                }

                if (c >= 91 && c <= 96) {
                    hasSpecialLetter = true;
                }

                if (c >= 123 && c <= 126) {
                    hasSpecialLetter = true;
                }
            }

            if (!hasAlphabet) {
                throw new RSKSWException(-8912);
            } else if (!hasNumber) {
                throw new RSKSWException(-8913);
            } else if (!hasSpecialLetter) {
                throw new RSKSWException(-8914);
            } else {
                return hasNumber && hasAlphabet && hasSpecialLetter;
            }
        }
    }

    public static String loadFromSharedPreferences(String keyName, Context context) {
        SharedPreferences myPrefs = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
        String keyValue = myPrefs.getString(keyName, null);
        Log.e(KSHmacSha.decodeString(""), keyName + ReqInfoBean.decodeString("") + keyValue);
        return keyValue;
    }

    public static long loadLongFromSharedPreferences(String keyName, Context context) {
        SharedPreferences myPrefs = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
        long keyValue = myPrefs.getLong(keyName, 0);
        Log.e(KSHmacSha.decodeString(""), keyName + ReqInfoBean.decodeString("") + keyValue);
        return keyValue;
    }

    public static String makeCertFilePath(String certPath) {
        if (certPath.contains(ReqInfoBean.decodeString(""))) {
            certPath = certPath.replace(KSHmacSha.decodeString(""), "");
        } else if (certPath.contains(ReqInfoBean.decodeString(""))) {
            certPath = certPath.replace(KSHmacSha.decodeString(""), "");
        }

        File signFile = new File(certPath + ReqInfoBean.decodeString(""));
        if (signFile.exists() && certPath.indexOf("") > -1) {
            return certPath + KSHmacSha.decodeString("");
        } else if (certPath.indexOf("") > -1) {
            if (certPath.contains(ReqInfoBean.decodeString(""))) {
                certPath = certPath.replace(KSHmacSha.decodeString(""), ReqInfoBean.decodeString(""));
            }

            return certPath;
        } else {
            return certPath;
        }
    }

    public static String makeKeyFilePath(String keyPath) {
        if (keyPath.contains(KSHmacSha.decodeString(""))) {
            keyPath = keyPath.replace(ReqInfoBean.decodeString(""), "");
        } else if (keyPath.contains(KSHmacSha.decodeString(""))) {
            keyPath = keyPath.replace(ReqInfoBean.decodeString(""), "");
        }

        File signFile = new File(keyPath + KSHmacSha.decodeString(""));
        if (!signFile.exists() || keyPath.indexOf("") <= -1) {
            return keyPath.indexOf("") > -1 ? (keyPath.contains(KSHmacSha.decodeString("")) ? keyPath.replace(ReqInfoBean.decodeString(""), KSHmacSha.decodeString("")) : keyPath) : null;
        } else {
            return keyPath + ReqInfoBean.decodeString("");
        }
    }

    public static byte[] pkcs1Encrypt(byte[] publicKey, byte[] buffer, boolean isSha256) throws RSKSWException {
        RSKSWCertificate cert = new RSKSWCertificate(publicKey, null);
        byte[] modulus = cert.getPublicKey();
        return KSCrypto.encode(buffer, modulus, isSha256 ? ((modulus.length & 0xff0) == 128 ? 3 : 12) : 1);
    }

    public static byte[] readAsset(String assetName, AssetManager assets) {
        InputStream is = null;
        byte[] buffer;
        try {
            is = assets.open(assetName);
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
                return null;
            }

        }
        return buffer;
    }

    public static byte[] readFile(String filePath) throws IOException {
        if (filePath == null || filePath.length() == 0) {
            throw new IOException(ReqInfoBean.decodeString(""));
        } else {
            File fd = new File(filePath);
            if (!fd.exists()) {
                throw new IOException(KSHmacSha.decodeString(""));
            } else {
                int length = (int) fd.length();
                if (length == 0) {
                    return null;
                } else {
                    byte[] body = new byte[length];
                    FileInputStream fis = new FileInputStream(filePath);
                    fis.read(body);
                    fis.close();
                    return body;
                }
            }
        }
    }

    public static void removeBytes(byte[] buf) {
        if (buf != null) {
            for (int i = 0; i < buf.length; ++i) {
                buf[i] = 0;
            }
        }
    }

    public static void rmdirs(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            String[] children = dir.list();

            for (int i = 0; i < children.length; ++i) {
                File delFile = new File(dir, children[i]);
                delFile.delete();
            }
        }

    }

    public static void saveFile(String fileName, byte[] buffer) throws IOException {
        FileOutputStream fos = new FileOutputStream(fileName, true);
        fos.write(buffer);
        fos.close();
    }

    public static void saveFileAppend(String fileName, byte[] buffer, boolean record) throws IOException {
        FileOutputStream fos = new FileOutputStream(fileName, record);
        fos.write(buffer);
        fos.close();
    }

    public static void saveLongToSharedPreferences(String keyName, long movePos, Context context) {
        SharedPreferences myPrefs = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.putLong(keyName, movePos);
        prefsEditor.apply();
        Log.e(KSHmacSha.decodeString(""), keyName + ReqInfoBean.decodeString("") + movePos);
    }

    public static void saveToSharedPreferences(String keyName, String movePos, Context context) {
        SharedPreferences myPrefs = context.getSharedPreferences(keyName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.putString(keyName, movePos);
        prefsEditor.apply();
        Log.e(KSHmacSha.decodeString(""), keyName + ReqInfoBean.decodeString("") + movePos);
    }

    public static void setLanguage(int language) {
        if (language == TYPE_LANGUAGE_KR) {
            setTranslator(KSTranslator.KOREAN);
        }

        if (language == TYPE_LANGUAGE_US) {
            setTranslator(KSTranslator.ENGLISH);
        }

    }

    public static void setTranslator(KSTranslator translator) {
        RSKSWUtils.translator = translator;
    }

    public static boolean startsWith(byte[] src, byte[] pattern) {
        if (src == null) {
            return false;
        } else if (pattern.length > src.length) {
            return false;
        } else {
            for (int i = 0; i < pattern.length; ++i) {
                if (pattern[i] != src[i]) {
                    return false;
                }
            }

            return true;
        }
    }

    public static HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Accept the configured private server; otherwise rely on standard hostname verification
            return RSKSWQRRelay.getPrivateServerUrl().equals(hostname) ? true : RSKSWQRRelay.getPrivateServerUrl().equals("")
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    // Derives a 16-byte key with PBKDF2 (1024 iterations)
    private static byte[] deriveKey(byte[] key, int areaType) {
        byte[] salt;
        if ((areaType == RSKSWShared.RSKSWConstCertPwdMode.SECUREKEYPAD.getId()) || (areaType == RSKSWShared.RSKSWConstCertPwdMode.BIOPIN_SECUREKEYPAD.getId())) {
            salt = new byte[]{};
        } else {
            salt = new byte[]{};
        }

        KSPkcs5 pkcs5 = new KSPkcs5();

        byte[] result;
        try {
            byte[] value = pkcs5.PBKDF2(key, salt, 1024, 16);
            return value;
        } catch (RSKSWException e) {
            result = null;
        } finally {
            Arrays.fill(salt, (byte) 0);
        }

        return result;
    }

    // XORs the input with a repeating 16-byte mask
    private static byte[] xorKey(byte[] key) {
        byte[] conkey = new byte[]{};
        byte[] encKey = new byte[key.length];
        int j = 0;

        for (int i = 0; i < key.length; ++i) {
            if (j >= 16) {
                j = 0;
            }

            encKey[i] = (byte) (key[i] ^ conkey[j]);
            ++j;
        }

        return encKey;
    }

    public String getSOVersion(Context context) {
        byte[] buf = new byte[50];
        int len = KSNative.getInstance(context).getVersion(buf);
        return new String(buf, 0, len);
    }

    public static String encodeBase64Url(byte[] ss) {
        byte[] encoded = Base64.encode(ss, Base64.URL_SAFE | Base64.NO_WRAP);
        return new String(encoded);
    }

    public static byte[] decodeBase64Url(String base64url) {
        return (Base64.decode(base64url, Base64.URL_SAFE | Base64.NO_WRAP));
    }

    public static void saveFile(String fileName, byte[] buffer, int offset, int len) throws IOException {
        FileOutputStream fos = new FileOutputStream(fileName, true);
        fos.write(buffer, offset, len);
        fos.close();
    }
}
