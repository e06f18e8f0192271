/*
 * Builds a WelriTecPaymentsFdsTrackingInfoProvider from a Context and a DispatcherProvider. Each
 * get reads both from their providers and hands them, with the module, to the static
 * provideFdsTrackingInfoProvider. That method calls NetworkModule.provideFdsTrackingInfoProvider
 * and rejects a null result. Nothing is cached in the factory.
 */
package app.di2;

import android.content.Context;
import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for NetworkModule.provideFdsTrackingInfoProvider. Unscoped: every get() builds a new
 * tracking-info provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WelriTecFdsTrackingInfoProviderFactory implements Factory<WelriTecPaymentsFdsTrackingInfoProvider> {

    public final NetworkModule networkModule;

    /**
     * The Context passed to the module; which context this is depends on the binding behind the
     * provider.
     */
    public final Provider<Context> contextProvider;

    /**
     * Yields the DispatcherProvider that is passed to the module on each get of this factory.
     */
    public final Provider<DispatcherProvider> dispatcherProviderProvider;

    public WelriTecFdsTrackingInfoProviderFactory(NetworkModule networkModuleParam,
            Provider<Context> contextProvider,
            Provider<DispatcherProvider> dispatcherProviderProvider) {
        this.networkModule = networkModuleParam;
        this.contextProvider = contextProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static WelriTecFdsTrackingInfoProviderFactory create(NetworkModule networkModuleParam,
            Provider<Context> contextProvider,
            Provider<DispatcherProvider> dispatcherProviderProvider) {
        return new WelriTecFdsTrackingInfoProviderFactory(networkModuleParam, contextProvider, dispatcherProviderProvider);
    }

    public static WelriTecPaymentsFdsTrackingInfoProvider provideFdsTrackingInfoProvider(NetworkModule instance,
            Context context,
            DispatcherProvider dispatcherProvider) {
        // A null from the module ends in a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideFdsTrackingInfoProvider(context, dispatcherProvider));
    }

    @Override
    public WelriTecPaymentsFdsTrackingInfoProvider get() {
        // The Context is requested first and the dispatcher provider second, on every call.
        return provideFdsTrackingInfoProvider(networkModule, contextProvider.get(), dispatcherProviderProvider.get());
    }
}
