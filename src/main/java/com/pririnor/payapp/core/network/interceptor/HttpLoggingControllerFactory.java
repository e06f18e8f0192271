/*
 * Dagger factory for HttpLoggingController, which takes no constructor arguments. One shared
 * factory comes from a holder class, and each get builds a new controller even though the scope
 * metadata names Singleton.
 */
package com.pririnor.payapp.core.network.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HttpLoggingControllerFactory implements Factory<HttpLoggingController> {
  @Override
  public HttpLoggingController get() {
    return newInstance();
  }

  public static HttpLoggingControllerFactory create() {
    return HttpLoggingControllerHolder.INSTANCE;
  }

  public static HttpLoggingController newInstance() {
    return new HttpLoggingController();
  }

  /**
   * Created on the first create call.
   */
  public static final class HttpLoggingControllerHolder {
    public static final HttpLoggingControllerFactory INSTANCE = new HttpLoggingControllerFactory();
  }
}
