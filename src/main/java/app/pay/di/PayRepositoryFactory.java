/*
 * Supplies the CommonPayApi binding from a Retrofit instance. get() resolves retrofitProvider and
 * passes the result to the static provideRepository, which delegates to PayApiModule. No instance
 * is kept here, so DataLayerScope reuse happens outside this class.
 */
package app.pay.di;

import com.pririnor.payapp.core.pay.data.CommonPayApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value = "com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class PayRepositoryFactory implements Factory<CommonPayApi> {
    public final Provider<Retrofit> retrofitProvider;

    public PayRepositoryFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static PayRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
        return new PayRepositoryFactory(retrofitProvider);
    }

    public static CommonPayApi provideRepository(Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if PayApiModule.providePayApi
        // returns null, so get() never yields null.
        return Preconditions.checkNotNullFromProvides(PayApiModule.INSTANCE.providePayApi(retrofit));
    }

    @Override
    public CommonPayApi get() {
        return provideRepository(retrofitProvider.get());
    }
}
