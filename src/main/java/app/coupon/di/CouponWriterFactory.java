/*
 * Supplies a CouponWidgetRepository from a DataLayerManager: get() fetches the manager from
 * dataLayerManagerProvider and passes it to provideCouponWriter, which delegates to
 * CouponProvidersModule.INSTANCE.provideCouponWidgetRepository. Both its qualifier and scope
 * metadata are empty.
 */
package app.coupon.di;

import com.pririnor.payapp.feature.coupon.core.data.CouponWidgetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datalayer.DataLayerManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CouponWriterFactory implements Factory<CouponWidgetRepository> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public CouponWriterFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public CouponWidgetRepository get() {
    return provideCouponWriter(dataLayerManagerProvider.get());
  }

  public static CouponWriterFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
    return new CouponWriterFactory(dataLayerManagerProvider);
  }

  /**
   * Static entry that skips the provider; checkNotNullFromProvides throws NullPointerException if
   * provideCouponWidgetRepository returns null.
   */
  public static CouponWidgetRepository provideCouponWriter(DataLayerManager dataLayerManager) {
    return Preconditions.checkNotNullFromProvides(CouponProvidersModule.INSTANCE.provideCouponWidgetRepository(dataLayerManager));
  }
}
