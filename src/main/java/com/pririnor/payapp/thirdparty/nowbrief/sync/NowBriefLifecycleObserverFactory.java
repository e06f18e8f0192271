/*
 * Assembles a NowBriefLifecycleObserver for Dagger from a NowBriefSyncManager, an AuthSession, a
 * NowBriefRepository and an AppCoroutineScope. get() resolves the four providers and passes the
 * values through newInstance to the constructor, in the same order. The factory keeps no instance,
 * so reuse under the Singleton scope metadata is up to the component.
 */
package com.pririnor.payapp.thirdparty.nowbrief.sync;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.thirdparty.nowbrief.NowBriefRepository;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class NowBriefLifecycleObserverFactory implements Factory<NowBriefLifecycleObserver> {
  public final Provider<NowBriefSyncManager> managerProvider;

  public final Provider<AuthSession> sessionProvider;

  public final Provider<NowBriefRepository> repositoryProvider;

  /**
   * Named dispatcherProvider but typed as an AppCoroutineScope provider; its value becomes the
   * observer's fourth argument, called dispatcher.
   */
  public final Provider<AppCoroutineScope> dispatcherProvider;

  public NowBriefLifecycleObserverFactory(Provider<NowBriefSyncManager> managerProvider,
      Provider<AuthSession> sessionProvider, Provider<NowBriefRepository> repositoryProvider,
      Provider<AppCoroutineScope> dispatcherProvider) {
    this.managerProvider = managerProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NowBriefLifecycleObserver get() {
    // Each of the four providers is queried once per call; if any of them throws, no observer is
    // built.
    return newInstance(managerProvider.get(), sessionProvider.get(), repositoryProvider.get(), dispatcherProvider.get());
  }

  public static NowBriefLifecycleObserverFactory create(
      Provider<NowBriefSyncManager> managerProvider, Provider<AuthSession> sessionProvider,
      Provider<NowBriefRepository> repositoryProvider,
      Provider<AppCoroutineScope> dispatcherProvider) {
    return new NowBriefLifecycleObserverFactory(managerProvider, sessionProvider, repositoryProvider, dispatcherProvider);
  }

  /**
   * Takes resolved values rather than providers, so component code can call it directly.
   */
  public static NowBriefLifecycleObserver newInstance(NowBriefSyncManager manager,
      AuthSession session, NowBriefRepository repository, AppCoroutineScope dispatcher) {
    return new NowBriefLifecycleObserver(manager, session, repository, dispatcher);
  }
}
