/*
 * Builds MembershipListCache objects from a single UserStoreFactory provider: get() reads the
 * provider and passes the value to newInstance(), which calls the cache constructor.
 */
package com.pririnor.payapp.feature.membership.core.data.local;

import com.pririnor.payapp.core.storage.userstore.UserStoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipUserStore_Factory implements Factory<MembershipListCache> {
  // The only dependency. Its type is UserStoreFactory, and that factory is what the cache
  // constructor receives.
  public final Provider<UserStoreFactory> userDataStoreProvider;

  public MembershipUserStore_Factory(Provider<UserStoreFactory> userDataStoreProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public MembershipListCache get() {
    return newInstance(userDataStoreProvider.get());
  }

  public static MembershipUserStore_Factory create(
      Provider<UserStoreFactory> userDataStoreProvider) {
    return new MembershipUserStore_Factory(userDataStoreProvider);
  }

  // Returns a new cache on every call; nothing is kept between calls.
  public static MembershipListCache newInstance(UserStoreFactory userDataStore) {
    return new MembershipListCache(userDataStore);
  }
}
