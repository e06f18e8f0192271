/*
 * Supplies FinSessionJobDispatcher objects to Dagger. get reads a FinJobConfigurator and a
 * JobTracker from the two stored Providers and passes them to newInstance, which calls the
 * constructor. Each get call makes a new dispatcher.
 */
package com.naver.android.techfinlib.scrap.dispatcher;

import com.naver.android.techfinlib.scrap.FinJobConfigurator;
import com.naver.android.techfinlib.scrap.tracker.JobTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FinSessionJobDispatcherFactory implements Factory<FinSessionJobDispatcher> {
  public final Provider<FinJobConfigurator> sessionProvider;

  public final Provider<JobTracker> trackerProvider;

  public FinSessionJobDispatcherFactory(Provider<FinJobConfigurator> sessionProvider,
      Provider<JobTracker> trackerProvider) {
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FinSessionJobDispatcher get() {
    // The configurator provider is queried before the tracker provider because Java evaluates
    // arguments left to right. The configurator becomes the constructor's session parameter.
    return newInstance(sessionProvider.get(), trackerProvider.get());
  }

  public static FinSessionJobDispatcherFactory create(Provider<FinJobConfigurator> sessionProvider,
      Provider<JobTracker> trackerProvider) {
    return new FinSessionJobDispatcherFactory(sessionProvider, trackerProvider);
  }

  public static FinSessionJobDispatcher newInstance(FinJobConfigurator session,
      JobTracker tracker) {
    return new FinSessionJobDispatcher(session, tracker);
  }
}
