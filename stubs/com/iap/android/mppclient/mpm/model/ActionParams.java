// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.mpm.model;

import android.content.Context;

/** An action payload for the SDK to handle. */
public class ActionParams {
    public Context context;
    public String sdkActionPayload;
}
