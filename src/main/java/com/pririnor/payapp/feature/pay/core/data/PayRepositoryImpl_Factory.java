/*
 * Assembles a PayRepositoryImpl from eight dependencies. These are an application Context, the
 * auth state and session, an AppInfo2, a local and a remote PayDataSource, a
 * PaymentInMemoryRepository and a DevSettingProvider. One provider per dependency is stored at
 * construction. get reads them all in constructor order and forwards them through newInstance. The
 * two PayDataSource slots share a type, so their positions alone keep local and remote distinct.
 */
package com.pririnor.payapp.feature.pay.core.data;

import android.content.Context;

import app.info.AppInfo2;
import auth.session2.AuthState;
import app.devsettings.DevSettingProvider;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier picks which Context is injected. Local and Remote pick between
 * two PayDataSource bindings of the same type.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.pririnor.payapp.core.di.Local",
    "com.pririnor.payapp.core.di.Remote"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PayRepositoryImpl_Factory implements Factory<PayRepositoryImpl> {
  // The Context bound under the ApplicationContext qualifier is injected here, not an arbitrary
  // one.
  public final Provider<Context> contextProvider;

  public final Provider<AuthState> authStateProvider;

  public final Provider<AuthSession> authSessionProvider;

  // The field name and the declared type differ here, and the value injected is whatever AppInfo2
  // binding the graph provides.
  public final Provider<AppInfo2> coreAppConfigProvider;

  // This provider and the next are both Provider<PayDataSource>, with local first and remote
  // second. Swapping them anywhere in this class would compile but reverse the repository's
  // sources.
  public final Provider<PayDataSource> payLocalDataSourceProvider;

  public final Provider<PayDataSource> payRemoteDataSourceProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<DevSettingProvider> devSettingProvider;

  public PayRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthState> authStateProvider, Provider<AuthSession> authSessionProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<PayDataSource> payLocalDataSourceProvider,
      Provider<PayDataSource> payRemoteDataSourceProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    this.contextProvider = contextProvider;
    this.authStateProvider = authStateProvider;
    this.authSessionProvider = authSessionProvider;
    this.coreAppConfigProvider = coreAppConfigProvider;
    this.payLocalDataSourceProvider = payLocalDataSourceProvider;
    this.payRemoteDataSourceProvider = payRemoteDataSourceProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.devSettingProvider = devSettingProvider;
  }

  @Override
  public PayRepositoryImpl get() {
    // All eight providers are asked again on each call, in the parameter order of newInstance, and
    // a new repository is returned. Nothing is cached in this factory.
    return newInstance(contextProvider.get(), authStateProvider.get(), authSessionProvider.get(), coreAppConfigProvider.get(), payLocalDataSourceProvider.get(), payRemoteDataSourceProvider.get(), paymentInMemoryRepositoryProvider.get(), devSettingProvider.get());
  }

  public static PayRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthState> authStateProvider, Provider<AuthSession> authSessionProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<PayDataSource> payLocalDataSourceProvider,
      Provider<PayDataSource> payRemoteDataSourceProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    return new PayRepositoryImpl_Factory(contextProvider, authStateProvider, authSessionProvider, coreAppConfigProvider, payLocalDataSourceProvider, payRemoteDataSourceProvider, paymentInMemoryRepositoryProvider, devSettingProvider);
  }

  // This method builds the repository directly, for callers that hold all eight objects. The two
  // PayDataSource parameters are the only ones the compiler cannot tell apart.
  public static PayRepositoryImpl newInstance(Context context, AuthState authState,
      AuthSession authSession, AppInfo2 coreAppConfig, PayDataSource payLocalDataSource,
      PayDataSource payRemoteDataSource, PaymentInMemoryRepository paymentInMemoryRepository,
      DevSettingProvider devSettingProvider) {
    return new PayRepositoryImpl(context, authState, authSession, coreAppConfig, payLocalDataSource, payRemoteDataSource, paymentInMemoryRepository, devSettingProvider);
  }
}
