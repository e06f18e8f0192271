package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWSidManager;

import java.util.Arrays;

public final class KSCrypto implements KSCryptoConst {
    public static byte[] pubkeySeq;

    public static byte[] prikeySeq;

    // Builds the detail text for a native error code, including its CMVP message.
    private static String formatErrorDetail(int paramInt) {
        String str1 = "";
        String str2 = getCmvpErrorMsg(paramInt);
        return RSKSWSidManager.anyValidIdentifierName(str1) + str2 + KSPkcs5.anyValidIdentifierName(str1) + paramInt + RSKSWSidManager.anyValidIdentifierName(str1);
    }

    public static void changeCmvpState(int state) throws RSKSWException {
        if (KSNative.getInstance().changeState(state) < 0)
            throw new RSKSWException(-8002);
    }

    public static boolean checkKeyPairRSA(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2) throws RSKSWException {
        boolean bool1;
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0)
            throw new RSKSWException(-8002);
        if (KSNative.getInstance().checkKeyPairRSA(paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length) >= 0) {
            bool1 = true;
        } else {
            bool1 = false;
        }
        return bool1;
    }

    public static byte[] decode(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, int paramInt) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0)
            throw new RSKSWException(-8002);
        byte[] arrayOfByte = new byte[2048];
        int i = KSNative.getInstance().asym_decrypt(arrayOfByte, paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramInt);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        return arrayOfByte1;
    }

    public static byte[] encode(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, int paramInt) throws RSKSWException {
        if (paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0)
            throw new RSKSWException(RSKSWSidManager.anyValidIdentifierName(""));
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0)
            throw new RSKSWException(KSPkcs5.anyValidIdentifierName(""));
        byte[] arrayOfByte = new byte[2048];
        int i = KSNative.getInstance().asym_encrypt(arrayOfByte, paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramInt);
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        return arrayOfByte1;
    }

    public static void generateKeyPairRSA(int paramInt) throws RSKSWException {
        if (paramInt != 1024 && paramInt != 2048)
            throw new RSKSWException(RSKSWSidManager.anyValidIdentifierName(""));
        byte[] arrayOfByte1 = new byte[2048];
        byte[] arrayOfByte2 = new byte[2048];
        int[] arrayOfInt = new int[2];
        int i = KSNative.getInstance().generateKeyPairRSA(arrayOfByte1, arrayOfByte2, arrayOfInt, paramInt);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        pubkeySeq = new byte[arrayOfInt[0]];
        prikeySeq = new byte[arrayOfInt[1]];
        System.arraycopy(arrayOfByte1, 0, pubkeySeq, 0, pubkeySeq.length);
        System.arraycopy(arrayOfByte2, 0, prikeySeq, 0, prikeySeq.length);
    }

    public static byte[] generateRandom(int paramInt) throws RSKSWException {
        if (paramInt <= 0)
            throw new RSKSWException(-8002);
        byte[] arrayOfByte1 = new byte[paramInt];
        int i = KSNative.getInstance().getRandom(arrayOfByte1, paramInt);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        return arrayOfByte1;
    }

    public static String getCmvpErrorMsg(int paramInt) {
        String str1 = "";
        switch (paramInt) {
            default:
                return KSPkcs5.anyValidIdentifierName(str1);
            case -6062:
                return RSKSWSidManager.anyValidIdentifierName(str1);
            case -2501:
                return KSPkcs5.anyValidIdentifierName(str1);
            case -6114:
                return RSKSWSidManager.anyValidIdentifierName(str1);
            case -2511:
                return RSKSWSidManager.anyValidIdentifierName(str1);
            case -6066:
                return KSPkcs5.anyValidIdentifierName(str1);
            case -6069:
                return KSPkcs5.anyValidIdentifierName(str1);
        }
    }

    public static int getCmvpState() {
        return KSNative.getInstance().getState();
    }

    public static byte[] getGenPriKey() {
        return prikeySeq;
    }

    public static byte[] getGenPubKey() {
        return pubkeySeq;
    }

    public static byte[] hash(byte[] paramArrayOfbyte, int paramInt) throws RSKSWException {
        if (paramArrayOfbyte == null || paramArrayOfbyte.length == 0)
            throw new RSKSWException(-8002);
        byte[] arrayOfByte = new byte[1024];
        int i = KSNative.getInstance().hash(arrayOfByte, paramArrayOfbyte, paramArrayOfbyte.length, paramInt);
        if (i <= 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        return arrayOfByte1;
    }

    public static byte[] hashFinal() throws RSKSWException {
        byte[] arrayOfByte = new byte[1024];
        int i = KSNative.getInstance().hash_final(arrayOfByte);
        if (i <= 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        return arrayOfByte1;
    }

    public static void hashInit(int paramInt) throws RSKSWException {
        int i = KSNative.getInstance().hash_init(paramInt);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
    }

    public static void hashUpdate(byte[] paramArrayOfbyte) throws RSKSWException {
        if (paramArrayOfbyte == null || paramArrayOfbyte.length == 0)
            throw new RSKSWException(-8002);
        int i = KSNative.getInstance().hash_update(paramArrayOfbyte, paramArrayOfbyte.length);
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
    }

    public static byte[] hmac(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, int paramInt) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0)
            throw new RSKSWException(-8002);
        byte[] arrayOfByte = new byte[1024];
        int i = KSNative.getInstance().hmac(arrayOfByte, paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramInt);
        if (i <= 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        return arrayOfByte1;
    }

    public static byte[] hmacFinal() throws RSKSWException {
        byte[] arrayOfByte = new byte[1024];
        int i = KSNative.getInstance().hmac_final(arrayOfByte);
        if (i <= 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        return arrayOfByte1;
    }

    public static void hmacInit(byte[] paramArrayOfbyte, int paramInt) throws RSKSWException {
        if (paramArrayOfbyte == null || paramArrayOfbyte.length == 0)
            throw new RSKSWException(-8002);
        int i = KSNative.getInstance().hmac_init(paramArrayOfbyte, paramArrayOfbyte.length, paramInt);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
    }

    public static void hmacUpdate(byte[] paramArrayOfbyte) throws RSKSWException {
        if (paramArrayOfbyte == null || paramArrayOfbyte.length == 0)
            throw new RSKSWException(-8002);
        int i = KSNative.getInstance().hmac_update(paramArrayOfbyte, paramArrayOfbyte.length);
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
    }

    public static byte[] kcdsaSign(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, byte[] paramArrayOfbyte3, byte[] paramArrayOfbyte4, int paramInt1, int paramInt2) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0 || paramArrayOfbyte3 == null || paramArrayOfbyte3.length == 0 || paramArrayOfbyte4 == null || paramArrayOfbyte4.length == 0)
            throw new RSKSWException(-8002);
        byte[] arrayOfByte = new byte[2048];
        int i = KSNative.getInstance().asym_sign_kcdsa(arrayOfByte, paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramArrayOfbyte3, paramArrayOfbyte3.length, paramArrayOfbyte4, paramArrayOfbyte4.length, paramInt1, paramInt2);
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        return arrayOfByte1;
    }

    public static boolean kcdsaVerify(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, byte[] paramArrayOfbyte3, byte[] paramArrayOfbyte4, int paramInt1, int paramInt2) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0 || paramArrayOfbyte3 == null || paramArrayOfbyte3.length == 0 || paramArrayOfbyte4 == null || paramArrayOfbyte4.length == 0)
            throw new RSKSWException(-8002);
        int i = KSNative.getInstance().asym_verify_kcdsa(paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramArrayOfbyte3, paramArrayOfbyte3.length, paramArrayOfbyte4, paramArrayOfbyte4.length, paramInt1, paramInt2);
        if (i == -3033 || i == -3041 || i == -5001)
            return false;
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        return true;
    }

    public static byte[] sign(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, int paramInt1, int paramInt2) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0)
            throw new RSKSWException(-8002);
        byte[] arrayOfByte = new byte[2048];
        int i = KSNative.getInstance().asym_sign(arrayOfByte, paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramInt1, paramInt2);
        if (i < 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        return arrayOfByte1;
    }

    public static byte[] symDecrypt(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, byte[] paramArrayOfbyte3, int paramInt1, int paramInt2, int paramInt3) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0 || paramArrayOfbyte3 == null || paramArrayOfbyte3.length == 0)
            throw new RSKSWException(-8002);
        byte[] arrayOfByte = new byte[paramArrayOfbyte1.length + 256];
        int i = KSNative.getInstance().sym_decrypt(arrayOfByte, paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramArrayOfbyte3, paramArrayOfbyte3.length, paramInt1, paramInt2, paramInt3);
        if (i <= 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        Arrays.fill(arrayOfByte, (byte)0);
        return arrayOfByte1;
    }

    public static byte[] symEncrypt(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, byte[] paramArrayOfbyte3, int paramInt1, int paramInt2, int paramInt3) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0 || paramArrayOfbyte3 == null || paramArrayOfbyte3.length == 0)
            throw new RSKSWException(-8002);
        byte[] arrayOfByte = new byte[paramArrayOfbyte1.length + 256];
        int i = KSNative.getInstance().sym_encrypt(arrayOfByte, paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramArrayOfbyte3, paramArrayOfbyte3.length, paramInt1, paramInt2, paramInt3);
        if (i <= 0)
            throw new RSKSWException(i, RSKSWSidManager.anyValidIdentifierName("") + formatErrorDetail(i));
        byte[] arrayOfByte1 = new byte[i];
        System.arraycopy(arrayOfByte, 0, arrayOfByte1, 0, i);
        return arrayOfByte1;
    }

    public static boolean verify(byte[] paramArrayOfbyte1, byte[] paramArrayOfbyte2, byte[] paramArrayOfbyte3, int paramInt1, int paramInt2) throws RSKSWException {
        if (paramArrayOfbyte1 == null || paramArrayOfbyte1.length == 0 || paramArrayOfbyte2 == null || paramArrayOfbyte2.length == 0 || paramArrayOfbyte3 == null || paramArrayOfbyte3.length == 0)
            throw new RSKSWException(RSKSWSidManager.anyValidIdentifierName(""));
        int i = KSNative.getInstance().asym_verify(paramArrayOfbyte1, paramArrayOfbyte1.length, paramArrayOfbyte2, paramArrayOfbyte2.length, paramArrayOfbyte3, paramArrayOfbyte3.length, paramInt1, paramInt2);
        if (i == -3033 || i == -3041 || i == -5001)
            return false;
        if (i < 0)
            throw new RSKSWException(i, KSPkcs5.anyValidIdentifierName("") + formatErrorDetail(i));
        return true;
    }
}
