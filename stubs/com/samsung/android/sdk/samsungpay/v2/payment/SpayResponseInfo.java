package com.samsung.android.sdk.samsungpay.v2.payment;

/** Stand-in for the Samsung Pay SDK's MST response details. */
public class SpayResponseInfo {
    private final String payTransactionId;
    private final int payModeCycleTime;
    private final int payModeDelayTime;

    public SpayResponseInfo(String payTransactionId, int payModeCycleTime, int payModeDelayTime) {
        this.payTransactionId = payTransactionId;
        this.payModeCycleTime = payModeCycleTime;
        this.payModeDelayTime = payModeDelayTime;
    }

    public String getPayTransactionId() {
        return payTransactionId;
    }

    public int getPayModeCycleTime() {
        return payModeCycleTime;
    }

    public int getPayModeDelayTime() {
        return payModeDelayTime;
    }
}
