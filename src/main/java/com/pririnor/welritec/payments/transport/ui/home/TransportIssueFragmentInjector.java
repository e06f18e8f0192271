/*
 * Injects TransportIssueFragment with a view model factory and an InAppBrowser. Both providers are
 * held from construction and read only inside injectMembers. The results go through static setters
 * that assign the fragment's viewModelFactory and inAppBrowserProxy fields in that order.
 */
package com.pririnor.welritec.payments.transport.ui.home;

import app.browser.InAppBrowser;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;
import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransportIssueFragmentInjector implements MembersInjector<TransportIssueFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Provider of the InAppBrowser written into the fragment's inAppBrowserProxy field.
   */
  public final Provider<InAppBrowser> inAppBrowserProxyProvider;

  public TransportIssueFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
  }

  public static MembersInjector<TransportIssueFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    return new TransportIssueFragmentInjector(viewModelFactoryProvider, inAppBrowserProxyProvider);
  }

  @Override
  public void injectMembers(TransportIssueFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the factory is set; each call fetches a new value from the provider instead of
    // reusing one from an earlier injection.
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportIssueFragment.viewModelFactory")
  public static void injectViewModelFactory(TransportIssueFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.home.TransportIssueFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(TransportIssueFragment instance,
      InAppBrowser inAppBrowserProxy) {
    // Direct write, so the fragment's inAppBrowserProxy field must not be private.
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }
}
