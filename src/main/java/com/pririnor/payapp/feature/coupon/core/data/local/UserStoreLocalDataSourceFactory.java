/*
 * Supplies CouponListSyncTimeStore objects built on a UserStoreFactory. The constructor stores the
 * provider, get() queries it once per call, and the result passes through newInstance to the
 * constructor. The empty scope metadata names no scope, and nothing is cached between calls.
 */
package com.pririnor.payapp.feature.coupon.core.data.local;

import com.pririnor.payapp.core.storage.userstore.UserStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserStoreLocalDataSourceFactory implements Factory<CouponListSyncTimeStore> {
  public final Provider<UserStoreFactory> userDataStoreProvider;

  public UserStoreLocalDataSourceFactory(Provider<UserStoreFactory> userDataStoreProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public CouponListSyncTimeStore get() {
    // A null from the provider is passed straight on, because neither get() nor newInstance checks
    // it.
    return newInstance(userDataStoreProvider.get());
  }

  public static UserStoreLocalDataSourceFactory create(
      Provider<UserStoreFactory> userDataStoreProvider) {
    return new UserStoreLocalDataSourceFactory(userDataStoreProvider);
  }

  public static CouponListSyncTimeStore newInstance(UserStoreFactory userDataStore) {
    return new CouponListSyncTimeStore(userDataStore);
  }
}
