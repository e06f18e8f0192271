/*
 * Interstitial counterpart of the banner creator: a fallback AdLoader reported as "interstitial",
 * or creation through the client factory or a ClientApi, with the adapter factory passed along on
 * both remote paths.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.je0_2;

import java.util.Objects;

public final class InterstitialAdCreator extends AdManagerCreator {

    public final AdClientFactory clientFactory;

    public final Context context;

    public final AdSize adSize;

    public final String adUnitId;

    /**
     * Both createViaFactory and createViaClientApi receive this value; the constructor does not
     * check it for null.
     */
    public final je0_2 adapterFactory;

    public InterstitialAdCreator(AdClientFactory clientFactory, Context context, AdSize adSize, String adUnitId, je0_2 adapterFactory) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterFactory = adapterFactory;
        // A null clientFactory throws NullPointerException here, after the other fields have been
        // set.
        Objects.requireNonNull(clientFactory);
        this.clientFactory = clientFactory;
    }

    @Override
    public final Object createFallback() {
        AdClientFactory.reportFallback(this.context, "interstitial");
        return new AdLoader();
    }

    @Override
    public final Object createViaFactory() throws RemoteException {
        // The final argument 2 distinguishes this call from the banner creator's call to the same
        // createAdManager method, which passes 3.
        return this.clientFactory.getClient().createAdManager(this.context, this.adSize, this.adUnitId, this.adapterFactory, 2);
    }

    @Override
    public final Object createViaClientApi(ClientApi clientApi) throws RemoteException {
        return clientApi.newInterstitialAd(dynamic.ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, this.adapterFactory, 254715000);
    }
}
