/*
 * Entry point installed in the fragment component; calling inject fills the fragment's injected
 * fields, which the base class does on its first attach.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DecorationWalletBottomSheetFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DecorationWalletBottomSheetFragmentInjector {
  void inject(DecorationWalletBottomSheetFragment fragment);
}
