/*
 * Listener wrapper that, on an ad click or a load failure, first sets the manager's delegate back
 * onto its controller and then passes the event on to the superclass.
 */
package app.ads;

import java.util.Objects;

public final class AdLoaderLifecycleListener extends AdListenerWrapper {

    public final AdLoaderLifecycleManager manager;

    public AdLoaderLifecycleListener(AdLoaderLifecycleManager manager) {
        Objects.requireNonNull(manager);
        this.manager = manager;
    }

    @Override
    public final void onAdClicked() {
        AdLoaderLifecycleManager lifecycleManager = this.manager;
        // The reset happens before the super call, so code run by super sees the controller
        // already pointing at the manager's delegate.
        lifecycleManager.getController().setDelegate(lifecycleManager.getDelegate());
        super.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad(ads.AdLoadError error) {
        AdLoaderLifecycleManager lifecycleManager = this.manager;
        lifecycleManager.getController().setDelegate(lifecycleManager.getDelegate());
        super.onAdFailedToLoad(error);
    }
}
