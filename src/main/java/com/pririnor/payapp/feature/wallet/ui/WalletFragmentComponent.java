/*
 * Entry point installed in Hilt's fragment component; HiltWalletFragment casts its generated
 * component to this type and calls injectFragment once per instance.
 */
package com.pririnor.payapp.feature.wallet.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WalletFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WalletFragmentComponent {
  void injectFragment(WalletFragment fragment);
}
