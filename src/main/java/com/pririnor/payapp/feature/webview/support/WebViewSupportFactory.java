/*
 * Hands out WebTerminator objects through one shared factory instance. The factory has no
 * dependencies, so create always returns the same holder instance, while get and newInstance call
 * the no-argument constructor each time.
 */
package com.pririnor.payapp.feature.webview.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * 웹뷰 지원 클래스 DI팩토리
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class WebViewSupportFactory implements Factory<WebTerminator> {
  @Override
  public WebTerminator get() {
    return newInstance();
  }

  public static WebViewSupportFactory create() {
    // The holder's field is initialised when InstanceHolder is first used, so the shared factory
    // is built on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static WebTerminator newInstance() {
    // Builds a new WebTerminator on every call; the singleton scope recorded above is not enforced
    // by this method.
    return new WebTerminator();
  }

  public static final class InstanceHolder {
    public static final WebViewSupportFactory INSTANCE = new WebViewSupportFactory();
  }
}
