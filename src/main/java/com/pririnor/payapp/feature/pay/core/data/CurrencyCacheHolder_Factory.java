/*
 * Produces a PayDefaultDataSource from a CurrencyNoticeManager for Dagger. get fetches the manager
 * from the stored provider and passes it through newInstance to the data source's constructor. No
 * scope is recorded, so each request yields a new data source.
 */
package com.pririnor.payapp.feature.pay.core.data;

import app.pay.currency.CurrencyNoticeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class CurrencyCacheHolder_Factory implements Factory<PayDefaultDataSource> {
  public final Provider<CurrencyNoticeManager> currencyCacheProvider;

  public CurrencyCacheHolder_Factory(Provider<CurrencyNoticeManager> currencyCacheProvider) {
    this.currencyCacheProvider = currencyCacheProvider;
  }

  @Override
  public PayDefaultDataSource get() {
    // The provider is read again on each call, so the data source gets whatever manager instance
    // the binding currently hands out.
    return newInstance(currencyCacheProvider.get());
  }

  public static CurrencyCacheHolder_Factory create(
      Provider<CurrencyNoticeManager> currencyCacheProvider) {
    return new CurrencyCacheHolder_Factory(currencyCacheProvider);
  }

  public static PayDefaultDataSource newInstance(CurrencyNoticeManager currencyCache) {
    return new PayDefaultDataSource(currencyCache);
  }
}
