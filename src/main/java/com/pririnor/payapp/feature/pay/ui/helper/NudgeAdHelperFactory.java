/*
 * A Dagger factory that builds NudgeAdHelper from an application Context, a WebViewNavigator and
 * an AgePolicyResolver. get() pulls one value from each stored provider and passes them to
 * newInstance(), which calls the constructor. newInstance() can also be used directly with values
 * already in hand.
 */
package com.pririnor.payapp.feature.pay.ui.helper;

import android.content.Context;

import com.pririnor.payapp.common.app.policy.AgePolicyResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.webview.nav.WebViewNavigator;

/**
 * The metadata marks the Context binding with the application-context qualifier and the helper's
 * binding as Singleton-scoped; the factory itself keeps no instance.
 */
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class NudgeAdHelperFactory implements Factory<NudgeAdHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  public NudgeAdHelperFactory(Provider<Context> contextProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    this.contextProvider = contextProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.agePolicyResolverProvider = agePolicyResolverProvider;
  }

  @Override
  public NudgeAdHelper get() {
    // A new NudgeAdHelper is built on every call; nothing here caches it.
    return newInstance(contextProvider.get(), inAppBrowserProvider.get(), agePolicyResolverProvider.get());
  }

  public static NudgeAdHelperFactory create(Provider<Context> contextProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider) {
    return new NudgeAdHelperFactory(contextProvider, inAppBrowserProvider, agePolicyResolverProvider);
  }

  public static NudgeAdHelper newInstance(Context context, WebViewNavigator inAppBrowser,
      AgePolicyResolver agePolicyResolver) {
    return new NudgeAdHelper(context, inAppBrowser, agePolicyResolver);
  }
}
