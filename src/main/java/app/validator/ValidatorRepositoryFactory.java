/*
 * Supplies the MpmBillValidationApi. It takes a Retrofit from the stored provider, which matches
 * what RetrofitFactory produces, and passes it to
 * ValidatorNetworkModule.INSTANCE.provideValidationApi. This ends the chain of spec, router,
 * Retrofit and API.
 */
package app.validator;

import com.pririnor.payapp.feature.lens.core.validator.repository.MpmBillValidationApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.lens.core.validator.di.MpmBillValidationModule")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class ValidatorRepositoryFactory implements Factory<MpmBillValidationApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ValidatorRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ValidatorRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
    return new ValidatorRepositoryFactory(retrofitProvider);
  }

  public static MpmBillValidationApi provideRepository(Retrofit retrofit) {
    // A null API from the module raises a NullPointerException here, so injection fails at
    // creation instead of at the first call on the API.
    return Preconditions.checkNotNullFromProvides(ValidatorNetworkModule.INSTANCE.provideValidationApi(retrofit));
  }

  @Override
  public MpmBillValidationApi get() {
    // The Retrofit provider is consulted on every get, so reusing the same Retrofit depends on how
    // that provider is scoped.
    return provideRepository(retrofitProvider.get());
  }
}
