/*
 * Builds MembershipRemoteDataSource objects from three providers: an auth state, the MembershipApi
 * and a ContentBasedHttpRequestLimiter. get() reads each provider once per call, in that order,
 * and passes the results to newInstance(), which calls the constructor. The class annotation names
 * a scope, but nothing here caches, so a new data source is created on every get(). Any reuse must
 * come from whatever wraps this factory.
 */
package com.pririnor.payapp.feature.membership.core.data.remote;

import auth.session2.AuthState;
import requestlimit.ContentBasedHttpRequestLimiter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipRemoteDataSource_Factory implements Factory<MembershipRemoteDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<MembershipApi> membershipApiProvider;

  // The request limiter is passed through as is; this class never calls it.
  public final Provider<ContentBasedHttpRequestLimiter> contentBasedHttpRequestLimiterProvider;

  public MembershipRemoteDataSource_Factory(Provider<AuthState> authStateProvider,
      Provider<MembershipApi> membershipApiProvider,
      Provider<ContentBasedHttpRequestLimiter> contentBasedHttpRequestLimiterProvider) {
    this.authStateProvider = authStateProvider;
    this.membershipApiProvider = membershipApiProvider;
    this.contentBasedHttpRequestLimiterProvider = contentBasedHttpRequestLimiterProvider;
  }

  @Override
  public MembershipRemoteDataSource get() {
    return newInstance(authStateProvider.get(), membershipApiProvider.get(), contentBasedHttpRequestLimiterProvider.get());
  }

  public static MembershipRemoteDataSource_Factory create(Provider<AuthState> authStateProvider,
      Provider<MembershipApi> membershipApiProvider,
      Provider<ContentBasedHttpRequestLimiter> contentBasedHttpRequestLimiterProvider) {
    return new MembershipRemoteDataSource_Factory(authStateProvider, membershipApiProvider, contentBasedHttpRequestLimiterProvider);
  }

  public static MembershipRemoteDataSource newInstance(AuthState authState,
      MembershipApi membershipApi,
      ContentBasedHttpRequestLimiter contentBasedHttpRequestLimiter) {
    // The three values reach the constructor unchanged and in the same order as its parameters.
    return new MembershipRemoteDataSource(authState, membershipApi, contentBasedHttpRequestLimiter);
  }
}
