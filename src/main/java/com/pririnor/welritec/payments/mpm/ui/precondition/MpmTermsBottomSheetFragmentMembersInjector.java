package com.pririnor.welritec.payments.mpm.ui.precondition;

import com.pririnor.welritec.payments.mpm.ui.MpmDisplay;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import inject.MembersInjector;

import provider.Provider2;

/**
 * MpmTermsBottomSheetFragment receives only mpmUiDelegator and gets no view model factory.
 */
@e_2
@v_2
public final class MpmTermsBottomSheetFragmentMembersInjector implements MembersInjector<MpmTermsBottomSheetFragment> {
  public final Provider2<MpmDisplay> mpmUiDelegatorProvider;

  public MpmTermsBottomSheetFragmentMembersInjector(Provider2<MpmDisplay> mpmUiDelegatorProvider) {
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
  }

  public static MembersInjector<MpmTermsBottomSheetFragment> create(
      Provider2<MpmDisplay> mpmUiDelegatorProvider) {
    return new MpmTermsBottomSheetFragmentMembersInjector(mpmUiDelegatorProvider);
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmTermsBottomSheetFragment.mpmUiDelegator")
  public static void injectMpmUiDelegator(MpmTermsBottomSheetFragment instance,
      MpmDisplay mpmUiDelegator) {
    instance.mpmUiDelegator = mpmUiDelegator;
  }

  /**
   * Makes one provider call per invocation and stores the value without a null check.
   */
  @Override
  public void injectMembers(MpmTermsBottomSheetFragment instance) {
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
  }
}
