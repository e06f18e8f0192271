/*
 * Builds a NowBriefSyncManager for Dagger from the application Context, the AuthSession, a
 * NowBriefRepository, an FxRepository and a NowBriefWatchlistFacade. get() pulls one value from
 * each of the five providers and passes them through newInstance to the constructor in declaration
 * order. The FxRepository and NowBriefWatchlistFacade it needs are the types that
 * NowBriefFxSubcomponentFactory and NowBriefWatchlistStoreFactory construct. The
 * ApplicationContext qualifier in the metadata marks the Context dependency as the
 * application-level one.
 */
package com.pririnor.payapp.thirdparty.nowbrief.sync;

import android.content.Context;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.thirdparty.nowbrief.NowBriefRepository;
import com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository;
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NowBriefSyncManagerFactory implements Factory<NowBriefSyncManager> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthSession> sessionProvider;

  public final Provider<NowBriefRepository> repositoryProvider;

  /**
   * Supplies an FxRepository despite the fxComponentProvider name; it is the manager's fourth
   * constructor argument.
   */
  public final Provider<FxRepository> fxComponentProvider;

  /**
   * Supplies the NowBriefWatchlistFacade, which is passed last under the name watchlistStore.
   */
  public final Provider<NowBriefWatchlistFacade> watchlistStoreProvider;

  public NowBriefSyncManagerFactory(Provider<Context> contextProvider,
      Provider<AuthSession> sessionProvider, Provider<NowBriefRepository> repositoryProvider,
      Provider<FxRepository> fxComponentProvider,
      Provider<NowBriefWatchlistFacade> watchlistStoreProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.fxComponentProvider = fxComponentProvider;
    this.watchlistStoreProvider = watchlistStoreProvider;
  }

  @Override
  public NowBriefSyncManager get() {
    // All five providers are read on every call, and construction happens only after every one of
    // them has returned.
    return newInstance(contextProvider.get(), sessionProvider.get(), repositoryProvider.get(), fxComponentProvider.get(), watchlistStoreProvider.get());
  }

  public static NowBriefSyncManagerFactory create(Provider<Context> contextProvider,
      Provider<AuthSession> sessionProvider, Provider<NowBriefRepository> repositoryProvider,
      Provider<FxRepository> fxComponentProvider,
      Provider<NowBriefWatchlistFacade> watchlistStoreProvider) {
    return new NowBriefSyncManagerFactory(contextProvider, sessionProvider, repositoryProvider, fxComponentProvider, watchlistStoreProvider);
  }

  public static NowBriefSyncManager newInstance(Context context, AuthSession session,
      NowBriefRepository repository, FxRepository fxComponent,
      NowBriefWatchlistFacade watchlistStore) {
    return new NowBriefSyncManager(context, session, repository, fxComponent, watchlistStore);
  }
}
