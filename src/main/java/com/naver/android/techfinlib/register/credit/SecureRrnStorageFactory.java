/*
 * Builds SecureRrnStorage instances for Dagger from an AppStorage and a JobDispatchers. create
 * keeps the two providers. get resolves both and passes them to newInstance, which calls the
 * storage constructor. The scope annotation names no scope, so each get produces a separate
 * storage object.
 */
package com.naver.android.techfinlib.register.credit;

import com.naver.android.techfinlib.appstorage.AppStorage;
import com.naver.android.techfinlib.scrap.JobDispatchers;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecureRrnStorageFactory implements Factory<SecureRrnStorage> {
  public final Provider<AppStorage> appStorageProvider;

  public final Provider<JobDispatchers> scrapManagerProvider;

  public SecureRrnStorageFactory(Provider<AppStorage> appStorageProvider,
      Provider<JobDispatchers> scrapManagerProvider) {
    this.appStorageProvider = appStorageProvider;
    this.scrapManagerProvider = scrapManagerProvider;
  }

  @Override
  public SecureRrnStorage get() {
    // AppStorage is resolved before JobDispatchers because Java evaluates arguments left to right.
    return newInstance(appStorageProvider.get(), scrapManagerProvider.get());
  }

  public static SecureRrnStorageFactory create(Provider<AppStorage> appStorageProvider,
      Provider<JobDispatchers> scrapManagerProvider) {
    return new SecureRrnStorageFactory(appStorageProvider, scrapManagerProvider);
  }

  public static SecureRrnStorage newInstance(AppStorage appStorage, JobDispatchers scrapManager) {
    return new SecureRrnStorage(appStorage, scrapManager);
  }
}
