// Stand-in for the Alipay+ MPP client SDK (com.iap.android.mppclient), which no public registry serves.
package com.iap.android.mppclient.basic.callback;

/** Answer of an SDK call: a result, or an error code with its message. */
public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMessage);
}
