// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.basic.model;

/** A scanned code the host app is asked to decode. */
public class DecodeServiceParams {
    public String codeValue;
}
