/*
 * Sets two fields on an existing WelriTecEditCardNicknameBottomSheetFragment: a ViewModelFactory,
 * and an AnalyticsTracker stored as analyticsContract. injectMembers takes one value from each
 * held provider and passes it to the static setter for that field, which writes it straight into
 * the fragment.
 */
package com.pririnor.welritec.payments.core.card;

import app.analytics.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

import viewmodel2.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class EditCardNicknameBottomSheetFragment_MembersInjector implements MembersInjector<WelriTecEditCardNicknameBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;
  /**
   * Supplies an AnalyticsTracker even though the matching fragment field is named
   * analyticsContract; the field-signature annotation further down records that field name.
   */
  public final Provider<AnalyticsTracker> analyticsContractProvider;

  public EditCardNicknameBottomSheetFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<AnalyticsTracker> analyticsContractProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsContractProvider = analyticsContractProvider;
  }

  public static MembersInjector<WelriTecEditCardNicknameBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<AnalyticsTracker> analyticsContractProvider) {
    return new EditCardNicknameBottomSheetFragment_MembersInjector(viewModelFactoryProvider, analyticsContractProvider);
  }

  @Override
  public void injectMembers(WelriTecEditCardNicknameBottomSheetFragment instance) {
    // The view model factory is assigned first, so if the analytics provider then throws, the
    // fragment keeps the factory but has no tracker.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsContract(instance, analyticsContractProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.card.WelriTecEditCardNicknameBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(WelriTecEditCardNicknameBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.card.WelriTecEditCardNicknameBottomSheetFragment.analyticsContract")
  public static void injectAnalyticsContract(WelriTecEditCardNicknameBottomSheetFragment instance,
      AnalyticsTracker analyticsContract) {
    instance.analyticsContract = analyticsContract;
  }
}
