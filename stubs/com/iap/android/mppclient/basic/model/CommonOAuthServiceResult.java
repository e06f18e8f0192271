// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.basic.model;

/** The auth code the host app issued. */
public class CommonOAuthServiceResult {
    public String authCode;
}
