/*
 * Builds AppStorageViewModel instances for Dagger from three dependencies: an AppStorage, a
 * JobDispatchers and a LoginManager. The component calls create once with providers, then calls
 * get whenever it needs a view model. get pulls one value from each provider and hands them to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * when the three dependencies are already at hand.
 */
package com.naver.android.techfinlib.appstorage;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

import app.bridge.LoginManager;

import com.naver.android.techfinlib.scrap.JobDispatchers;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppStorageViewModelFactory implements Factory<AppStorageViewModel> {
  public final Provider<AppStorage> appStorageProvider;

  public final Provider<JobDispatchers> scrapManagerProvider;

  public final Provider<LoginManager> sessionProvider;

  public AppStorageViewModelFactory(Provider<AppStorage> appStorageProvider,
      Provider<JobDispatchers> scrapManagerProvider, Provider<LoginManager> sessionProvider) {
    this.appStorageProvider = appStorageProvider;
    this.scrapManagerProvider = scrapManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppStorageViewModel get() {
    // Java evaluates the three provider calls left to right, so the AppStorage is resolved first.
    // A null provider field throws NullPointerException here, not when the factory is constructed.
    return newInstance(appStorageProvider.get(), scrapManagerProvider.get(), sessionProvider.get());
  }

  public static AppStorageViewModelFactory create(Provider<AppStorage> appStorageProvider,
      Provider<JobDispatchers> scrapManagerProvider, Provider<LoginManager> sessionProvider) {
    return new AppStorageViewModelFactory(appStorageProvider, scrapManagerProvider, sessionProvider);
  }

  public static AppStorageViewModel newInstance(AppStorage appStorage, JobDispatchers scrapManager,
      LoginManager session) {
    return new AppStorageViewModel(appStorage, scrapManager, session);
  }
}
