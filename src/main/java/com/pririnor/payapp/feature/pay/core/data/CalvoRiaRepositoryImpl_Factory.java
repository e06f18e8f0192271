/*
 * Hands Dagger a CalvoRiaRepositoryImpl whenever one is requested. The factory's only state is the
 * store provider set at construction. get reads that provider and routes the store through
 * newInstance into the repository's constructor.
 */
package com.pririnor.payapp.feature.pay.core.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Produces a CalvoRiaRepositoryImpl over a PaymentWidgetStore, which the field calls a widget
 * data source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalvoRiaRepositoryImpl_Factory implements Factory<CalvoRiaRepositoryImpl> {
  public final Provider<PaymentWidgetStore> calvoRiaDataSourceProvider;

  public CalvoRiaRepositoryImpl_Factory(
      Provider<PaymentWidgetStore> calvoRiaDataSourceProvider) {
    this.calvoRiaDataSourceProvider = calvoRiaDataSourceProvider;
  }

  @Override
  public CalvoRiaRepositoryImpl get() {
    // The store provider is asked again on each call, and a new repository is returned each time.
    // If every repository should see the same store, that sharing has to come from the provider's
    // binding.
    return newInstance(calvoRiaDataSourceProvider.get());
  }

  public static CalvoRiaRepositoryImpl_Factory create(
      Provider<PaymentWidgetStore> calvoRiaDataSourceProvider) {
    return new CalvoRiaRepositoryImpl_Factory(calvoRiaDataSourceProvider);
  }

  // Callers that already hold a PaymentWidgetStore can use this method to build the repository
  // without a provider.
  public static CalvoRiaRepositoryImpl newInstance(PaymentWidgetStore calvoRiaDataSource) {
    return new CalvoRiaRepositoryImpl(calvoRiaDataSource);
  }
}
