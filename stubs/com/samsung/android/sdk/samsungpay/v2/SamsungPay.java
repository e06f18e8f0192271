package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Samsung Pay SDK client. There is no Samsung Pay app here, so the stand-in
 * answers as a phone with Samsung Pay set up and ready (SPAY_READY); activation and the update
 * page have nothing to open.
 */
public class SamsungPay extends SpaySdk {
    private final PartnerInfo partnerInfo;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        this.partnerInfo = partnerInfo;
    }

    public void getSamsungPayStatus(StatusListener listener) {
        listener.onSuccess(SPAY_READY, new Bundle());
    }

    public void activateSamsungPay() {
    }

    public void goToUpdatePage() {
    }
}
