/*
 * Supplies the Boolean bound under Hilt's HiltViewModelMap.KeySet qualifier for the card list. It
 * calls CardListViewModelModule.KeySetModule.provideIsEnabled, which returns true, so get() always
 * yields true.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CardListKeySetProvider implements Factory<Boolean> {
  public static CardListKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return CardListViewModelModule.KeySetModule.provideIsEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * The JVM creates INSTANCE lazily on the first getInstance call, without explicit locking.
   */
  public static final class InstanceHolder {
    public static final CardListKeySetProvider INSTANCE = new CardListKeySetProvider();
  }
}
