/*
 * Supplies the Boolean that marks the favorite friend view model in Hilt's view model key set. It
 * gets the value by delegating to the key module's static provider. One shared factory instance
 * serves every caller.
 */
package com.pririnor.payapp.feature.wallet.ui.favoritefriend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FavoriteFriendViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned through provideKeyValue into a Boolean.
    return provideKeyValue();
  }

  public static FavoriteFriendViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeyValue() {
    return FavoriteFriendViewModelModule.FavoriteFriendViewModelKeyModule.provideFavoriteFriendViewModelKey();
  }

  /**
   * The nested holder class is initialized on first access, so INSTANCE is created once, lazily,
   * with the JVM's thread-safe class initialization.
   */
  public static final class InstanceHolder {
    public static final FavoriteFriendViewModelKeySetProvider INSTANCE = new FavoriteFriendViewModelKeySetProvider();
  }
}
