/*
 * Builds CouponRepositoryImpl instances for Dagger from twenty-four providers. The constructor, or
 * the static create, stores one Provider per dependency. Each get call then asks every provider
 * for a value in declaration order and hands the results to newInstance, which calls the
 * repository constructor. No state is shared beyond the stored providers, and nothing here caches
 * the repository, so every get call builds a new one. Several dependencies come in remote and
 * local pairs of the same type, and only argument order keeps each pair apart.
 */
package com.pririnor.payapp.feature.coupon.core.data;

import auth.session2.AuthState;
import com.pririnor.payapp.common.overseasconfig.OverseasConfigurationsDownloader;
import com.pririnor.payapp.common.performance.PerformanceMeter;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.pay.data.CommonPayDataSource;
import com.pririnor.payapp.feature.coupon.core.data.local.CouponBrandSyncTime;
import app.coupon.CouponAndBrandComparator;
import app.coupon.GiftCardComparator;
import app.coupon.OnSiteCouponComparator;
import app.coupon.UsableCouponComparator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and the Remote and Local qualifiers are recorded only as annotation metadata for
 * Dagger. This class applies neither: get never caches, and the qualifiers only decide which
 * binding each paired provider was built from.
 */
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata({
    "com.pririnor.payapp.core.di.Remote",
    "com.pririnor.payapp.core.di.Local"
})
@DaggerGenerated
public final class CouponRepositoryImpl_Factory implements Factory<CouponRepositoryImpl> {
  public final Provider<AuthState> authState;

  public final Provider<AuthSession> authSession;

  // The remote and local CouponDataSource providers share one type, which Dagger tells apart only
  // by the Remote and Local qualifiers. A swap in any argument list still compiles, but it would
  // feed remote data where local is expected.
  public final Provider<CouponDataSource> remoteDataSource;

  public final Provider<CouponDataSource> localDataSource;

  public final Provider<OnSiteCouponDataSource> remoteOnSiteDataSource;

  public final Provider<OnSiteCouponDataSource> localOnSiteDataSource;

  public final Provider<GiftCardDataSource> remoteGiftCardDataSource;

  public final Provider<GiftCardDataSource> localGiftCardDataSource;

  public final Provider<PlaceCouponDataSource> remotePlaceCouponDataSource;

  public final Provider<PlaceCouponDataSource> localPlaceCouponDataSource;

  // This provider and the next four each have their own type, so misordering them among themselves
  // fails to compile rather than silently swapping values.
  public final Provider<LandeNorDataSource> notificationLocalDataSource;

  public final Provider<CouponTaskDataSource> pendingTaskLocalDataSource;

  public final Provider<PopularBenefitDataSource> remotePopularBenefitDataSource;

  public final Provider<NearbyCouponDataSource> remoteNearbyCouponDataSource;

  public final Provider<LocationTermsDataSource> remoteLocationTermsDataSource;

  // The CommonPayDataSource pair lists local before remote, unlike the earlier pairs, which list
  // remote first; keep this order in every argument list below.
  public final Provider<CommonPayDataSource> commonPayLocalDataSource;

  public final Provider<CommonPayDataSource> commonPayRemoteDataSource;

  public final Provider<CouponBrandSyncTime> couponBrandSyncConductor;

  // The four comparator providers have distinct types, so a misordered argument among them is
  // caught by the compiler.
  public final Provider<CouponAndBrandComparator> couponAndBrandComparator;

  public final Provider<OnSiteCouponComparator> onSiteCouponComparator;

  public final Provider<GiftCardComparator> giftCardComparator;

  public final Provider<UsableCouponComparator> placeCouponComparator;

  public final Provider<PerformanceMeter> performanceMeter;

  public final Provider<OverseasConfigurationsDownloader> overseasConfigurationsDownloader;

