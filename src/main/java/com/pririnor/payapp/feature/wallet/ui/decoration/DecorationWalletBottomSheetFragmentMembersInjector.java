/*
 * Fills the injected members of DecorationWalletBottomSheetFragment, which here is only its
 * permissionGranter field. injectMembers takes one PermissionGranter from the provider on each
 * call and writes it through the static injectPermissionGranter, which sets the field directly.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration;

import com.pririnor.payapp.common.permission.PermissionGranter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class DecorationWalletBottomSheetFragmentMembersInjector implements MembersInjector<DecorationWalletBottomSheetFragment> {
  public final Provider<PermissionGranter> permissionGranterProvider;

  public DecorationWalletBottomSheetFragmentMembersInjector(
      Provider<PermissionGranter> permissionGranterProvider) {
    this.permissionGranterProvider = permissionGranterProvider;
  }

  public static MembersInjector<DecorationWalletBottomSheetFragment> create(
      Provider<PermissionGranter> permissionGranterProvider) {
    return new DecorationWalletBottomSheetFragmentMembersInjector(permissionGranterProvider);
  }

  @Override
  public void injectMembers(DecorationWalletBottomSheetFragment instance) {
    // Calling this again overwrites the field with whatever the provider returns next.
    injectPermissionGranter(instance, permissionGranterProvider.get());
  }

  /**
   * Static so the field can be set without building this injector; the direct assignment needs the
   * field to stay non-private.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletBottomSheetFragment.permissionGranter")
  public static void injectPermissionGranter(DecorationWalletBottomSheetFragment instance,
      PermissionGranter permissionGranter) {
    instance.permissionGranter = permissionGranter;
  }
}
