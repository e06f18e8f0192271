/*
 * Supplies FamsAccountApi objects, which need no dependencies, through one shared factory that
 * create() returns from its holder.
 */
package com.naver.android.techfinlib.retrofit.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiInterceptorFactory implements Factory<FamsAccountApi> {
  @Override
  public FamsAccountApi get() {
    // No scope is recorded, so each get() builds a separate FamsAccountApi through newInstance.
    return newInstance();
  }

  public static ApiInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static FamsAccountApi newInstance() {
    return new FamsAccountApi();
  }

  public static final class InstanceHolder {
    public static final ApiInterceptorFactory INSTANCE = new ApiInterceptorFactory();

    public static ApiInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
