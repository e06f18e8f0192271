/*
 * Hilt entry point, installed in the fragment component, through which WalletFragment receives its
 * injected members.
 */
package com.pririnor.payapp;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = WalletFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface WalletFragment_GeneratedInjector {
  void inject(WalletFragment walletFragment);
}
