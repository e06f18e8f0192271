/*
 * Sets the single mpmUiDelegator field, of type MpmDisplay, on an existing
 * MpmTermsBottomSheetFragment by calling its one stored provider inside injectMembers.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition;

import com.pririnor.welritec.payments.mpm.ui.MpmDisplay;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MpmTermsBottomSheetFragmentMembersInjector implements MembersInjector<MpmTermsBottomSheetFragment> {
  public final Provider<MpmDisplay> mpmUiDelegatorProvider;

  /**
   * Only stores the provider; no value is fetched until injectMembers runs.
   */
  public MpmTermsBottomSheetFragmentMembersInjector(Provider<MpmDisplay> mpmUiDelegatorProvider) {
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
  }

  public static MembersInjector<MpmTermsBottomSheetFragment> create(
      Provider<MpmDisplay> mpmUiDelegatorProvider) {
    return new MpmTermsBottomSheetFragmentMembersInjector(mpmUiDelegatorProvider);
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmTermsBottomSheetFragment.mpmUiDelegator")
  public static void injectMpmUiDelegator(MpmTermsBottomSheetFragment instance,
      MpmDisplay mpmUiDelegator) {
    instance.mpmUiDelegator = mpmUiDelegator;
  }

  @Override
  public void injectMembers(MpmTermsBottomSheetFragment instance) {
    // One get() per call, so each fragment receives whatever the provider returns at that moment.
    // A throwing provider leaves the field unchanged.
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
  }
}
