/*
 * Dagger factory for LogoutMonitor, which needs no dependencies. create hands out one shared
 * factory instance from a holder class, and get constructs a new monitor each time.
 */
package com.pririnor.payapp.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LogoutMonitorFactory implements Factory<LogoutMonitor> {
  @Override
  public LogoutMonitor get() {
    return newInstance();
  }

  public static LogoutMonitorFactory create() {
    return LogoutMonitorHolder.INSTANCE;
  }

  public static LogoutMonitor newInstance() {
    return new LogoutMonitor();
  }

  /**
   * Created lazily when create first touches it.
   */
  public static final class LogoutMonitorHolder {
    public static final LogoutMonitorFactory INSTANCE = new LogoutMonitorFactory();
  }
}
