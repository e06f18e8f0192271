/*
 * Supplies CouponBrandSyncTime objects, each built around a UserStoreFactory that get() takes from
 * userDataStoreProvider when it runs. The scope metadata names no scope, and no AuthState is
 * involved. newInstance holds the only constructor call, and get() uses it.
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
public final class UserLocalDataSourceFactory implements Factory<CouponBrandSyncTime> {
  public final Provider<UserStoreFactory> userDataStoreProvider;

  public UserLocalDataSourceFactory(Provider<UserStoreFactory> userDataStoreProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public CouponBrandSyncTime get() {
    return newInstance(userDataStoreProvider.get());
  }

  public static UserLocalDataSourceFactory create(
      Provider<UserStoreFactory> userDataStoreProvider) {
    return new UserLocalDataSourceFactory(userDataStoreProvider);
  }

  /**
   * Takes the store directly, for callers that build the object without a provider. The value is
   * passed on without checks.
   */
  public static CouponBrandSyncTime newInstance(UserStoreFactory userDataStore) {
    return new CouponBrandSyncTime(userDataStore);
  }
}
