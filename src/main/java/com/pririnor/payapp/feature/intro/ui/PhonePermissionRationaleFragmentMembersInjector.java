/*
 * Dagger members injector that fills the two injected fields of PhonePermissionRationaleFragment,
 * the permission granter and then the rationale skip manager, by calling each provider's get() in
 * that order. Each static inject method assigns one field directly and can be used on its own, and
 * create() is a static equivalent of the constructor.
 */
package com.pririnor.payapp.feature.intro.ui;

import com.pririnor.payapp.common.permission.PermissionGranter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import rationale.PhonePermissionRationaleSkipManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhonePermissionRationaleFragmentMembersInjector implements MembersInjector<PhonePermissionRationaleFragment> {
  // Queried once per injectMembers call; whether repeated calls get the same granter depends on
  // the binding's scope.
  public final Provider<PermissionGranter> permissionGranterProvider;

  // Supplies the phonePermissionRationaleSkipManager field.
  public final Provider<PhonePermissionRationaleSkipManager> phonePermissionRationaleSkipManagerProvider;

  public PhonePermissionRationaleFragmentMembersInjector(
      Provider<PermissionGranter> permissionGranterProvider,
      Provider<PhonePermissionRationaleSkipManager> phonePermissionRationaleSkipManagerProvider) {
    this.permissionGranterProvider = permissionGranterProvider;
    this.phonePermissionRationaleSkipManagerProvider = phonePermissionRationaleSkipManagerProvider;
  }

  public static MembersInjector<PhonePermissionRationaleFragment> create(
      Provider<PermissionGranter> permissionGranterProvider,
      Provider<PhonePermissionRationaleSkipManager> phonePermissionRationaleSkipManagerProvider) {
    return new PhonePermissionRationaleFragmentMembersInjector(permissionGranterProvider, phonePermissionRationaleSkipManagerProvider);
  }

  @Override
  public void injectMembers(PhonePermissionRationaleFragment instance) {
    injectPermissionGranter(instance, permissionGranterProvider.get());
    // This line runs only after the granter is assigned, so if the first get() throws, the skip
    // manager is never set.
    injectPhonePermissionRationaleSkipManager(instance, phonePermissionRationaleSkipManagerProvider.get());
  }

  // Writes straight into the field, so permissionGranter must not be private in the fragment; the
  // annotation records which field that is.
  @InjectedFieldSignature("com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleFragment.permissionGranter")
  public static void injectPermissionGranter(PhonePermissionRationaleFragment instance, PermissionGranter permissionGranter) {
    instance.permissionGranter = permissionGranter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleFragment.phonePermissionRationaleSkipManager")
  public static void injectPhonePermissionRationaleSkipManager(PhonePermissionRationaleFragment instance,
      PhonePermissionRationaleSkipManager phonePermissionRationaleSkipManager) {
    instance.phonePermissionRationaleSkipManager = phonePermissionRationaleSkipManager;
  }
}
