/*
 * Creates NotiLoadingIndicator instances, which take no dependencies. The factory itself is one
 * shared object held by SingletonHolder. get() constructs a new indicator on every call, so any
 * sharing of one indicator comes from the Singleton scope in the metadata being applied by the
 * component.
 */
package com.pririnor.payapp.feature.noti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotiLoadingIndicatorFactory implements Factory<NotiLoadingIndicator> {
  public static NotiLoadingIndicatorFactory create() {
    return NotiLoadingIndicatorFactory.SingletonHolder.INSTANCE;
  }

  public static NotiLoadingIndicator newInstance() {
    return new NotiLoadingIndicator();
  }

  @Override
  public NotiLoadingIndicator get() {
    return newInstance();
  }

  /**
   * The holder class loads lazily, so INSTANCE is created on the first create() call.
   */
  public static final class SingletonHolder {
    public static final NotiLoadingIndicatorFactory INSTANCE = new NotiLoadingIndicatorFactory();
  }
}
