// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.mpm.model;

/** A launch of the MPM flow: the scanned code as URL, the web user agent and the decode config. */
public class LaunchParams {
    public String url;
    public String userAgent;
    public String acDecodeConfig;
}
