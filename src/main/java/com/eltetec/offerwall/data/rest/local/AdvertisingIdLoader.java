/*
 * Loads the advertising ID into a UserInfo and tells an optional LoadListener the outcome. load
 * starts a thread that calls AdvertisingIdFetcher.fetch, whose callbacks arrive on the main
 * thread. A non-null ID is stored on userInfo and refresh runs before onLoaded. A null ID or any
 * fetch error leads to onFailed, and each callback checks the listener for null first.
 */
package com.eltetec.offerwall.data.rest.local;

import android.content.Context;

import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.Logger2;

import callback.LoadListener;
import userdata.UserInfo;

public class AdvertisingIdLoader {

    public void load(Context context, UserInfo userInfo, LoadListener listener) {
        new Thread(() -> {
            loadInternal(context, userInfo, listener);
        }).start();
    }

    private void loadInternal(Context context, UserInfo userInfo, LoadListener listener) {
        AdvertisingIdFetcher.fetch(context, new AdvertisingIdFetcher.AdvertisingIdListener() {
            @Override
            public void onSuccess(AdvertisingIdFetcher.AdvertisingIdInfo adInfo) {
                if (adInfo.getAdvertisingId() != null) {
                    Logger2.verbose(AdvertisingIdLoader.class.getSimpleName(), adInfo.getAdvertisingId());
                    userInfo.setAdvId(adInfo.getAdvertisingId());
                    // The ID is saved and AppUtils.update has run before onLoaded is called, so
                    // the listener is told only after both steps are done.
                    refresh(context);
                    if (listener != null) {
                        listener.onLoaded();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    public void refresh(Context context) {
        AppUtils appUtils = AppUtils.getInstance();
        appUtils.update(context, true);
    }
}
