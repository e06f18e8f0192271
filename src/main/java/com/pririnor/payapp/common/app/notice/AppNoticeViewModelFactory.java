/*
 * Constructs AppNoticeViewModel from GetAppNoticesUseCase, InsertAppNoticeUseCase,
 * ExistAppNoticeUseCase, DeleteExpiredHiddenAppNoticesUseCase and a DevSettingProvider. The five
 * providers are stored at construction and read only when get() runs. get() then calls
 * newInstance, which passes the values to the view-model constructor in the same fixed order.
 * Nothing caches the result, so each get() returns a new view model.
 */
package com.pririnor.payapp.common.app.notice;

import app.devsettings.DevSettingProvider;

import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteExpiredHiddenAppNoticesUseCase;
import com.pririnor.payapp.common.app.engage.notice.usecase.ExistAppNoticeUseCase;
import com.pririnor.payapp.common.app.engage.notice.usecase.GetAppNoticesUseCase;
import com.pririnor.payapp.common.app.engage.notice.usecase.InsertAppNoticeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNoticeViewModelFactory implements Factory<AppNoticeViewModel> {
  /**
   * Each provider is read once per get() call and never in the constructor, so a provider that
   * fails only surfaces when the view model is requested.
   */
  public final Provider<GetAppNoticesUseCase> getAppNoticesUseCaseProvider;

  public final Provider<InsertAppNoticeUseCase> insertAppNoticeUseCaseProvider;

  public final Provider<ExistAppNoticeUseCase> existAppNoticeUseCaseProvider;

  public final Provider<DeleteExpiredHiddenAppNoticesUseCase> deleteExpiredHiddenAppNoticesUseCaseProvider;

  public final Provider<DevSettingProvider> devSettingProvider;

  public AppNoticeViewModelFactory(Provider<GetAppNoticesUseCase> getAppNoticesUseCaseProvider,
      Provider<InsertAppNoticeUseCase> insertAppNoticeUseCaseProvider,
      Provider<ExistAppNoticeUseCase> existAppNoticeUseCaseProvider,
      Provider<DeleteExpiredHiddenAppNoticesUseCase> deleteExpiredHiddenAppNoticesUseCaseProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    this.getAppNoticesUseCaseProvider = getAppNoticesUseCaseProvider;
    this.insertAppNoticeUseCaseProvider = insertAppNoticeUseCaseProvider;
    this.existAppNoticeUseCaseProvider = existAppNoticeUseCaseProvider;
    this.deleteExpiredHiddenAppNoticesUseCaseProvider = deleteExpiredHiddenAppNoticesUseCaseProvider;
    this.devSettingProvider = devSettingProvider;
  }

  @Override
  public AppNoticeViewModel get() {
    // Resolution order is the get, insert, exist and delete-expired use cases, then dev settings.
    // If one provider throws, the later ones are never read and no view model is built.
    return newInstance(getAppNoticesUseCaseProvider.get(), insertAppNoticeUseCaseProvider.get(), existAppNoticeUseCaseProvider.get(), deleteExpiredHiddenAppNoticesUseCaseProvider.get(), devSettingProvider.get());
  }

  /**
   * A static alias for the constructor. Every parameter has a distinct type, so a misordered call
   * fails to compile rather than mixing up use cases.
   */
  public static AppNoticeViewModelFactory create(
      Provider<GetAppNoticesUseCase> getAppNoticesUseCaseProvider,
      Provider<InsertAppNoticeUseCase> insertAppNoticeUseCaseProvider,
      Provider<ExistAppNoticeUseCase> existAppNoticeUseCaseProvider,
      Provider<DeleteExpiredHiddenAppNoticesUseCase> deleteExpiredHiddenAppNoticesUseCaseProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    return new AppNoticeViewModelFactory(getAppNoticesUseCaseProvider, insertAppNoticeUseCaseProvider, existAppNoticeUseCaseProvider, deleteExpiredHiddenAppNoticesUseCaseProvider, devSettingProvider);
  }

  /**
   * Creates the view model without providers, for example with hand-built use cases.
   */
  public static AppNoticeViewModel newInstance(GetAppNoticesUseCase getAppNoticesUseCase,
      InsertAppNoticeUseCase insertAppNoticeUseCase,
      ExistAppNoticeUseCase existAppNoticeUseCase,
      DeleteExpiredHiddenAppNoticesUseCase deleteExpiredHiddenAppNoticesUseCase,
      DevSettingProvider devSettingProvider) {
    return new AppNoticeViewModel(getAppNoticesUseCase, insertAppNoticeUseCase, existAppNoticeUseCase, deleteExpiredHiddenAppNoticesUseCase, devSettingProvider);
  }
}
