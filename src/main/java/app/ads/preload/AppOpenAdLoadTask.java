/*
 * Runnable that starts one app-open ad load when run, with the context, ad unit id, request and
 * callback fixed at construction. Only the request's data, not the request object, is passed on
 * along with the callback.
 */
package app.ads.preload;

import android.content.Context;

import com.google.android.gms.internal.ads.jj0_2;
import com.google.android.gms.internal.ads.vu_2;

import ads.AdLoadRequest;

public final class AppOpenAdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdLoadRequest request;
    public final AppOpenAdHandle.LoadCallback loadCallback;

    public AppOpenAdLoadTask(
            Context context, String adUnitId, AdLoadRequest request, AppOpenAdHandle.LoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void run() {
        try {
            new vu_2(context, adUnitId, request.getRequestData(), loadCallback).a();
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught and reported under the label "AppOpenAd.load",
            // so run() then returns normally; any other exception propagates to whoever runs the
            // task.
            jj0_2.c(context).b(e, "AppOpenAd.load");
        }
    }
}
