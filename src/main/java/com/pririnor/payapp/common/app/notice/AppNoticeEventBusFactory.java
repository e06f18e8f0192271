/*
 * Supplies AppNoticeEventBus instances, which need no dependencies, through one shared factory.
 */
package com.pririnor.payapp.common.app.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppNoticeEventBusFactory implements Factory<AppNoticeEventBus> {
  @Override
  public AppNoticeEventBus get() {
    // Builds a fresh bus on every call, despite the Singleton metadata.
    return newInstance();
  }

  public static AppNoticeEventBusFactory create() {
    // Every call returns the same factory, and the holder class creates it on first use.
    return InstanceHolder.INSTANCE;
  }

  public static AppNoticeEventBus newInstance() {
    return new AppNoticeEventBus();
  }

  public static final class InstanceHolder {
    public static final AppNoticeEventBusFactory INSTANCE = new AppNoticeEventBusFactory();
  }
}
