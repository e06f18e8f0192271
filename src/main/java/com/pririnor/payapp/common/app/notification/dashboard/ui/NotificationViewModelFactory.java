/*
 * Builds NotificationViewModel instances from a Context and a GetUnreadNotiCountUseCase. get()
 * pulls both from their providers and passes them to newInstance, which calls the view-model
 * constructor. The ApplicationContext qualifier in the class metadata ties the Context dependency
 * to the application-level context.
 */
package com.pririnor.payapp.common.app.notification.dashboard.ui;

import android.content.Context;

import com.pririnor.payapp.common.app.notification.dashboard.domain.GetUnreadNotiCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NotificationViewModelFactory implements Factory<NotificationViewModel> {
  /**
   * Qualified as ApplicationContext, so the view model receives a context that outlives any single
   * screen.
   */
  public final Provider<Context> contextProvider;

  public final Provider<GetUnreadNotiCountUseCase> getUnreadNotiCountUseCaseProvider;

  public NotificationViewModelFactory(Provider<Context> contextProvider,
      Provider<GetUnreadNotiCountUseCase> getUnreadNotiCountUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getUnreadNotiCountUseCaseProvider = getUnreadNotiCountUseCaseProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Each call constructs a fresh view model, because this factory keeps no reference to earlier
    // ones.
    return newInstance(contextProvider.get(), getUnreadNotiCountUseCaseProvider.get());
  }

  public static NotificationViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<GetUnreadNotiCountUseCase> getUnreadNotiCountUseCaseProvider) {
    return new NotificationViewModelFactory(contextProvider, getUnreadNotiCountUseCaseProvider);
  }

  public static NotificationViewModel newInstance(Context context,
      GetUnreadNotiCountUseCase getUnreadNotiCountUseCase) {
    return new NotificationViewModel(context, getUnreadNotiCountUseCase);
  }
}
