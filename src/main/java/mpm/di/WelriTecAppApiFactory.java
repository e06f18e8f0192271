/*
 * Dagger factory that turns a Retrofit instance into the MpmApi service. get() reads apiProvider
 * and passes the Retrofit to RetrofitServiceModule.INSTANCE.provideMpmApi through the static
 * provideAppApi.
 */
package mpm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mpm.MpmApi;
import dagger.internal.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.core.di.WelriTecAppApiModule")
@ScopeMetadata("javax.inject.Singleton")
public final class WelriTecAppApiFactory implements Factory<MpmApi> {

    public final Provider<Retrofit> apiProvider;

    public WelriTecAppApiFactory(Provider<Retrofit> apiProvider) {

        this.apiProvider = apiProvider;
    }

    public static WelriTecAppApiFactory create(Provider<Retrofit> apiProvider) {

        return new WelriTecAppApiFactory(apiProvider);
    }

    public static MpmApi provideAppApi(Retrofit api) {

        // checkNotNullFromProvides throws NullPointerException if provideMpmApi returns null, so
        // this method never returns null.
        return Preconditions.checkNotNullFromProvides(RetrofitServiceModule.INSTANCE.provideMpmApi(api));
    }

    @Override
    public MpmApi get() {

        return provideAppApi(apiProvider.get());
    }
}
