/*
 * Creates PaymentWatchMemoryRepository objects from a Context, the auth session, the application
 * coroutine scope and a DataLayerManager. The four providers are stored by create() or the
 * constructor, resolved in that order by get(), and passed by newInstance to the repository
 * constructor. Unlike PaymentPreferencesRepositoryFactory, it takes no CommonPreferencesRepository
 * and adds the DataLayerManager instead.
 */
package com.pririnor.payapp.feature.pay.core.support;

import android.content.Context;

import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datalayer.DataLayerManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentWatchMemoryRepositoryFactory implements Factory<PaymentWatchMemoryRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  // Resolved last in get(), after the coroutine scope, and passed as the final constructor
  // argument.
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public PaymentWatchMemoryRepositoryFactory(Provider<Context> contextProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DataLayerManager> dataLayerManagerProvider) {
    this.contextProvider = contextProvider;
    this.authSessionProvider = authSessionProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public PaymentWatchMemoryRepository get() {
    // Builds a new repository on every call; the Singleton scope metadata is not applied inside
    // this method.
    return newInstance(contextProvider.get(), authSessionProvider.get(), applicationScopeProvider.get(), dataLayerManagerProvider.get());
  }

  public static PaymentWatchMemoryRepositoryFactory create(Provider<Context> contextProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DataLayerManager> dataLayerManagerProvider) {
    return new PaymentWatchMemoryRepositoryFactory(contextProvider, authSessionProvider, applicationScopeProvider, dataLayerManagerProvider);
  }

  public static PaymentWatchMemoryRepository newInstance(Context context, AuthSession authSession,
      AppCoroutineScope applicationScope, DataLayerManager dataLayerManager) {
    return new PaymentWatchMemoryRepository(context, authSession, applicationScope, dataLayerManager);
  }
}