  // The constructor only stores references and calls no provider, so building the factory never
  // creates any dependency.
  public CouponRepositoryImpl_Factory(Provider<AuthState> authState,
      Provider<AuthSession> authSession, Provider<CouponDataSource> remoteDataSource,
      Provider<CouponDataSource> localDataSource,
      Provider<OnSiteCouponDataSource> remoteOnSiteDataSource,
      Provider<OnSiteCouponDataSource> localOnSiteDataSource,
      Provider<GiftCardDataSource> remoteGiftCardDataSource,
      Provider<GiftCardDataSource> localGiftCardDataSource,
      Provider<PlaceCouponDataSource> remotePlaceCouponDataSource,
      Provider<PlaceCouponDataSource> localPlaceCouponDataSource,
      Provider<LandeNorDataSource> notificationLocalDataSource,
      Provider<CouponTaskDataSource> pendingTaskLocalDataSource,
      Provider<PopularBenefitDataSource> remotePopularBenefitDataSource,
      Provider<NearbyCouponDataSource> remoteNearbyCouponDataSource,
      Provider<LocationTermsDataSource> remoteLocationTermsDataSource,
      Provider<CommonPayDataSource> commonPayLocalDataSource,
      Provider<CommonPayDataSource> commonPayRemoteDataSource,
      Provider<CouponBrandSyncTime> couponBrandSyncConductor,
      Provider<CouponAndBrandComparator> couponAndBrandComparator,
      Provider<OnSiteCouponComparator> onSiteCouponComparator,
      Provider<GiftCardComparator> giftCardComparator,
      Provider<UsableCouponComparator> placeCouponComparator,
      Provider<PerformanceMeter> performanceMeter,
      Provider<OverseasConfigurationsDownloader> overseasConfigurationsDownloader) {
    // Assignments follow parameter order, and every field is final, so the providers stay fixed
    // for the factory's lifetime.
    this.authState = authState;
    this.authSession = authSession;
    this.remoteDataSource = remoteDataSource;
    this.localDataSource = localDataSource;
    this.remoteOnSiteDataSource = remoteOnSiteDataSource;
    this.localOnSiteDataSource = localOnSiteDataSource;
    this.remoteGiftCardDataSource = remoteGiftCardDataSource;
    this.localGiftCardDataSource = localGiftCardDataSource;
    this.remotePlaceCouponDataSource = remotePlaceCouponDataSource;
    this.localPlaceCouponDataSource = localPlaceCouponDataSource;
    this.notificationLocalDataSource = notificationLocalDataSource;
    this.pendingTaskLocalDataSource = pendingTaskLocalDataSource;
    this.remotePopularBenefitDataSource = remotePopularBenefitDataSource;
    this.remoteNearbyCouponDataSource = remoteNearbyCouponDataSource;
    this.remoteLocationTermsDataSource = remoteLocationTermsDataSource;
    this.commonPayLocalDataSource = commonPayLocalDataSource;
    this.commonPayRemoteDataSource = commonPayRemoteDataSource;
    this.couponBrandSyncConductor = couponBrandSyncConductor;
    this.couponAndBrandComparator = couponAndBrandComparator;
    this.onSiteCouponComparator = onSiteCouponComparator;
    this.giftCardComparator = giftCardComparator;
    this.placeCouponComparator = placeCouponComparator;
    this.performanceMeter = performanceMeter;
    this.overseasConfigurationsDownloader = overseasConfigurationsDownloader;
  }

  // Resolves all twenty-four dependencies on each call, then builds a new repository. If any
  // provider throws, the call fails before the repository constructor runs. Provider results are
  // passed on without checks, including null.
  @Override
  public CouponRepositoryImpl get() {
    // Example of the ordering: position 3 receives remoteDataSource.get() and position 4 receives
    // localDataSource.get(). Position 16 receives commonPayLocalDataSource.get() and position 17
    // receives commonPayRemoteDataSource.get(), matching newInstance's parameter order.
    return newInstance(authState.get(), authSession.get(), remoteDataSource.get(), localDataSource.get(), remoteOnSiteDataSource.get(), localOnSiteDataSource.get(), remoteGiftCardDataSource.get(), localGiftCardDataSource.get(), remotePlaceCouponDataSource.get(), localPlaceCouponDataSource.get(), notificationLocalDataSource.get(), pendingTaskLocalDataSource.get(), remotePopularBenefitDataSource.get(), remoteNearbyCouponDataSource.get(), remoteLocationTermsDataSource.get(), commonPayLocalDataSource.get(), commonPayRemoteDataSource.get(), couponBrandSyncConductor.get(), couponAndBrandComparator.get(), onSiteCouponComparator.get(), giftCardComparator.get(), placeCouponComparator.get(), performanceMeter.get(), overseasConfigurationsDownloader.get());
  }

