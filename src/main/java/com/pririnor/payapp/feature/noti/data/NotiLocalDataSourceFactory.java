/*
 * Produces ServiceCodeProvider objects, which need no dependencies. create() returns the one
 * shared factory from InstanceHolder, while get() and newInstance() construct a new
 * ServiceCodeProvider on each call.
 */
package com.pririnor.payapp.feature.noti.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotiLocalDataSourceFactory implements Factory<ServiceCodeProvider> {
  @Override
  public ServiceCodeProvider get() {
    return newInstance();
  }

  public static NotiLocalDataSourceFactory create() {
    return NotiLocalDataSourceFactory.InstanceHolder.INSTANCE;
  }

  public static ServiceCodeProvider newInstance() {
    return new ServiceCodeProvider();
  }

  public static final class InstanceHolder {
    public static final NotiLocalDataSourceFactory INSTANCE = new NotiLocalDataSourceFactory();
  }
}
