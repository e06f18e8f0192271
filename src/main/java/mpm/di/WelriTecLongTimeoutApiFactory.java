/*
 * Dagger factory for MpmUnionPayOverseasApi. get() reads the Retrofit from apiProvider and hands
 * it to the static provideLongTimeoutApi, which asks RetrofitServiceModule.INSTANCE for the
 * service.
 */
package mpm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mpm.MpmUnionPayOverseasApi;
import dagger.internal.Provider;
import retrofit2.Retrofit;

/**
 * Has the same shape as WelriTecAppApiFactory but yields MpmUnionPayOverseasApi. Its Retrofit is the
 * one bound under the qualifier named above.
 */
@DaggerGenerated
@QualifierMetadata("com.pririnor.welritec.payments.core.di.WelriTecLongTimeoutAppApiModule")
@ScopeMetadata("javax.inject.Singleton")
public final class WelriTecLongTimeoutApiFactory implements Factory<MpmUnionPayOverseasApi> {

    public final Provider<Retrofit> apiProvider;

    public WelriTecLongTimeoutApiFactory(Provider<Retrofit> apiProvider) {

        this.apiProvider = apiProvider;
    }

    public static WelriTecLongTimeoutApiFactory create(Provider<Retrofit> apiProvider) {

        return new WelriTecLongTimeoutApiFactory(apiProvider);
    }

    public static MpmUnionPayOverseasApi provideLongTimeoutApi(Retrofit api) {

        // The module method called is provideAuthApi, not the provideMpmApi used by
        // WelriTecAppApiFactory; checkNotNullFromProvides throws NullPointerException if it
        // returns null.
        return Preconditions.checkNotNullFromProvides(RetrofitServiceModule.INSTANCE.provideAuthApi(api));
    }

    @Override
    public MpmUnionPayOverseasApi get() {

        // The Retrofit is fetched on each call, and nothing is cached in this class.
        return provideLongTimeoutApi(apiProvider.get());
    }
}
