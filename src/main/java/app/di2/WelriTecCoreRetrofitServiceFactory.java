/*
 * Provides an AuthorizationInterceptor. Each get reads a WelriTecApiPhase from its provider and
 * passes it to NetworkModule.provideAppInterceptor through the static provideAppInterceptor, which
 * rejects a null result. The factory stores only the module and the phase provider, never a built
 * interceptor.
 */
package app.di2;

import com.pririnor.welritec.core.retrofit.AuthorizationInterceptor;
import com.pririnor.welritec.core.support.WelriTecApiPhase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for NetworkModule.provideAppInterceptor. Unscoped: every get() builds a new
 * AuthorizationInterceptor for the component's API phase.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WelriTecCoreRetrofitServiceFactory implements Factory<AuthorizationInterceptor> {

    public final NetworkModule networkModule;

    public final Provider<WelriTecApiPhase> apiPhaseProvider;

    public WelriTecCoreRetrofitServiceFactory(NetworkModule networkModuleParam,
            Provider<WelriTecApiPhase> apiPhaseProvider) {
        this.networkModule = networkModuleParam;
        this.apiPhaseProvider = apiPhaseProvider;
    }

    public static WelriTecCoreRetrofitServiceFactory create(NetworkModule networkModuleParam,
            Provider<WelriTecApiPhase> apiPhaseProvider) {
        return new WelriTecCoreRetrofitServiceFactory(networkModuleParam, apiPhaseProvider);
    }

    public static AuthorizationInterceptor provideAppInterceptor(NetworkModule instance,
            WelriTecApiPhase apiPhase) {
        // A null interceptor from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideAppInterceptor(apiPhase));
    }

    @Override
    public AuthorizationInterceptor get() {
        // The phase is requested at every call rather than stored, so each new interceptor gets
        // whatever apiPhaseProvider returns at that moment.
        return provideAppInterceptor(networkModule, apiPhaseProvider.get());
    }
}
