/*
 * Builds MembershipWidgetConfigViewModel for Hilt's view model map from six use cases: reading the
 * widget card, syncing all memberships and partners, syncing a target membership with its points,
 * syncing widget membership points, and reading and adding locally saved widget cards. The
 * constructor and create only store the providers. get resolves all six in constructor order and
 * passes them to the static provide method, which calls the view model constructor. No scope
 * appears in the metadata, so each get yields a new view model; keeping one across configuration
 * changes is left to the view model store that calls this factory.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config;

import com.pririnor.payapp.feature.membership.core.domain.usecase.AddMembershipLocalSavedWidgetCardUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipLocalSavedWidgetCardUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipWidgetCardUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncAllMembershipAndPartnersUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncTargetMembershipWithPointUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncWidgetMembershipPointUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipWidgetConfigViewModelFactory implements Factory<MembershipWidgetConfigViewModel> {
  /**
   * Supplies the use case that reads the widget card.
   */
  public final Provider<GetMembershipWidgetCardUseCase> getMembershipWidgetCardUseCaseProvider;

  /**
   * Supplies the use case that syncs all memberships and partners.
   */
  public final Provider<SyncAllMembershipAndPartnersUseCase> syncAllMembershipAndPartnersUseCaseProvider;

  /**
   * Supplies the use case that syncs one target membership together with its points.
   */
  public final Provider<SyncTargetMembershipWithPointUseCase> syncTargetMembershipWithPointUseCaseProvider;

  /**
   * Supplies the use case that syncs the points shown for widget memberships.
   */
  public final Provider<SyncWidgetMembershipPointUseCase> syncWidgetMembershipPointUseCaseProvider;

  /**
   * This provider and the next one cover reading and adding the locally saved widget cards.
   */
  public final Provider<GetMembershipLocalSavedWidgetCardUseCase> getMembershipLocalSavedWidgetCardUseCaseProvider;

  public final Provider<AddMembershipLocalSavedWidgetCardUseCase> addMembershipLocalSavedWidgetCardUseCaseProvider;

  public MembershipWidgetConfigViewModelFactory(
      Provider<GetMembershipWidgetCardUseCase> getMembershipWidgetCardUseCaseProvider,
      Provider<SyncAllMembershipAndPartnersUseCase> syncAllMembershipAndPartnersUseCaseProvider,
      Provider<SyncTargetMembershipWithPointUseCase> syncTargetMembershipWithPointUseCaseProvider,
      Provider<SyncWidgetMembershipPointUseCase> syncWidgetMembershipPointUseCaseProvider,
      Provider<GetMembershipLocalSavedWidgetCardUseCase> getMembershipLocalSavedWidgetCardUseCaseProvider,
      Provider<AddMembershipLocalSavedWidgetCardUseCase> addMembershipLocalSavedWidgetCardUseCaseProvider) {
    this.getMembershipWidgetCardUseCaseProvider = getMembershipWidgetCardUseCaseProvider;
    this.syncAllMembershipAndPartnersUseCaseProvider = syncAllMembershipAndPartnersUseCaseProvider;
    this.syncTargetMembershipWithPointUseCaseProvider = syncTargetMembershipWithPointUseCaseProvider;
    this.syncWidgetMembershipPointUseCaseProvider = syncWidgetMembershipPointUseCaseProvider;
    this.getMembershipLocalSavedWidgetCardUseCaseProvider = getMembershipLocalSavedWidgetCardUseCaseProvider;
    this.addMembershipLocalSavedWidgetCardUseCaseProvider = addMembershipLocalSavedWidgetCardUseCaseProvider;
  }

  @Override
  public MembershipWidgetConfigViewModel get() {
    // Arguments are evaluated left to right. If building one use case throws, the providers after
    // it are not queried and no view model is created.
    return provideMembershipWidgetConfigViewModel(getMembershipWidgetCardUseCaseProvider.get(), syncAllMembershipAndPartnersUseCaseProvider.get(), syncTargetMembershipWithPointUseCaseProvider.get(), syncWidgetMembershipPointUseCaseProvider.get(), getMembershipLocalSavedWidgetCardUseCaseProvider.get(), addMembershipLocalSavedWidgetCardUseCaseProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until get is called.
   */
  public static MembershipWidgetConfigViewModelFactory create(
      Provider<GetMembershipWidgetCardUseCase> getMembershipWidgetCardUseCaseProvider,
      Provider<SyncAllMembershipAndPartnersUseCase> syncAllMembershipAndPartnersUseCaseProvider,
      Provider<SyncTargetMembershipWithPointUseCase> syncTargetMembershipWithPointUseCaseProvider,
      Provider<SyncWidgetMembershipPointUseCase> syncWidgetMembershipPointUseCaseProvider,
      Provider<GetMembershipLocalSavedWidgetCardUseCase> getMembershipLocalSavedWidgetCardUseCaseProvider,
      Provider<AddMembershipLocalSavedWidgetCardUseCase> addMembershipLocalSavedWidgetCardUseCaseProvider) {
    return new MembershipWidgetConfigViewModelFactory(getMembershipWidgetCardUseCaseProvider, syncAllMembershipAndPartnersUseCaseProvider, syncTargetMembershipWithPointUseCaseProvider, syncWidgetMembershipPointUseCaseProvider, getMembershipLocalSavedWidgetCardUseCaseProvider, addMembershipLocalSavedWidgetCardUseCaseProvider);
  }

  /**
   * Parameters are positional and mirror the view model constructor, so any change to that
   * constructor's order or arity must be repeated here and in get.
   */
  public static MembershipWidgetConfigViewModel provideMembershipWidgetConfigViewModel(
      GetMembershipWidgetCardUseCase getMembershipWidgetCardUseCase,
      SyncAllMembershipAndPartnersUseCase syncAllMembershipAndPartnersUseCase,
      SyncTargetMembershipWithPointUseCase syncTargetMembershipWithPointUseCase,
      SyncWidgetMembershipPointUseCase syncWidgetMembershipPointUseCase,
      GetMembershipLocalSavedWidgetCardUseCase getMembershipLocalSavedWidgetCardUseCase,
      AddMembershipLocalSavedWidgetCardUseCase addMembershipLocalSavedWidgetCardUseCase) {
    // Each call creates a new view model, with no caching at this level.
    return new MembershipWidgetConfigViewModel(getMembershipWidgetCardUseCase, syncAllMembershipAndPartnersUseCase, syncTargetMembershipWithPointUseCase, syncWidgetMembershipPointUseCase, getMembershipLocalSavedWidgetCardUseCase, addMembershipLocalSavedWidgetCardUseCase);
  }
}
