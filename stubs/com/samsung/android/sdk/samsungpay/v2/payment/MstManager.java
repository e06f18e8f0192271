package com.samsung.android.sdk.samsungpay.v2.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Stand-in for the Samsung Pay SDK's MST manager. The MST coil can't be had, so "sending" is only
 * recorded: the stand-in hands out an RSA key of its own for token encryption, and starting (answered on the
 * main thread after the call, as the device service answers) and stopping a transmission succeed. What is being
 * sent can be read from the field as a shop's terminal reads it: the token, decrypted with that key ({@link #fieldToken}).
 */
public class MstManager {
    private static KeyPair keyPair;
    private static MstPaymentInfo field;
    private MstPaymentInfo sending;

    public MstManager(Context context, PartnerInfo partnerInfo) {
    }

    public void getTokenEncryptionKey(EncryptionKeyListener listener) {
        try {
            if (keyPair == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                keyPair = generator.generateKeyPair();
            }
            listener.onSuccess(new SpayPublicKey(keyPair.getPublic().getAlgorithm(), keyPair.getPublic().getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            listener.onFail(-1, new Bundle());
        }
    }

    public void startMST(Activity activity, MstPaymentInfo paymentInfo, MstPaymentListener listener) {
        sending = paymentInfo;
        field = paymentInfo;
        // As from the device's service, the answer comes later on the main thread, not within the call.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> listener.onSuccess(new SpayResponseInfo(UUID.randomUUID().toString(), 0, 0)));
    }

    public void stopMST(MstPaymentListener listener) {
        if (field == sending) field = null;
        sending = null;
        listener.onSuccess(new SpayResponseInfo("", 0, 0));
    }

    /** The payload being sent, or null when nothing is sent. */
    public MstPaymentInfo getSending() {
        return sending;
    }

    /** The token a phone's coil sends now, as a terminal held to it reads it; null when none sends. */
    public static String fieldToken() throws java.security.GeneralSecurityException {
        if (field == null) return null;
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(field.getEncryptedToken())), java.nio.charset.StandardCharsets.UTF_8);
    }
}
