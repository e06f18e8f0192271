/*
 * Sets three fields on an existing FlexWidgetFragment: its StackableToastClient, its
 * FlexWidgetNavigationBarClient and its AppCommonPreferenceRepository. injectMembers() reads each
 * Provider once and passes the value to a matching static injector, which writes the field
 * directly. Those static methods can also be called alone with a value already in hand. The
 * injector holds only the Providers and keeps no record of which fragments it has filled.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex;

import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.toast.StackableToastClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FlexWidgetFragmentMembersInjector implements dagger.MembersInjector<FlexWidgetFragment> {
  /**
   * One Provider per injected field; each is read again for every fragment that is injected.
   */
  public final Provider<StackableToastClient> stackableToastClientProvider;

  public final Provider<FlexWidgetNavigationBarClient> flexWidgetNavigationBarClientProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  public FlexWidgetFragmentMembersInjector(
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<FlexWidgetNavigationBarClient> flexWidgetNavigationBarClientProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider) {
    this.stackableToastClientProvider = stackableToastClientProvider;
    this.flexWidgetNavigationBarClientProvider = flexWidgetNavigationBarClientProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
  }

  /**
   * Returns the injector typed as dagger.MembersInjector, keeping the three Providers in
   * constructor parameter order.
   */
  public static dagger.MembersInjector<FlexWidgetFragment> create(
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<FlexWidgetNavigationBarClient> flexWidgetNavigationBarClientProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider) {
    return new FlexWidgetFragmentMembersInjector(stackableToastClientProvider, flexWidgetNavigationBarClientProvider, appCommonPreferenceRepositoryProvider);}

  @Override
  public void injectMembers(FlexWidgetFragment instance) {
    // Fields are set in this order: toast client, navigation bar client, preference repository. If
    // a Provider throws partway, the earlier fields stay set and the later ones are left
    // untouched.
    injectStackableToastClient(instance, stackableToastClientProvider.get());
    injectFlexWidgetNavigationBarClient(instance, flexWidgetNavigationBarClientProvider.get());
    injectAppCommonPreferenceRepository(instance, appCommonPreferenceRepositoryProvider.get());
  }

  /**
   * Injects the stackableToastClient property required by FlexWidgetFragment.
   */
  @InjectedFieldSignature("com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment.stackableToastClient")
  public static void injectStackableToastClient(FlexWidgetFragment instance,
      StackableToastClient stackableToastClient) {
    // Plain field assignment with no check, so whatever the Provider returned, null included, is
    // stored as is.
    instance.stackableToastClient = stackableToastClient;
  }

  /**
   * Injects the flexWidgetNavigationBarClient property required by FlexWidgetFragment.
   */
  @InjectedFieldSignature("com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment.flexWidgetNavigationBarClient")
  public static void injectFlexWidgetNavigationBarClient(FlexWidgetFragment instance,
      FlexWidgetNavigationBarClient flexWidgetNavigationBarClient) {
    instance.flexWidgetNavigationBarClient = flexWidgetNavigationBarClient;
  }

  /**
   * Injects the appCommonPreferenceRepository property required by FlexWidgetFragment.
   */
  @InjectedFieldSignature("com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment.appCommonPreferenceRepository")
  public static void injectAppCommonPreferenceRepository(FlexWidgetFragment instance,
      AppCommonPreferenceRepository appCommonPreferenceRepository) {
    instance.appCommonPreferenceRepository = appCommonPreferenceRepository;
  }
}
