/*
 * Supplies AdManagerCreator with three ways to produce a banner ad manager: a fallback AdLoader
 * reported under the label "search", a call through the client factory, or a call through a
 * ClientApi.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.Objects;

public final class BannerAdCreator extends AdManagerCreator {

    public final AdClientFactory clientFactory;

    public final Context context;

    public final AdSize adSize;

    public final String adUnitId;

    public BannerAdCreator(AdClientFactory clientFactory, Context context, AdSize adSize, String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        // The other fields are assigned first, but a null clientFactory still throws here, so no
        // instance is created.
        Objects.requireNonNull(clientFactory);
        this.clientFactory = clientFactory;
    }

    @Override
    public final Object createFallback() {
        AdClientFactory.reportFallback(this.context, "search");
        return new AdLoader();
    }

    @Override
    public final Object createViaFactory() throws RemoteException {
        // Passes null where the interstitial creator passes its adapter factory, and 3 where it
        // passes 2.
        return this.clientFactory.getClient().createAdManager(this.context, this.adSize, this.adUnitId, null, 3);
    }

    @Override
    public final Object createViaClientApi(ClientApi clientApi) throws RemoteException {
        return clientApi.newBannerAd(dynamic.ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, 254715000);
    }
}
