/*
 * Builds WebViewUrlPolicyManager objects for Dagger from three providers: the application Context,
 * the AppCoroutineScope and the GetWebViewUrlPolicyUseCase. The providers are stored by create and
 * queried only in get, whose results go straight to newInstance and the manager constructor. The
 * use case it needs is the type GetWebViewUrlPolicyUseCaseFactory builds, and that factory gives a
 * new instance per get. This class caches nothing, so each get call produces a new manager.
 */
package com.pririnor.payapp.feature.webview.support;

import android.content.Context;

import com.pririnor.payapp.feature.webview.domain.usecase.GetWebViewUrlPolicyUseCase;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class WebViewUrlPolicyManagerFactory implements Factory<WebViewUrlPolicyManager> {
  public final Provider<Context> appContextProvider;

  /**
   * Supplies the coroutine scope given to the manager as its second argument.
   */
  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<GetWebViewUrlPolicyUseCase> getWebViewUrlPolicyUseCaseProvider;

  public WebViewUrlPolicyManagerFactory(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<GetWebViewUrlPolicyUseCase> getWebViewUrlPolicyUseCaseProvider) {
    this.appContextProvider = appContextProvider;
    this.appScopeProvider = appScopeProvider;
    this.getWebViewUrlPolicyUseCaseProvider = getWebViewUrlPolicyUseCaseProvider;
  }

  public static WebViewUrlPolicyManagerFactory create(Provider<Context> appContextProvider,
      Provider<AppCoroutineScope> appScopeProvider,
      Provider<GetWebViewUrlPolicyUseCase> getWebViewUrlPolicyUseCaseProvider) {
    return new WebViewUrlPolicyManagerFactory(appContextProvider, appScopeProvider, getWebViewUrlPolicyUseCaseProvider);
  }

  public static WebViewUrlPolicyManager newInstance(Context appContext, AppCoroutineScope appScope,
      GetWebViewUrlPolicyUseCase getWebViewUrlPolicyUseCase) {
    return new WebViewUrlPolicyManager(appContext, appScope, getWebViewUrlPolicyUseCase);
  }

  @Override
  public WebViewUrlPolicyManager get() {
    // Java evaluates these arguments left to right: the context, then the scope, then the use
    // case. A failure in any one stops construction before the constructor runs.
    return newInstance(appContextProvider.get(), appScopeProvider.get(), getWebViewUrlPolicyUseCaseProvider.get());
  }
}
