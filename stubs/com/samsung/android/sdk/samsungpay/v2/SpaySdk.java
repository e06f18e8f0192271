package com.samsung.android.sdk.samsungpay.v2;

/**
 * Stand-in for the Samsung Pay partner SDK (not on any public registry; it talks to the Samsung Pay
 * app and the phone's MST hardware, which can't be had here). Only the constants the app reads.
 */
public class SpaySdk {
    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;

    public enum ServiceType {
        APP2APP
    }
}
