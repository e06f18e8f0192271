/*
 * A Dagger members injector that sets the appConfigProvider and featureNavigator fields of an
 * MstInternalErrorView. create() or the constructor stores one provider per field. injectMembers()
 * then pulls a value from each provider and hands it to the matching static helper, which makes
 * the plain field assignment and can also be called on its own.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.appconfig.AppConfigStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MstInternalErrorViewMembersInjector implements MembersInjector<MstInternalErrorView> {
  public final Provider<AppConfigStore> appConfigProvider;

  public final Provider<FeatureNavigator> featureNavigatorProvider;

  public MstInternalErrorViewMembersInjector(Provider<AppConfigStore> appConfigProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    this.appConfigProvider = appConfigProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
  }

  public static MembersInjector<MstInternalErrorView> create(
      Provider<AppConfigStore> appConfigProvider,
      Provider<FeatureNavigator> featureNavigatorProvider) {
    return new MstInternalErrorViewMembersInjector(appConfigProvider, featureNavigatorProvider);
  }

  @Override
  public void injectMembers(MstInternalErrorView instance) {
    // get() runs on every call, so whether two views share an AppConfigStore depends on the
    // provider's binding. The navigator is set only after this first assignment returns.
    injectAppConfigProvider(instance, appConfigProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.MstInternalErrorView.appConfigProvider")
  public static void injectAppConfigProvider(MstInternalErrorView instance,
      AppConfigStore appConfigProvider) {
    // The field is named appConfigProvider but receives the AppConfigStore value itself, not a
    // Provider.
    instance.appConfigProvider = appConfigProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.MstInternalErrorView.featureNavigator")
  public static void injectFeatureNavigator(MstInternalErrorView instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }
}
