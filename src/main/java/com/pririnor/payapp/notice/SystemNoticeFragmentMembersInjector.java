/*
 * Dagger members injector that fills the appConfigProvider and devSettingProvider fields of
 * SystemNoticeFragment. injectMembers fetches one object from each stored Provider and hands it to
 * the matching static setter, which assigns the field directly, so those fields must be reachable
 * from this package.
 */
package com.pririnor.payapp.notice;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.devsettings.DevSettingProvider;

import com.pririnor.payapp.common.appconfig.AppConfigStore;

@QualifierMetadata
@DaggerGenerated
public final class SystemNoticeFragmentMembersInjector implements MembersInjector<SystemNoticeFragment> {
  public final Provider<AppConfigStore> appConfigProvider;

  public final Provider<DevSettingProvider> devSettingProvider;

  public SystemNoticeFragmentMembersInjector(Provider<AppConfigStore> appConfigProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    this.appConfigProvider = appConfigProvider;
    this.devSettingProvider = devSettingProvider;
  }

  public static MembersInjector<SystemNoticeFragment> create(
      Provider<AppConfigStore> appConfigProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    return new SystemNoticeFragmentMembersInjector(appConfigProvider, devSettingProvider);
  }

  @Override
  public void injectMembers(SystemNoticeFragment instance) {
    // Each injection asks both providers again, the app config store first and then dev settings;
    // the injector caches nothing.
    injectAppConfigProvider(instance, appConfigProvider.get());
    injectDevSettingProvider(instance, devSettingProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; the annotation names the target
   * field.
   */
  @InjectedFieldSignature("com.pririnor.payapp.notice.SystemNoticeFragment.appConfigProvider")
  public static void injectAppConfigProvider(SystemNoticeFragment instance,
      AppConfigStore appConfigProvider) {
    instance.appConfigProvider = appConfigProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.notice.SystemNoticeFragment.devSettingProvider")
  public static void injectDevSettingProvider(SystemNoticeFragment instance,
      DevSettingProvider devSettingProvider) {
    instance.devSettingProvider = devSettingProvider;
  }
}
