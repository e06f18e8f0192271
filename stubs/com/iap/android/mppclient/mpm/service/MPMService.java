// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.mpm.service;

import com.iap.android.mppclient.basic.callback.Callback;
import com.iap.android.mppclient.basic.model.DecodeServiceParams;
import com.iap.android.mppclient.basic.model.DecodeServiceResult;

/** Implemented by the host app: decodes a merchant code the SDK was launched with. */
public interface MPMService {
    void decode(DecodeServiceParams params, Callback<DecodeServiceResult> callback);
}
