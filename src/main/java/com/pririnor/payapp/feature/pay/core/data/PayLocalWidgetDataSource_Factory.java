/*
 * Builds PayLocalWidgetDataSource objects over a DatabaseProvider taken from one stored provider.
 * get fetches the DatabaseProvider and passes it through newInstance into the constructor. create
 * offers a static route to the factory itself.
 */
package com.pririnor.payapp.feature.pay.core.data;

import com.pririnor.payapp.core.storage.database.DatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The data source is marked for DataLayerScope, but get still constructs a new instance on each
 * call. Reuse within that scope depends on the component that wraps this factory.
 */
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PayLocalWidgetDataSource_Factory implements Factory<PayLocalWidgetDataSource> {
  public final Provider<DatabaseProvider> databaseProvider;

  public PayLocalWidgetDataSource_Factory(Provider<DatabaseProvider> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PayLocalWidgetDataSource get() {
    // The DatabaseProvider is fetched anew on each call, not cached in this factory.
    return newInstance(databaseProvider.get());
  }

  public static PayLocalWidgetDataSource_Factory create(Provider<DatabaseProvider> databaseProvider) {
    return new PayLocalWidgetDataSource_Factory(databaseProvider);
  }

  public static PayLocalWidgetDataSource newInstance(DatabaseProvider databaseProvider) {
    return new PayLocalWidgetDataSource(databaseProvider);
  }
}
