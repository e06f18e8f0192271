/*
 * Supplies AppNoticeLocalDataSource objects for dependency injection from a DatabaseProvider
 * obtained through the stored provider. The constructor and create() only keep the provider, and
 * the database provider is fetched each time get() runs. newInstance is the direct path for
 * callers that already hold a DatabaseProvider.
 */
package com.pririnor.payapp.common.app.engage.notice.data.local;

import com.pririnor.payapp.core.storage.database.DatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNoticeLocalDataSourceFactory implements Factory<AppNoticeLocalDataSource> {
  public final Provider<DatabaseProvider> databaseProvider;

  public AppNoticeLocalDataSourceFactory(Provider<DatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppNoticeLocalDataSource get() {
    // Nothing is cached here, so repeated calls create separate data sources.
    return newInstance(databaseProvider.get());
  }

  public static AppNoticeLocalDataSourceFactory create(
      Provider<DatabaseProvider> databaseProvider) {
    return new AppNoticeLocalDataSourceFactory(databaseProvider);
  }

  public static AppNoticeLocalDataSource newInstance(DatabaseProvider databaseProvider) {
    return new AppNoticeLocalDataSource(databaseProvider);
  }
}
