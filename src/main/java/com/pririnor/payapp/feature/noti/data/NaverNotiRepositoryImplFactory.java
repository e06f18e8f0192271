/*
 * Builds the notification repository from four dependencies: an AuthState, the AuthSession, a
 * NotiApiContract data source and a NotiLoadingIndicator. get() reads each provider once, in that
 * order, and passes the values to the constructor through newInstance. The metadata records a
 * DataLayerScope scope and a Remote qualifier.
 */
package com.pririnor.payapp.feature.noti.data;

import auth.session2.AuthState;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.noti.NotiLoadingIndicator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata("com.pririnor.payapp.core.di.Remote")
@DaggerGenerated
public final class NaverNotiRepositoryImplFactory implements Factory<NaverNotiRepositoryImpl> {
  /**
   * Named apiServiceProvider, yet it supplies an AuthState, which fills the first constructor
   * argument, apiService.
   */
  public final Provider<AuthState> apiServiceProvider;

  public final Provider<AuthSession> sessionProvider;

  /**
   * The data source arrives typed as NotiApiContract, so whatever implementation is bound to that
   * interface is the one used here.
   */
  public final Provider<NotiApiContract> dataSourceProvider;

  public final Provider<NotiLoadingIndicator> indicatorProvider;

  public NaverNotiRepositoryImplFactory(Provider<AuthState> apiServiceProvider,
      Provider<AuthSession> sessionProvider, Provider<NotiApiContract> dataSourceProvider,
      Provider<NotiLoadingIndicator> indicatorProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionProvider = sessionProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.indicatorProvider = indicatorProvider;
  }

  @Override
  public NaverNotiRepositoryImpl get() {
    // Argument order matters: AuthState, session, data source, then indicator.
    return newInstance(apiServiceProvider.get(), sessionProvider.get(), dataSourceProvider.get(), indicatorProvider.get());
  }

  public static NaverNotiRepositoryImplFactory create(Provider<AuthState> apiServiceProvider,
      Provider<AuthSession> sessionProvider, Provider<NotiApiContract> dataSourceProvider,
      Provider<NotiLoadingIndicator> indicatorProvider) {
    return new NaverNotiRepositoryImplFactory(apiServiceProvider, sessionProvider, dataSourceProvider, indicatorProvider);
  }

  public static NaverNotiRepositoryImpl newInstance(AuthState apiService, AuthSession session,
      NotiApiContract dataSource, NotiLoadingIndicator indicator) {
    return new NaverNotiRepositoryImpl(apiService, session, dataSource, indicator);
  }
}
