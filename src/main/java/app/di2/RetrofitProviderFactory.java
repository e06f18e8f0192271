/*
 * Builds a Retrofit by handing the API phase and a Retrofit.Builder to
 * NetworkModule.provideBaseRetrofit. get() resolves the phase first and the builder second on
 * every call, with no caching of its own; provideRetrofitProviderFactory is a static shorthand for
 * the constructor.
 */
package app.di2;

import com.pririnor.welritec.core.support.WelriTecApiPhase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.core.di.WelriTecAppApiModule")
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitProviderFactory implements Factory<Retrofit> {

    public final NetworkModule networkModule;

    public final Provider<WelriTecApiPhase> phaseProvider;

    public final Provider<Retrofit.Builder> builderProvider;

    public RetrofitProviderFactory(NetworkModule networkModuleParam,
            Provider<WelriTecApiPhase> phaseProviderParam,
            Provider<Retrofit.Builder> builderProviderParam) {
        this.networkModule = networkModuleParam;
        this.phaseProvider = phaseProviderParam;
        this.builderProvider = builderProviderParam;
    }

    public static RetrofitProviderFactory provideRetrofitProviderFactory(
            NetworkModule networkModuleParam,
            Provider<WelriTecApiPhase> phaseProviderParam,
            Provider<Retrofit.Builder> builderProviderParam) {
        return new RetrofitProviderFactory(networkModuleParam, phaseProviderParam, builderProviderParam);
    }

    public static Retrofit provideRetrofit(NetworkModule instance,
            WelriTecApiPhase phase, Retrofit.Builder builder) {
        // A null Retrofit from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideBaseRetrofit(phase, builder));
    }

    @Override
    public Retrofit get() {
        // Both providers are asked again on each call; a caller that needs one shared Retrofit has
        // to wrap this factory.
        return provideRetrofit(networkModule, phaseProvider.get(), builderProvider.get());
    }
}
