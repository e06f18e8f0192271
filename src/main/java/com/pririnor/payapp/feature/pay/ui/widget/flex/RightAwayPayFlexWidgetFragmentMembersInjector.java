/*
 * Fills four fields of the right-away pay flex widget fragment: injectMembers writes the three
 * inherited ones through the shared flex widget fragment injector's static setters, then the
 * password helper through its own setter. Each value is fetched from its provider at injection
 * time and assigned directly.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient;
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RightAwayPayFlexWidgetFragmentMembersInjector implements MembersInjector<RightAwayPayFlexWidgetFragment> {
  /**
   * Matches the first three providers of the bank-account list injector, since both feed the same
   * inherited fields.
   */
  public final Provider<StackableToastClient> stackableToastClientProvider;

  public final Provider<FlexWidgetNavigationBarClient> flexWidgetProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  /**
   * Supplies the FdsPasswordHelper written into the field named passwordHelper.
   */
  public final Provider<FdsPasswordHelper> fdsPasswordHelperProvider;

  public RightAwayPayFlexWidgetFragmentMembersInjector(
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<FlexWidgetNavigationBarClient> flexWidgetProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<FdsPasswordHelper> fdsPasswordHelperProvider) {
    // Kept as given; providers are not queried until injectMembers.
    this.stackableToastClientProvider = stackableToastClientProvider;
    this.flexWidgetProvider = flexWidgetProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.fdsPasswordHelperProvider = fdsPasswordHelperProvider;
  }

  public static MembersInjector<RightAwayPayFlexWidgetFragment> create(
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<FlexWidgetNavigationBarClient> flexWidgetProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<FdsPasswordHelper> fdsPasswordHelperProvider) {
    // Static factory mirroring the constructor's argument order.
    return new RightAwayPayFlexWidgetFragmentMembersInjector(stackableToastClientProvider, flexWidgetProvider, appCommonPreferenceRepositoryProvider, fdsPasswordHelperProvider);
  }

  @Override
  public void injectMembers(RightAwayPayFlexWidgetFragment instance) {
    // Base-class fields first, using the shared setters, so this injector does not repeat their
    // assignment code.
    FlexWidgetFragmentMembersInjector.injectStackableToastClient(instance, stackableToastClientProvider.get());
    FlexWidgetFragmentMembersInjector.injectFlexWidgetNavigationBarClient(instance, flexWidgetProvider.get());
    FlexWidgetFragmentMembersInjector.injectAppCommonPreferenceRepository(instance, appCommonPreferenceRepositoryProvider.get());
    // Only field this fragment adds; if an earlier get throws it is never set.
    injectPasswordHelper(instance, fdsPasswordHelperProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.RightAwayPayFlexWidgetFragment.passwordHelper")
  public static void injectPasswordHelper(RightAwayPayFlexWidgetFragment instance,
      FdsPasswordHelper passwordHelper) {
    // Direct write, so the field must be non-private; a null from the provider is stored
    // unchanged.
    instance.passwordHelper = passwordHelper;
  }
}
