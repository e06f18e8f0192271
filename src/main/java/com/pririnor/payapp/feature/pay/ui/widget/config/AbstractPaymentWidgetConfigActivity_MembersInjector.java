/*
 * Dagger members injector that fills the mssChecker field of AbstractPaymentWidgetConfigActivity
 * from a provider passed in at construction.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config;

import com.pririnor.payapp.thirdparty.mss.MssChecker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AbstractPaymentWidgetConfigActivity_MembersInjector implements MembersInjector<AbstractPaymentWidgetConfigActivity> {
  public final Provider<MssChecker> mssCheckerProvider;

  public AbstractPaymentWidgetConfigActivity_MembersInjector(Provider<MssChecker> mssCheckerProvider) {
    this.mssCheckerProvider = mssCheckerProvider;
  }

  public static MembersInjector<AbstractPaymentWidgetConfigActivity> create(
      Provider<MssChecker> mssCheckerProvider) {
    return new AbstractPaymentWidgetConfigActivity_MembersInjector(mssCheckerProvider);}

  @Override
  public void injectMembers(AbstractPaymentWidgetConfigActivity instance) {
    // The provider is asked on every call, so injecting the same activity twice assigns the field
    // twice.
    injectMssChecker(instance, mssCheckerProvider.get());}

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.AbstractPaymentWidgetConfigActivity.mssChecker")
  public static void injectMssChecker(AbstractPaymentWidgetConfigActivity instance,
      MssChecker mssChecker) {
    // This is a plain field write, so the activity field cannot be private. The static form lets
    // callers inject without holding an injector instance.
    instance.mssChecker = mssChecker;}
}
