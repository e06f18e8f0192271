// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.basic.model;

/** Request for an OAuth auth code from the host app. */
public class CommonOAuthServiceParams {
}
