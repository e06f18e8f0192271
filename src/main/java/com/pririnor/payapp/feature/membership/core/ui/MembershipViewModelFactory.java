/*
 * Builds MembershipViewModel instances for dependency injection. The constructor, or the static
 * create method, stores ten providers, one for each view model constructor argument. get() asks
 * each provider for a value and passes the ten values to newInstance, which calls the
 * MembershipViewModel constructor directly. newInstance can also be called on its own with
 * ready-made arguments, bypassing the providers. The factory holds no state beyond the providers,
 * so get() can be called any number of times and returns a new view model each time.
 */
package com.pririnor.payapp.feature.membership.core.ui;

import com.pririnor.payapp.feature.membership.core.data.local.MembershipListCache;
import com.pririnor.payapp.feature.membership.core.domain.usecase.DeleteDormantMembershipUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetLastExpandedMembershipUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.ObserveMembershipAndPartnersUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.SetLastExpandedMembershipUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipAndPartnersUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipWithPointUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncMembershipPointUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncTargetMembershipWithPointUseCase;
import com.pririnor.payapp.feature.membership.core.ui.support.MembershipBarcodeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty ScopeMetadata records no scope, so nothing here caches the view model between get()
 * calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipViewModelFactory implements Factory<MembershipViewModel> {
  /**
   * Supplies the MembershipListCache that becomes the view model's first constructor argument, and
   * get() reads it on every call.
   */
  public final Provider<MembershipListCache> listSyncConductorProvider;

  /**
   * Each provider field is final and is assigned only in the constructor, so one factory always
   * draws from the same ten sources, in the parameter order that newInstance uses.
   */
  public final Provider<ObserveMembershipAndPartnersUseCase> observeMembershipAndPartnersUseCaseProvider;

  public final Provider<SyncAllMembershipAndPartnersUseCase> syncAllMembershipAndPartnersUseCaseProvider;

  public final Provider<SyncAllMembershipWithPointUseCase> syncAllMembershipWithPointUseCaseProvider;

  public final Provider<SyncTargetMembershipWithPointUseCase> syncTargetMembershipWithPointUseCaseProvider;

  public final Provider<SyncMembershipPointUseCase> syncMembershipPointUseCaseProvider;

  public final Provider<DeleteDormantMembershipUseCase> deleteDormantMembershipUseCaseProvider;

  public final Provider<SetLastExpandedMembershipUseCase> setLastExpandedMembershipUseCaseProvider;

  public final Provider<GetLastExpandedMembershipUseCase> getLastExpandedMembershipUseCaseProvider;

  public final Provider<MembershipBarcodeUtil> membershipBarcodeUtilProvider;

  /**
   * Stores the providers as given without calling any of them, so no dependency is created until
   * get() runs. A null provider is accepted here and only fails with a NullPointerException when
   * get() dereferences it.
   */
  public MembershipViewModelFactory(Provider<MembershipListCache> listSyncConductorProvider,
      Provider<ObserveMembershipAndPartnersUseCase> observeMembershipAndPartnersUseCaseProvider,
      Provider<SyncAllMembershipAndPartnersUseCase> syncAllMembershipAndPartnersUseCaseProvider,
      Provider<SyncAllMembershipWithPointUseCase> syncAllMembershipWithPointUseCaseProvider,
      Provider<SyncTargetMembershipWithPointUseCase> syncTargetMembershipWithPointUseCaseProvider,
      Provider<SyncMembershipPointUseCase> syncMembershipPointUseCaseProvider,
      Provider<DeleteDormantMembershipUseCase> deleteDormantMembershipUseCaseProvider,
      Provider<SetLastExpandedMembershipUseCase> setLastExpandedMembershipUseCaseProvider,
      Provider<GetLastExpandedMembershipUseCase> getLastExpandedMembershipUseCaseProvider,
      Provider<MembershipBarcodeUtil> membershipBarcodeUtilProvider) {
    this.listSyncConductorProvider = listSyncConductorProvider;
    this.observeMembershipAndPartnersUseCaseProvider = observeMembershipAndPartnersUseCaseProvider;
    this.syncAllMembershipAndPartnersUseCaseProvider = syncAllMembershipAndPartnersUseCaseProvider;
    this.syncAllMembershipWithPointUseCaseProvider = syncAllMembershipWithPointUseCaseProvider;
    this.syncTargetMembershipWithPointUseCaseProvider = syncTargetMembershipWithPointUseCaseProvider;
    this.syncMembershipPointUseCaseProvider = syncMembershipPointUseCaseProvider;
    this.deleteDormantMembershipUseCaseProvider = deleteDormantMembershipUseCaseProvider;
    this.setLastExpandedMembershipUseCaseProvider = setLastExpandedMembershipUseCaseProvider;
    this.getLastExpandedMembershipUseCaseProvider = getLastExpandedMembershipUseCaseProvider;
    this.membershipBarcodeUtilProvider = membershipBarcodeUtilProvider;
  }

  @Override
  public MembershipViewModel get() {
    // Calls the providers from left to right in constructor-parameter order, so dependencies are
    // requested in that order. If any provider throws, no view model is built and the exception
    // reaches the caller. Each successful call returns a new MembershipViewModel built by
    // newInstance.
    return newInstance(listSyncConductorProvider.get(), observeMembershipAndPartnersUseCaseProvider.get(), syncAllMembershipAndPartnersUseCaseProvider.get(), syncAllMembershipWithPointUseCaseProvider.get(), syncTargetMembershipWithPointUseCaseProvider.get(), syncMembershipPointUseCaseProvider.get(), deleteDormantMembershipUseCaseProvider.get(), setLastExpandedMembershipUseCaseProvider.get(), getLastExpandedMembershipUseCaseProvider.get(), membershipBarcodeUtilProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same ten providers in the same order. It
   * adds no checks and returns a new factory on each call.
   */
  public static MembershipViewModelFactory create(
      Provider<MembershipListCache> listSyncConductorProvider,
      Provider<ObserveMembershipAndPartnersUseCase> observeMembershipAndPartnersUseCaseProvider,
      Provider<SyncAllMembershipAndPartnersUseCase> syncAllMembershipAndPartnersUseCaseProvider,
      Provider<SyncAllMembershipWithPointUseCase> syncAllMembershipWithPointUseCaseProvider,
      Provider<SyncTargetMembershipWithPointUseCase> syncTargetMembershipWithPointUseCaseProvider,
      Provider<SyncMembershipPointUseCase> syncMembershipPointUseCaseProvider,
      Provider<DeleteDormantMembershipUseCase> deleteDormantMembershipUseCaseProvider,
      Provider<SetLastExpandedMembershipUseCase> setLastExpandedMembershipUseCaseProvider,
      Provider<GetLastExpandedMembershipUseCase> getLastExpandedMembershipUseCaseProvider,
      Provider<MembershipBarcodeUtil> membershipBarcodeUtilProvider) {
    return new MembershipViewModelFactory(listSyncConductorProvider, observeMembershipAndPartnersUseCaseProvider, syncAllMembershipAndPartnersUseCaseProvider, syncAllMembershipWithPointUseCaseProvider, syncTargetMembershipWithPointUseCaseProvider, syncMembershipPointUseCaseProvider, deleteDormantMembershipUseCaseProvider, setLastExpandedMembershipUseCaseProvider, getLastExpandedMembershipUseCaseProvider, membershipBarcodeUtilProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies without touching any provider.
   * Arguments go to the MembershipViewModel constructor in the order received, so callers must
   * keep the constructor's parameter order.
   */
  public static MembershipViewModel newInstance(MembershipListCache listSyncConductor,
      ObserveMembershipAndPartnersUseCase observeMembershipAndPartnersUseCase,
      SyncAllMembershipAndPartnersUseCase syncAllMembershipAndPartnersUseCase,
      SyncAllMembershipWithPointUseCase syncAllMembershipWithPointUseCase,
      SyncTargetMembershipWithPointUseCase syncTargetMembershipWithPointUseCase,
      SyncMembershipPointUseCase syncMembershipPointUseCase,
      DeleteDormantMembershipUseCase deleteDormantMembershipUseCase,
      SetLastExpandedMembershipUseCase setLastExpandedMembershipUseCase,
      GetLastExpandedMembershipUseCase getLastExpandedMembershipUseCase,
      MembershipBarcodeUtil membershipBarcodeUtil) {
    return new MembershipViewModel(listSyncConductor, observeMembershipAndPartnersUseCase, syncAllMembershipAndPartnersUseCase, syncAllMembershipWithPointUseCase, syncTargetMembershipWithPointUseCase, syncMembershipPointUseCase, deleteDormantMembershipUseCase, setLastExpandedMembershipUseCase, getLastExpandedMembershipUseCase, membershipBarcodeUtil);
  }
}
