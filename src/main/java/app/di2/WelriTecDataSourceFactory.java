/*
 * Provides the PaymentApi that carries the BaseApi qualifier. Each get takes a Retrofit from
 * baseRetrofitProvider and passes it to NetworkModule.provideCoreApi through the static
 * provideCoreApi, which rejects a null result. The Singleton scope metadata marks the binding as
 * scoped, yet get itself caches nothing and calls the module on every call.
 */
package app.di2;

import com.pririnor.welritec.payments.core.data.PaymentApi;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for NetworkModule.provideCoreApi. The component wraps this factory in DoubleCheck, so
 * one PaymentApi serves the whole component.
 */
@DaggerGenerated
@QualifierMetadata("app.di2.BaseApi")
@ScopeMetadata("javax.inject.Singleton")
public final class WelriTecDataSourceFactory implements Factory<PaymentApi> {

    public final NetworkModule networkModule;

    public final Provider<Retrofit> baseRetrofitProvider;

    public WelriTecDataSourceFactory(NetworkModule networkModuleParam,
            Provider<Retrofit> baseRetrofitProvider) {
        this.networkModule = networkModuleParam;
        this.baseRetrofitProvider = baseRetrofitProvider;
    }

    public static WelriTecDataSourceFactory create(NetworkModule networkModuleParam,
            Provider<Retrofit> baseRetrofitProvider) {
        return new WelriTecDataSourceFactory(networkModuleParam, baseRetrofitProvider);
    }

    public static PaymentApi provideCoreApi(NetworkModule instance, Retrofit baseRetrofit) {
        // A null PaymentApi from the module becomes a NullPointerException instead of a null
        // binding.
        return Preconditions.checkNotNullFromProvides(instance.provideCoreApi(baseRetrofit));
    }

    @Override
    public PaymentApi get() {
        return provideCoreApi(networkModule, baseRetrofitProvider.get());
    }
}
