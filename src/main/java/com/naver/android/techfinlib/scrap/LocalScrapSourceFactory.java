/*
 * Supplies UserIdPublisher objects through one shared factory. get() forwards to newInstance,
 * which runs the no-argument constructor.
 */
package com.naver.android.techfinlib.scrap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LocalScrapSourceFactory implements Factory<UserIdPublisher> {
  @Override
  public UserIdPublisher get() {
    // Builds a new publisher on each call, so the recorded Singleton scope takes effect only if
    // the caller keeps the first result.
    return newInstance();
  }

  public static LocalScrapSourceFactory create() {
    return InstanceHolder.instance();
  }

  public static UserIdPublisher newInstance() {
    return new UserIdPublisher();
  }

  public static final class InstanceHolder {
    public static final LocalScrapSourceFactory INSTANCE = new LocalScrapSourceFactory();

    public static LocalScrapSourceFactory instance() {
      return INSTANCE;
    }
  }
}
