/*
 * Builds a CouponNotifier from eleven coupon use cases held behind Dagger providers. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() asks each provider for an instance and passes all eleven to provideCouponNotifier, which
 * constructs the notifier. Callers that already hold the use cases can call provideCouponNotifier
 * directly and skip the providers.
 */
package com.pririnor.payapp.feature.coupon.ui.notification.notifier;

import com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearLandeNorCountUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearELandeNorUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearNewlyAddedOnSiteCouponsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ClearOnSiteLandeNorUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveELandeNorCountUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteLandeNorCountUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.RemoveLandeNorCountUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncGiftCardsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncNotificationsUseCase;
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponNotifierFactory implements Factory<CouponNotifier> {
  /**
   * Providers are kept, not their results: every get() call asks each of these fields again.
   * Whether two notifiers share a use case instance therefore depends on how that use case is
   * bound, not on this factory.
   */
  public final Provider<ObserveOnSiteLandeNorCountUseCase> observeOnSiteLandeNorCountUseCaseProvider;

  public final Provider<ObserveELandeNorCountUseCase> observeELandeNorCountUseCaseProvider;

  /**
   * The four sync providers fill positions three to six of the constructor, get() and
   * provideCouponNotifier argument lists, and those positions line up with the CouponNotifier
   * constructor.
   */
  public final Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandsUseCaseProvider;

  public final Provider<SyncOnSiteCouponsUseCase> syncOnSiteCouponsUseCaseProvider;

  public final Provider<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider;

  public final Provider<SyncNotificationsUseCase> syncNotificationsUseCaseProvider;

  /**
   * The clear and remove providers fill the last five positions. Every one of the eleven
   * parameters has a distinct type, so a swapped argument fails to compile rather than wiring the
   * wrong use case.
   */
  public final Provider<ClearNewlyAddedOnSiteCouponsUseCase> clearNewlyAddedOnSiteCouponsUseCaseProvider;

  public final Provider<ClearLandeNorCountUseCase> clearLandeNorCountUseCaseProvider;

  public final Provider<ClearOnSiteLandeNorUseCase> clearOnSiteLandeNorUseCaseProvider;

  public final Provider<ClearELandeNorUseCase> clearELandeNorUseCaseProvider;

  public final Provider<RemoveLandeNorCountUseCase> removeLandeNorCountUseCaseProvider;

  /**
   * Stores each provider in the field of matching type without calling it, so building the factory
   * never triggers creation of any use case.
   */
  public CouponNotifierFactory(
      Provider<ObserveOnSiteLandeNorCountUseCase> observeOnSiteLandeNorCountUseCaseProvider,
      Provider<ObserveELandeNorCountUseCase> observeELandeNorCountUseCaseProvider,
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandUseCaseProvider,
      Provider<SyncOnSiteCouponsUseCase> syncOnsiteCouponsUseCaseProvider,
      Provider<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      Provider<SyncNotificationsUseCase> syncNotificationsUseCaseProvider,
      Provider<ClearNewlyAddedOnSiteCouponsUseCase> clearNewlyAddedOnSiteCouponsUseCaseProvider,
      Provider<ClearLandeNorCountUseCase> clearLandeNorCountUseCaseProvider,
      Provider<ClearOnSiteLandeNorUseCase> clearOnSiteLandeNorUseCaseProvider,
      Provider<ClearELandeNorUseCase> clearELandeNorUseCaseProvider,
      Provider<RemoveLandeNorCountUseCase> removeLandeNorCountUseCaseProvider) {
    this.observeOnSiteLandeNorCountUseCaseProvider = observeOnSiteLandeNorCountUseCaseProvider;
    this.observeELandeNorCountUseCaseProvider = observeELandeNorCountUseCaseProvider;
    this.syncCouponAndBrandsUseCaseProvider = syncCouponAndBrandUseCaseProvider;
    this.syncOnSiteCouponsUseCaseProvider = syncOnsiteCouponsUseCaseProvider;
    this.syncGiftCardsUseCaseProvider = syncGiftCardsUseCaseProvider;
    this.syncNotificationsUseCaseProvider = syncNotificationsUseCaseProvider;
    this.clearNewlyAddedOnSiteCouponsUseCaseProvider = clearNewlyAddedOnSiteCouponsUseCaseProvider;
    this.clearLandeNorCountUseCaseProvider = clearLandeNorCountUseCaseProvider;
    this.clearOnSiteLandeNorUseCaseProvider = clearOnSiteLandeNorUseCaseProvider;
    this.clearELandeNorUseCaseProvider = clearELandeNorUseCaseProvider;
    this.removeLandeNorCountUseCaseProvider = removeLandeNorCountUseCaseProvider;
  }

  @Override
  public CouponNotifier get() {
    // Calls get() on each provider once, in parameter order, then delegates to
    // provideCouponNotifier. Every call therefore yields a new CouponNotifier, even when the
    // providers return the same use cases.
    return provideCouponNotifier(observeOnSiteLandeNorCountUseCaseProvider.get(), observeELandeNorCountUseCaseProvider.get(), syncCouponAndBrandsUseCaseProvider.get(), syncOnSiteCouponsUseCaseProvider.get(), syncGiftCardsUseCaseProvider.get(), syncNotificationsUseCaseProvider.get(), clearNewlyAddedOnSiteCouponsUseCaseProvider.get(), clearLandeNorCountUseCaseProvider.get(), clearOnSiteLandeNorUseCaseProvider.get(), clearELandeNorUseCaseProvider.get(), removeLandeNorCountUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eleven providers. It caches nothing, so
   * two calls give two independent factories.
   */
  public static CouponNotifierFactory create(
      Provider<ObserveOnSiteLandeNorCountUseCase> observeOnSiteLandeNorCountUseCaseProvider,
      Provider<ObserveELandeNorCountUseCase> observeELandeNorCountUseCaseProvider,
      Provider<SyncCouponAndBrandsUseCase> syncCouponAndBrandUseCaseProvider,
      Provider<SyncOnSiteCouponsUseCase> syncOnsiteCouponsUseCaseProvider,
      Provider<SyncGiftCardsUseCase> syncGiftCardsUseCaseProvider,
      Provider<SyncNotificationsUseCase> syncNotificationsUseCaseProvider,
      Provider<ClearNewlyAddedOnSiteCouponsUseCase> clearNewlyAddedOnSiteCouponsUseCaseProvider,
      Provider<ClearLandeNorCountUseCase> clearLandeNorCountUseCaseProvider,
      Provider<ClearOnSiteLandeNorUseCase> clearOnSiteLandeNorUseCaseProvider,
      Provider<ClearELandeNorUseCase> clearELandeNorUseCaseProvider,
      Provider<RemoveLandeNorCountUseCase> removeLandeNorCountUseCaseProvider) {
    // Passes the providers through unchanged. A null provider is stored as is and only fails
    // later, when get() dereferences it.
    return new CouponNotifierFactory(observeOnSiteLandeNorCountUseCaseProvider, observeELandeNorCountUseCaseProvider, syncCouponAndBrandUseCaseProvider, syncOnsiteCouponsUseCaseProvider, syncGiftCardsUseCaseProvider, syncNotificationsUseCaseProvider, clearNewlyAddedOnSiteCouponsUseCaseProvider, clearLandeNorCountUseCaseProvider, clearOnSiteLandeNorUseCaseProvider, clearELandeNorUseCaseProvider, removeLandeNorCountUseCaseProvider);
  }

  /**
   * Builds the notifier straight from resolved use cases, passing them on in the order they
   * arrive. get() relies on this method, so a new CouponNotifier constructor parameter has to be
   * added here, to get(), to create() and to the constructor together.
   */
  public static CouponNotifier provideCouponNotifier(
      ObserveOnSiteLandeNorCountUseCase observeOnSiteLandeNorCountUseCase,
      ObserveELandeNorCountUseCase observeELandeNorCountUseCase,
      SyncCouponAndBrandsUseCase syncCouponAndBrandUseCase,
      SyncOnSiteCouponsUseCase syncOnsiteCouponsUseCase, SyncGiftCardsUseCase syncGiftCardsUseCase,
      SyncNotificationsUseCase syncNotificationsUseCase,
      ClearNewlyAddedOnSiteCouponsUseCase clearNewlyAddedOnSiteCouponsUseCase,
      ClearLandeNorCountUseCase clearLandeNorCountUseCase,
      ClearOnSiteLandeNorUseCase clearOnSiteLandeNorUseCase,
      ClearELandeNorUseCase clearELandeNorUseCase,
      RemoveLandeNorCountUseCase removeLandeNorCountUseCase) {
    return new CouponNotifier(observeOnSiteLandeNorCountUseCase, observeELandeNorCountUseCase, syncCouponAndBrandUseCase, syncOnsiteCouponsUseCase, syncGiftCardsUseCase, syncNotificationsUseCase, clearNewlyAddedOnSiteCouponsUseCase, clearLandeNorCountUseCase, clearOnSiteLandeNorUseCase, clearELandeNorUseCase, removeLandeNorCountUseCase);
  }
}
