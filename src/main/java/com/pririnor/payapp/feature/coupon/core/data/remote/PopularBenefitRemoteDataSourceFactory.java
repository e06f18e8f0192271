/*
 * Supplies PopularBenefitRemoteDataSource objects, each built around a PopularBenefitService taken
 * from a single provider. Within this class, only get() queries that provider. It does so on every
 * call and passes the result through newInstance to the constructor, so each call yields a new
 * data source even if the service is shared.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote;

import com.pririnor.payapp.feature.coupon.core.data.PopularBenefitService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class PopularBenefitRemoteDataSourceFactory implements Factory<PopularBenefitRemoteDataSource> {
  public final Provider<PopularBenefitService> popularBenefitApiProvider;

  public PopularBenefitRemoteDataSourceFactory(
      Provider<PopularBenefitService> popularBenefitApiProvider) {
    this.popularBenefitApiProvider = popularBenefitApiProvider;
  }

  @Override
  public PopularBenefitRemoteDataSource get() {
    return newInstance(popularBenefitApiProvider.get());
  }

  public static PopularBenefitRemoteDataSourceFactory create(
      Provider<PopularBenefitService> popularBenefitApiProvider) {
    return new PopularBenefitRemoteDataSourceFactory(popularBenefitApiProvider);
  }

  /**
   * Lets callers that already hold a PopularBenefitService build the data source directly. The
   * value is passed on without checks.
   */
  public static PopularBenefitRemoteDataSource newInstance(
      PopularBenefitService popularBenefitApi) {
    return new PopularBenefitRemoteDataSource(popularBenefitApi);
  }
}
