package com.samsung.android.sdk.samsungpay.v2.payment;

/** Stand-in for the Samsung Pay SDK's MST payload: the encrypted token and how to send it. */
public class MstPaymentInfo {
    private String encryptedToken;
    private String signedToken;
    private String intermediateCA;
    private String endEntityCA;
    private int durationTime;
    private boolean isEncrypted;
    private boolean isRetry;
    private long transactionTimestamp = -1;
    private String transactionSignature;

    private MstPaymentInfo() {
    }

    public String getEncryptedToken() {
        return encryptedToken;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public static class Builder {
        private final MstPaymentInfo info = new MstPaymentInfo();

        public Builder setEncryptedToken(String value) {
            info.encryptedToken = value;
            return this;
        }

        public Builder setSignedToken(String value) {
            info.signedToken = value;
            return this;
        }

        public Builder setIntermediateCA(String value) {
            info.intermediateCA = value;
            return this;
        }

        public Builder setEndEntityCA(String value) {
            info.endEntityCA = value;
            return this;
        }

        public Builder setDurationTime(int value) {
            info.durationTime = value;
            return this;
        }

        public Builder setIsEncrypted(boolean value) {
            info.isEncrypted = value;
            return this;
        }

        public Builder setIsRetry(boolean value) {
            info.isRetry = value;
            return this;
        }

        public Builder setTransactionTimestamp(long value) {
            info.transactionTimestamp = value;
            return this;
        }

        public Builder setTransactionSignature(String value) {
            info.transactionSignature = value;
            return this;
        }

        public MstPaymentInfo build() {
            return info;
        }
    }
}
