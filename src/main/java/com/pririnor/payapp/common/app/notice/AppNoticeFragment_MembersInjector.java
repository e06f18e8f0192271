/*
 * Sets the appNoticeScreenFactory field on an already constructed AppNoticeFragment. injectMembers
 * pulls one AppNoticeScreenFactory from the provider per call and delegates to the static setter,
 * which can also set the field directly.
 */
package com.pririnor.payapp.common.app.notice;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AppNoticeFragment_MembersInjector implements MembersInjector<AppNoticeFragment> {
  public final Provider<AppNoticeScreenFactory> appNoticeScreenFactoryProvider;

  public AppNoticeFragment_MembersInjector(
      Provider<AppNoticeScreenFactory> appNoticeScreenFactoryProvider) {
    this.appNoticeScreenFactoryProvider = appNoticeScreenFactoryProvider;
  }

  public static MembersInjector<AppNoticeFragment> create(
      Provider<AppNoticeScreenFactory> appNoticeScreenFactoryProvider) {
    return new AppNoticeFragment_MembersInjector(appNoticeScreenFactoryProvider);
  }

  @Override
  public void injectMembers(AppNoticeFragment instance) {
    injectAppNoticeScreenFactory(instance, appNoticeScreenFactoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.notice.AppNoticeFragment.appNoticeScreenFactory")
  public static void injectAppNoticeScreenFactory(AppNoticeFragment instance,
      AppNoticeScreenFactory appNoticeScreenFactory) {
    // A direct field write, so appNoticeScreenFactory must stay visible from this package. A later
    // call overwrites the earlier value.
    instance.appNoticeScreenFactory = appNoticeScreenFactory;
  }
}
