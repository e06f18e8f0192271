/*
 * Runnable that tells an AdLoader's listener, if one is set, that loading failed with code 1.
 */
package app.ads;

import android.os.RemoteException;

import java.util.Objects;

public final class AdLoadFailureNotifier implements Runnable {

    public final AdLoader adLoader;

    public AdLoadFailureNotifier(AdLoader adLoader) {
        // A null loader fails here at construction instead of later inside run.
        Objects.requireNonNull(adLoader);
        this.adLoader = adLoader;
    }

    @Override
    public final void run() {
        // With no listener, run does nothing; a RemoteException from the listener is logged as a
        // warning and not rethrown.
        if (this.adLoader.getAdListener() != null) {
            try {
                this.adLoader.getAdListener().onAdFailedToLoad(1);
            } catch (RemoteException e) {
                util.Extension.warn("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
