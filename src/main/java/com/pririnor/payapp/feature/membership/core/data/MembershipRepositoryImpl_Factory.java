/*
 * Builds MembershipRepositoryImpl objects for the dependency graph from seven providers. The
 * constructor or create() stores the providers. Each get() call pulls one value from every
 * provider and hands them to newInstance(), which calls the repository constructor directly.
 * newInstance() can also be called on its own with ready values, which skips the providers. The
 * scope name in the class annotation is only recorded here: get() caches nothing and returns a
 * fresh repository every time.
 */
package com.pririnor.payapp.feature.membership.core.data;

import android.content.Context;

import auth.session2.AuthState;
import com.pririnor.payapp.common.performance.PerformanceMeter;
import com.pririnor.payapp.core.auth.AuthSession;
import membership2.MembershipOrderComparator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * 멤버십 데이터소스에 대한 Repository 구현체 Factory 클래스
 */
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata({
  "dagger.hilt.android.qualifiers.ApplicationContext",
  "com.pririnor.payapp.core.di.Remote",
  "com.pririnor.payapp.core.di.Local"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipRepositoryImpl_Factory implements Factory<MembershipRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthState> authStateProvider;

  public final Provider<AuthSession> authSessionProvider;

  // Both data source providers have the same type, MembershipDataSource, and differ only by the
  // Remote and Local qualifiers listed above, so the compiler cannot catch them being swapped. The
  // remote one must stay fourth and the local one fifth, in the constructor, create() and
  // newInstance() alike.
  public final Provider<MembershipDataSource> remoteDataSourceProvider;

  public final Provider<MembershipDataSource> localDataSourceProvider;

  public final Provider<MembershipOrderComparator> membershipAndPartnerComparatorProvider;

  public final Provider<PerformanceMeter> performanceMeterProvider;

  public MembershipRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<AuthState> authStateProvider, Provider<AuthSession> authSessionProvider,
      Provider<MembershipDataSource> remoteDataSourceProvider,
      Provider<MembershipDataSource> localDataSourceProvider,
      Provider<MembershipOrderComparator> membershipAndPartnerComparatorProvider,
      Provider<PerformanceMeter> performanceMeterProvider) {
    this.contextProvider = contextProvider;
    this.authStateProvider = authStateProvider;
    this.authSessionProvider = authSessionProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.membershipAndPartnerComparatorProvider = membershipAndPartnerComparatorProvider;
    this.performanceMeterProvider = performanceMeterProvider;
  }

  @Override
  public MembershipRepositoryImpl get() {
    // Providers are read in the same order as the repository constructor's parameters. If any
    // provider throws, no repository is built.
    return newInstance(contextProvider.get(), authStateProvider.get(), authSessionProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), membershipAndPartnerComparatorProvider.get(), performanceMeterProvider.get());
  }

  // Static counterpart to the constructor, taking the providers in the same order.
  public static MembershipRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<AuthState> authStateProvider, Provider<AuthSession> authSessionProvider,
      Provider<MembershipDataSource> remoteDataSourceProvider,
      Provider<MembershipDataSource> localDataSourceProvider,
      Provider<MembershipOrderComparator> membershipAndPartnerComparatorProvider,
      Provider<PerformanceMeter> performanceMeterProvider) {
    return new MembershipRepositoryImpl_Factory(contextProvider, authStateProvider, authSessionProvider, remoteDataSourceProvider, localDataSourceProvider, membershipAndPartnerComparatorProvider, performanceMeterProvider);
  }

  public static MembershipRepositoryImpl newInstance(Context context, AuthState authState,
      AuthSession authSession, MembershipDataSource remoteDataSource,
      MembershipDataSource localDataSource,
      MembershipOrderComparator membershipAndPartnerComparator,
      PerformanceMeter performanceMeter) {
    // Values pass through unchanged and in order, with no null checks here.
    return new MembershipRepositoryImpl(context, authState, authSession, remoteDataSource, localDataSource, membershipAndPartnerComparator, performanceMeter);
  }
}
