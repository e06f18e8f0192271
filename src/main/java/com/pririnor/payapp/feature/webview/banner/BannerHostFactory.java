/*
 * Builds BannerHost objects for Dagger from six providers: a GfdLoader, a WebViewNavigator, an
 * AuthSession, an AppConfigStore, a ReadyStateHolder and an AgePolicyResolver. The constructor and
 * create only store the providers, and nothing is resolved until get(). get() pulls one value from
 * each provider and hands them to newInstance, which calls the BannerHost constructor. The binding
 * carries no scope and get() keeps no instance, so each call yields a new BannerHost.
 */
package com.pririnor.payapp.feature.webview.banner;

import app.state.ReadyStateHolder;
import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.app.banner.gfd.GfdLoader;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.appconfig.AppConfigStore;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerHostFactory implements Factory<BannerHost> {
  /**
   * The providers are held as fields and read again on every get(), so each BannerHost receives
   * whatever its providers return at that moment, not at factory construction.
   */
  public final Provider<GfdLoader> gfdLoaderProvider;

  public final Provider<WebViewNavigator> dependencyProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AppConfigStore> appConfigProvider;

  public final Provider<ReadyStateHolder> analyticsProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  public BannerHostFactory(Provider<GfdLoader> gfdLoaderProvider,
      Provider<WebViewNavigator> dependencyProvider, Provider<AuthSession> authSessionProvider,
      Provider<AppConfigStore> appConfigProvider, Provider<ReadyStateHolder> analyticsProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    this.gfdLoaderProvider = gfdLoaderProvider;
    this.dependencyProvider = dependencyProvider;
    this.authSessionProvider = authSessionProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.agePolicyResolverProvider = agePolicyResolverProvider;
  }

  @Override
  public BannerHost get() {
    // Each provider is called exactly once per get(), left to right in BannerHost's constructor
    // order, so a provider that creates fresh objects does so for every BannerHost built.
    return newInstance(gfdLoaderProvider.get(), dependencyProvider.get(), authSessionProvider.get(), appConfigProvider.get(), analyticsProvider.get(), agePolicyResolverProvider.get());
  }

  public static BannerHostFactory create(Provider<GfdLoader> gfdLoaderProvider,
      Provider<WebViewNavigator> dependencyProvider, Provider<AuthSession> authSessionProvider,
      Provider<AppConfigStore> appConfigProvider, Provider<ReadyStateHolder> analyticsProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    return new BannerHostFactory(gfdLoaderProvider, dependencyProvider, authSessionProvider, appConfigProvider, analyticsProvider, agePolicyResolverProvider);
  }

  /**
   * Lets a caller that already holds the six objects build a BannerHost without any providers;
   * get() also goes through here, so both paths share one construction call.
   */
  public static BannerHost newInstance(GfdLoader gfdLoader, WebViewNavigator dependency,
      AuthSession authSession, AppConfigStore appConfig, ReadyStateHolder analytics,
      AgePolicyResolver agePolicyResolver) {
    return new BannerHost(gfdLoader, dependency, authSession, appConfig, analytics, agePolicyResolver);
  }
}
