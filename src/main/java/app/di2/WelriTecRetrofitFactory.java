/*
 * Produces the Retrofit under the LongTimeoutApi qualifier. Each get reads a WelriTecApiPhase and
 * a Retrofit.Builder from its providers and passes them to NetworkModule.provideApiRetrofit
 * through the static provideApiRetrofit, which rejects a null result. The scope metadata marks the
 * binding Singleton, yet get calls the module every time. Any single-instance behaviour therefore
 * comes from caching outside this class.
 */
package app.di2;

import com.pririnor.welritec.core.support.WelriTecApiPhase;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for NetworkModule.provideApiRetrofit. The component wraps this factory in DoubleCheck,
 * so one long-timeout Retrofit serves the whole component.
 */
@DaggerGenerated
@QualifierMetadata("app.di2.LongTimeoutApi")
@ScopeMetadata("javax.inject.Singleton")
public final class WelriTecRetrofitFactory implements Factory<Retrofit> {

    public final NetworkModule networkModule;

    public final Provider<WelriTecApiPhase> apiPhaseProvider;

    public final Provider<Retrofit.Builder> baseRetrofitBuilderProvider;

    public WelriTecRetrofitFactory(NetworkModule networkModuleParam,
            Provider<WelriTecApiPhase> apiPhaseProvider,
            Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
        this.networkModule = networkModuleParam;
        this.apiPhaseProvider = apiPhaseProvider;
        this.baseRetrofitBuilderProvider = baseRetrofitBuilderProvider;
    }

    public static WelriTecRetrofitFactory create(NetworkModule networkModuleParam,
            Provider<WelriTecApiPhase> apiPhaseProvider,
            Provider<Retrofit.Builder> baseRetrofitBuilderProvider) {
        return new WelriTecRetrofitFactory(networkModuleParam, apiPhaseProvider, baseRetrofitBuilderProvider);
    }

    public static Retrofit provideApiRetrofit(NetworkModule instance,
            WelriTecApiPhase apiPhase,
            Retrofit.Builder baseRetrofitBuilder) {
        // A null Retrofit from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideApiRetrofit(apiPhase, baseRetrofitBuilder));
    }

    @Override
    public Retrofit get() {
        // The phase is read before the builder, and each call draws a fresh value from both
        // providers.
        return provideApiRetrofit(networkModule, apiPhaseProvider.get(), baseRetrofitBuilderProvider.get());
    }
}
