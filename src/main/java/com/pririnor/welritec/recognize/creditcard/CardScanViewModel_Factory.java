/*
 * Builds CardScanViewModel for Dagger, handing it a CardDataCipherSuite. Create and the
 * constructor only store the provider, and on every call get fetches the cipher suite and forwards
 * it through newInstance.
 */
package com.pririnor.welritec.recognize.creditcard;

import com.pririnor.welritec.recognize.creditcard.secure.CardDataCipherSuite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardScanViewModel_Factory implements Factory<CardScanViewModel> {
  public final Provider<CardDataCipherSuite> cipherSuiteProvider;

  public CardScanViewModel_Factory(Provider<CardDataCipherSuite> cipherSuiteProvider) {
    this.cipherSuiteProvider = cipherSuiteProvider;
  }

  @Override
  public CardScanViewModel get() {
    // The cipher suite is fetched at this point, so whether view models share one instance depends
    // on how the provider is scoped.
    return newInstance(cipherSuiteProvider.get());
  }

  public static CardScanViewModel_Factory create(
      Provider<CardDataCipherSuite> cipherSuiteProvider) {
    return new CardScanViewModel_Factory(cipherSuiteProvider);
  }

  public static CardScanViewModel newInstance(CardDataCipherSuite cipherSuite) {
    return new CardScanViewModel(cipherSuite);
  }
}
