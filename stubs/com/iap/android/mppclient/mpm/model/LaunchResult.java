// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.mpm.model;

/** Outcome of a launch: the action payload the host's decoder returned, if any. */
public class LaunchResult {
    public String sdkActionPayload;

    @Override
    public String toString() {
        return "LaunchResult(sdkActionPayload=" + sdkActionPayload + ")";
    }
}
