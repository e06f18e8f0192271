/*
 * Fills the viewModelFactory field of a CreditCardScanMainFragment that already exists.
 * InjectMembers asks the stored provider for a ViewModelFactory and passes it to the static
 * injectViewModelFactory, which assigns the field directly. The assignment depends on that field
 * being non-private and accessible within this package.
 */
package com.pririnor.welritec.recognize.creditcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import creditcard.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditCardScanMainFragment_MembersInjector implements MembersInjector<CreditCardScanMainFragment> {
  /**
   * Refers to the creditcard.di ViewModelFactory, not the one built for the transport view models.
   */
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CreditCardScanMainFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreditCardScanMainFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CreditCardScanMainFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreditCardScanMainFragment instance) {
    // Each call reads the provider once and overwrites the fragment's field, so repeated injection
    // leaves only the latest value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation ties this setter to the fragment field it assigns, and it can also be called
   * directly with any ViewModelFactory.
   */
  @InjectedFieldSignature("com.pririnor.welritec.recognize.creditcard.CreditCardScanMainFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditCardScanMainFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
