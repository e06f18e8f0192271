package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;

/** Stand-in for the Samsung Pay SDK's encryption-key callback. */
public interface EncryptionKeyListener {
    void onSuccess(SpayPublicKey pubKey);

    void onFail(int errorCode, Bundle errorData);
}
