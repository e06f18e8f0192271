/*
 * Supplies the Boolean that marks CardStatusViewModel in Hilt's view model key set by delegating
 * to the module's provider method, and create returns a single shared, stateless instance.
 */
package com.pririnor.payapp.feature.wallet.ui.cardstatus;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CardStatusKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static CardStatusKeySetProvider create() {
    // The holder class initializes on first access, so the instance is created lazily and exactly
    // once, with thread safety guaranteed by JVM class initialization.
    return CardStatusKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return CardStatusModule.CardStatusKeySetModule.provideEnabled();
  }

  public static final class InstanceHolder {
    public static final CardStatusKeySetProvider INSTANCE = new CardStatusKeySetProvider();
  }
}
