// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.basic.model;

/** The host app's decode answer; an action payload, when set, is handled by the SDK next. */
public class DecodeServiceResult {
    public String sdkActionPayload;
}
