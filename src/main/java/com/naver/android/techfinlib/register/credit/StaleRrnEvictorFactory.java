/*
 * Builds StaleRrnEvictor instances for Dagger from a UserIdPublisher and a SecureRrnStorage. The
 * scope metadata names javax.inject.Singleton, which marks the binding as singleton-scoped for the
 * component.
 */
package com.naver.android.techfinlib.register.credit;

import com.naver.android.techfinlib.scrap.UserIdPublisher;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StaleRrnEvictorFactory implements Factory<StaleRrnEvictor> {
  public final Provider<UserIdPublisher> scrapUnitProvider;

  public final Provider<SecureRrnStorage> secureRrnStorageProvider;

  public StaleRrnEvictorFactory(Provider<UserIdPublisher> scrapUnitProvider,
      Provider<SecureRrnStorage> secureRrnStorageProvider) {
    this.scrapUnitProvider = scrapUnitProvider;
    this.secureRrnStorageProvider = secureRrnStorageProvider;
  }

  @Override
  public StaleRrnEvictor get() {
    // This method does not cache: each call builds a new evictor. A single shared instance comes
    // from Dagger components wrapping singleton-scoped factories in a caching provider, not from
    // this factory.
    return newInstance(scrapUnitProvider.get(), secureRrnStorageProvider.get());
  }

  public static StaleRrnEvictorFactory create(Provider<UserIdPublisher> scrapUnitProvider,
      Provider<SecureRrnStorage> secureRrnStorageProvider) {
    return new StaleRrnEvictorFactory(scrapUnitProvider, secureRrnStorageProvider);
  }

  public static StaleRrnEvictor newInstance(UserIdPublisher scrapUnit,
      SecureRrnStorage secureRrnStorage) {
    return new StaleRrnEvictor(scrapUnit, secureRrnStorage);
  }
}
