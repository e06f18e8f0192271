/*
 * Supplies a CouponRepository from a DataLayerManager: get() fetches the manager and passes it to
 * provideCouponReader, which delegates to CouponProvidersModule.INSTANCE.provideCouponRepository.
 * Both its qualifier and scope metadata are empty, and it takes the same input type as
 * CouponWriterFactory and CouponManagerFactory.
 */
package app.coupon.di;

import app.coupon.CouponRepository;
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
public final class CouponReaderFactory implements Factory<CouponRepository> {
  public final Provider<DataLayerManager> dataLayerManagerProvider;

  public CouponReaderFactory(Provider<DataLayerManager> dataLayerManagerProvider) {
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public CouponRepository get() {
    return provideCouponReader(dataLayerManagerProvider.get());
  }

  public static CouponReaderFactory create(Provider<DataLayerManager> dataLayerManagerProvider) {
    return new CouponReaderFactory(dataLayerManagerProvider);
  }

  /**
   * Null results from provideCouponRepository are rejected with a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static CouponRepository provideCouponReader(DataLayerManager dataLayerManager) {
    return Preconditions.checkNotNullFromProvides(CouponProvidersModule.INSTANCE.provideCouponRepository(dataLayerManager));
  }
}
