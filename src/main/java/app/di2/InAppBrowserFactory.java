/*
 * Binds InAppBrowser by passing an InAppBrowserImpl, taken from its provider on every get, to
 * NetworkModule.provideInAppBrowserProxy through the static provideInAppBrowser. The module method
 * decides which InAppBrowser is returned for that implementation. The factory only forwards the
 * call and rejects a null result.
 */
package app.di2;

import app.browser.InAppBrowser;
import app.browser.InAppBrowserImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for NetworkModule.provideInAppBrowserProxy. Unscoped: every get() hands out the module's
 * InAppBrowser for a new InAppBrowserImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InAppBrowserFactory implements Factory<InAppBrowser> {

    public final NetworkModule networkModule;

    public final Provider<InAppBrowserImpl> inAppBrowserImplProvider;

    public InAppBrowserFactory(NetworkModule networkModuleParam,
            Provider<InAppBrowserImpl> inAppBrowserImplProvider) {
        this.networkModule = networkModuleParam;
        this.inAppBrowserImplProvider = inAppBrowserImplProvider;
    }

    public static InAppBrowserFactory create(NetworkModule networkModuleParam,
            Provider<InAppBrowserImpl> inAppBrowserImplProvider) {
        return new InAppBrowserFactory(networkModuleParam, inAppBrowserImplProvider);
    }

    public static InAppBrowser provideInAppBrowser(NetworkModule instance,
            InAppBrowserImpl inAppBrowserImpl) {
        // Throws a NullPointerException if provideInAppBrowserProxy returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideInAppBrowserProxy(inAppBrowserImpl));
    }

    @Override
    public InAppBrowser get() {
        // The implementation is fetched before the module is called, so any failure while building
        // InAppBrowserImpl surfaces from this get.
        return provideInAppBrowser(networkModule, inAppBrowserImplProvider.get());
    }
}
