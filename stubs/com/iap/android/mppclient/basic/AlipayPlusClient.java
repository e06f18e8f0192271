// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
// Keeps its configuration and the host's OAuth service in memory.
package com.iap.android.mppclient.basic;

import android.content.Context;

import com.iap.android.mppclient.basic.model.Configuration;
import com.iap.android.mppclient.basic.service.CommonOAuthService;

public class AlipayPlusClient {
    private static final AlipayPlusClient INSTANCE = new AlipayPlusClient();

    public CommonOAuthService commonOAuthService;
    private Configuration configuration;

    public static AlipayPlusClient getInstance() {
        return INSTANCE;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /** The region the user is in, taken from the device locale; null when the locale has none. */
    public String getCurrentRegion(Context context) {
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        return country.isEmpty() ? null : country;
    }
}
