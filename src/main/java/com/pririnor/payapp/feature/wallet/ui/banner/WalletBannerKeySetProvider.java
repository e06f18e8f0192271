/*
 * Supplies the Boolean that marks WalletBannerViewModel in Hilt's view model key set by reading
 * the module's provider method directly, and create always hands back one shared, stateless
 * instance.
 */
package com.pririnor.payapp.feature.wallet.ui.banner;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class WalletBannerKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static WalletBannerKeySetProvider create() {
    // The nested holder class is initialized on first access, so the single instance is built
    // lazily and exactly once, with thread safety guaranteed by JVM class initialization.
    return WalletBannerKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static boolean isKeySetEnabled() {
    return WalletBannerModule.WalletBannerKeySetModule.provideEnabled();
  }

  public static final class InstanceHolder {
    public static final WalletBannerKeySetProvider INSTANCE = new WalletBannerKeySetProvider();
  }
}
