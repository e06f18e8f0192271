/*
 * Creates WelriTecPaymentsRuleSetRepositoryImpl instances for injection from a single
 * WelriTecPaymentsRuleSetDataSource provider. get() resolves that provider and hands the data
 * source to newInstance, which calls the constructor.
 */
package com.pririnor.welritec.payments.ruleset.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelriTecPaymentsRuleSetRepositoryImplFactory implements Factory<WelriTecPaymentsRuleSetRepositoryImpl> {
  /**
   * The field is typed as WelriTecPaymentsRuleSetDataSource, so the repository receives whatever
   * the component binds to that type.
   */
  public final Provider<WelriTecPaymentsRuleSetDataSource> remoteDataSourceProvider;

  public WelriTecPaymentsRuleSetRepositoryImplFactory(
      Provider<WelriTecPaymentsRuleSetDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public WelriTecPaymentsRuleSetRepositoryImpl get() {
    // The provider is read here and not at construction, and each call builds a new repository.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static WelriTecPaymentsRuleSetRepositoryImplFactory create(
      Provider<WelriTecPaymentsRuleSetDataSource> remoteDataSourceProvider) {
    return new WelriTecPaymentsRuleSetRepositoryImplFactory(remoteDataSourceProvider);
  }

  public static WelriTecPaymentsRuleSetRepositoryImpl newInstance(
      WelriTecPaymentsRuleSetDataSource remoteDataSourceProvider) {
    return new WelriTecPaymentsRuleSetRepositoryImpl(remoteDataSourceProvider);
  }
}
