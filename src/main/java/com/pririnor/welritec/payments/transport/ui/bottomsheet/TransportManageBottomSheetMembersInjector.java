/*
 * Fills three fields of a TransportManageBottomSheetFragment: a ViewModelFactory, a
 * TransportStateStore and an InAppBrowser. Each comes from its own provider, stored by the
 * constructor or create. injectMembers asks the providers one after another and routes each value
 * through a static inject method that assigns the matching field. The providers and the static
 * methods follow the same order.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet;

import com.pririnor.welritec.payments.transport.data.TransportStateStore;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import app.browser.InAppBrowser;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransportManageBottomSheetMembersInjector implements MembersInjector<TransportManageBottomSheetFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Supplies a TransportStateStore, which ends up in the fragment field transportMemoryRepository.
   */
  public final Provider<TransportStateStore> transportMemoryRepositoryProvider;

  public final Provider<InAppBrowser> inAppBrowserProvider;

  public TransportManageBottomSheetMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider,
      Provider<InAppBrowser> inAppBrowserProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transportMemoryRepositoryProvider = transportMemoryRepositoryProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
  }

  public static MembersInjector<TransportManageBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider,
      Provider<InAppBrowser> inAppBrowserProvider) {
    return new TransportManageBottomSheetMembersInjector(viewModelFactoryProvider, transportMemoryRepositoryProvider, inAppBrowserProvider);
  }

  @Override
  public void injectMembers(TransportManageBottomSheetFragment instance) {
    // The order is view-model factory, then state store, then browser; a provider that throws
    // stops the sequence, leaving fields set before it in place and later ones untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTransportMemoryRepository(instance, transportMemoryRepositoryProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportManageBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportManageBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static and public so a TransportStateStore can be set without a provider; the annotation
   * records the field this method writes.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportManageBottomSheetFragment.transportMemoryRepository")
  public static void injectTransportMemoryRepository(TransportManageBottomSheetFragment instance,
      TransportStateStore transportMemoryRepository) {
    instance.transportMemoryRepository = transportMemoryRepository;
  }

  /**
   * As with the other two methods, the target field must be reachable from this package because it
   * is assigned directly.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportManageBottomSheetFragment.inAppBrowser")
  public static void injectInAppBrowser(TransportManageBottomSheetFragment instance,
      InAppBrowser inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }
}
