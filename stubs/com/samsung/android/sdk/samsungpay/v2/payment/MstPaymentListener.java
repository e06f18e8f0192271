package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;

/** Stand-in for the Samsung Pay SDK's MST start/stop callback. */
public interface MstPaymentListener {
    void onSuccess(SpayResponseInfo res);

    void onFail(int code, Bundle data);
}
