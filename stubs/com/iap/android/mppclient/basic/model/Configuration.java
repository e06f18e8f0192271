// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.basic.model;

/** Client settings: the environment (e.g. "PROD") and the client id issued to the wallet partner. */
public class Configuration {
    public String envType;
    public String clientId;

    @Override
    public String toString() {
        return "Configuration(envType=" + envType + ", clientId=" + clientId + ")";
    }
}
