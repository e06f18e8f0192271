/*
 * Produces SyncGiftCardsUseCase objects via Dagger's Factory interface from a DispatcherProvider
 * and a CouponRepository. Providers are stored by the constructor or create and resolved only
 * inside get(), which passes both values to newInstance for construction.
 */
package com.pririnor.payapp.feature.coupon.core.domain.usecase;

import app.coupon.CouponRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.di.factory.DispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncGiftCardsUseCaseFactory implements Factory<SyncGiftCardsUseCase> {
  /**
   * Queried anew on each get() call, so what it returns at that moment is what the use case
   * receives.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CouponRepository> couponRepositoryProvider;

  public SyncGiftCardsUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public SyncGiftCardsUseCase get() {
    return newInstance(dispatcherProvider.get(), couponRepositoryProvider.get());
  }

  public static SyncGiftCardsUseCaseFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new SyncGiftCardsUseCaseFactory(dispatcherProvider, couponRepositoryProvider);
  }

  /**
   * Always constructs a new use case; the dispatcher argument precedes the repository, as in the
   * use case constructor.
   */
  public static SyncGiftCardsUseCase newInstance(DispatcherProvider dispatcherProvider,
      CouponRepository couponRepository) {
    return new SyncGiftCardsUseCase(dispatcherProvider, couponRepository);
  }
}