  // Wraps the given providers in a new factory without resolving any of them. It takes them in
  // exactly the constructor's order, so same-typed pairs go remote before local, except
  // CommonPayDataSource, which goes local before remote.
  public static CouponRepositoryImpl_Factory create(Provider<AuthState> authState,
      Provider<AuthSession> authSession, Provider<CouponDataSource> remoteDataSource,
      Provider<CouponDataSource> localDataSource,
      Provider<OnSiteCouponDataSource> remoteOnSiteDataSource,
      Provider<OnSiteCouponDataSource> localOnSiteDataSource,
      Provider<GiftCardDataSource> remoteGiftCardDataSource,
      Provider<GiftCardDataSource> localGiftCardDataSource,
      Provider<PlaceCouponDataSource> remotePlaceCouponDataSource,
      Provider<PlaceCouponDataSource> localPlaceCouponDataSource,
      Provider<LandeNorDataSource> notificationLocalDataSource,
      Provider<CouponTaskDataSource> pendingTaskLocalDataSource,
      Provider<PopularBenefitDataSource> remotePopularBenefitDataSource,
      Provider<NearbyCouponDataSource> remoteNearbyCouponDataSource,
      Provider<LocationTermsDataSource> remoteLocationTermsDataSource,
      Provider<CommonPayDataSource> commonPayLocalDataSource,
      Provider<CommonPayDataSource> commonPayRemoteDataSource,
      Provider<CouponBrandSyncTime> couponBrandSyncConductor,
      Provider<CouponAndBrandComparator> couponAndBrandComparator,
      Provider<OnSiteCouponComparator> onSiteCouponComparator,
      Provider<GiftCardComparator> giftCardComparator,
      Provider<UsableCouponComparator> placeCouponComparator,
      Provider<PerformanceMeter> performanceMeter,
      Provider<OverseasConfigurationsDownloader> overseasConfigurationsDownloader) {
    return new CouponRepositoryImpl_Factory(authState, authSession, remoteDataSource, localDataSource, remoteOnSiteDataSource, localOnSiteDataSource, remoteGiftCardDataSource, localGiftCardDataSource, remotePlaceCouponDataSource, localPlaceCouponDataSource, notificationLocalDataSource, pendingTaskLocalDataSource, remotePopularBenefitDataSource, remoteNearbyCouponDataSource, remoteLocationTermsDataSource, commonPayLocalDataSource, commonPayRemoteDataSource, couponBrandSyncConductor, couponAndBrandComparator, onSiteCouponComparator, giftCardComparator, placeCouponComparator, performanceMeter, overseasConfigurationsDownloader);
  }

  // Builds the repository straight from resolved values, bypassing the providers. Both get and any
  // direct caller reach the repository constructor through here. Each call makes a fresh
  // CouponRepositoryImpl, and no argument is checked.
  public static CouponRepositoryImpl newInstance(AuthState authState, AuthSession authSession,
      CouponDataSource remoteDataSource, CouponDataSource localDataSource,
      OnSiteCouponDataSource remoteOnSiteDataSource, OnSiteCouponDataSource localOnSiteDataSource,
      GiftCardDataSource remoteGiftCardDataSource, GiftCardDataSource localGiftCardDataSource,
      PlaceCouponDataSource remotePlaceCouponDataSource,
      PlaceCouponDataSource localPlaceCouponDataSource,
      LandeNorDataSource notificationLocalDataSource,
      CouponTaskDataSource pendingTaskLocalDataSource,
      PopularBenefitDataSource remotePopularBenefitDataSource,
      NearbyCouponDataSource remoteNearbyCouponDataSource,
      LocationTermsDataSource remoteLocationTermsDataSource,
      CommonPayDataSource commonPayLocalDataSource, CommonPayDataSource commonPayRemoteDataSource,
      CouponBrandSyncTime couponBrandSyncConductor, CouponAndBrandComparator couponAndBrandComparator,
      OnSiteCouponComparator onSiteCouponComparator, GiftCardComparator giftCardComparator,
      UsableCouponComparator placeCouponComparator, PerformanceMeter performanceMeter,
      OverseasConfigurationsDownloader overseasConfigurationsDownloader) {
    return new CouponRepositoryImpl(authState, authSession, remoteDataSource, localDataSource, remoteOnSiteDataSource, localOnSiteDataSource, remoteGiftCardDataSource, localGiftCardDataSource, remotePlaceCouponDataSource, localPlaceCouponDataSource, notificationLocalDataSource, pendingTaskLocalDataSource, remotePopularBenefitDataSource, remoteNearbyCouponDataSource, remoteLocationTermsDataSource, commonPayLocalDataSource, commonPayRemoteDataSource, couponBrandSyncConductor, couponAndBrandComparator, onSiteCouponComparator, giftCardComparator, placeCouponComparator, performanceMeter, overseasConfigurationsDownloader);
  }
}
