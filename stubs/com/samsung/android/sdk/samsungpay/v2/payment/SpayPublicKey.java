package com.samsung.android.sdk.samsungpay.v2.payment;

/** Stand-in for the Samsung Pay SDK's token-encryption key: algorithm name and X.509 bytes. */
public class SpayPublicKey {
    private final String algorithm;
    private final byte[] encoded;

    public SpayPublicKey(String algorithm, byte[] encoded) {
        this.algorithm = algorithm;
        this.encoded = encoded;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public byte[] getEncoded() {
        return encoded;
    }
}
