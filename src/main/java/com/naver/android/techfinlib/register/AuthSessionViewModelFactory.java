/*
 * Builds AuthSessionViewModel instances for Dagger from a LoginManager, a JobDispatchers and a
 * LoginRepository. The component creates the factory once through create. Each get call then
 * resolves all three providers and forwards the values to newInstance, which invokes the view
 * model constructor in that same order.
 */
package com.naver.android.techfinlib.register;

import com.naver.android.techfinlib.repository.LoginRepository;
import com.naver.android.techfinlib.scrap.JobDispatchers;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

import app.bridge.LoginManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthSessionViewModelFactory implements Factory<AuthSessionViewModel> {
  public final Provider<LoginManager> clientProvider;

  public final Provider<JobDispatchers> scrapManagerProvider;

  public final Provider<LoginRepository> authRepositoryProvider;

  public AuthSessionViewModelFactory(Provider<LoginManager> clientProvider,
      Provider<JobDispatchers> scrapManagerProvider,
      Provider<LoginRepository> authRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.scrapManagerProvider = scrapManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthSessionViewModel get() {
    // Provider calls run left to right in field order. Each get asks every provider again, so
    // repeated calls yield separate view models.
    return newInstance(clientProvider.get(), scrapManagerProvider.get(), authRepositoryProvider.get());
  }

  public static AuthSessionViewModelFactory create(Provider<LoginManager> clientProvider,
      Provider<JobDispatchers> scrapManagerProvider,
      Provider<LoginRepository> authRepositoryProvider) {
    return new AuthSessionViewModelFactory(clientProvider, scrapManagerProvider, authRepositoryProvider);
  }

  public static AuthSessionViewModel newInstance(LoginManager client, JobDispatchers scrapManager,
      LoginRepository authRepository) {
    // Arguments are passed positionally, so their order here has to match the constructor's
    // parameter order.
    return new AuthSessionViewModel(client, scrapManager, authRepository);
  }
}
