/*
 * Dagger factory, unscoped and unqualified, that passes the phase value from its provider to
 * TransportNetworkModule.providePublicPhaseInterceptor. It does this on every get() and returns
 * the resulting AuthorizationInterceptor.
 */
package app.payment.di;

import dagger.internal.Provider;

import com.pririnor.welritec.core.retrofit.AuthorizationInterceptor;
import com.pririnor.welritec.core.support.WelriTecApiPhase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiPhaseClientFactory implements Factory<AuthorizationInterceptor> {
  public final Provider<WelriTecApiPhase> phaseProvider;

  public ApiPhaseClientFactory(Provider<WelriTecApiPhase> phaseProvider) {
    this.phaseProvider = phaseProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    return provideApiPhaseClient(phaseProvider.get());
  }

  public static ApiPhaseClientFactory create(Provider<WelriTecApiPhase> phaseProvider) {
    return new ApiPhaseClientFactory(phaseProvider);
  }

  public static AuthorizationInterceptor provideApiPhaseClient(WelriTecApiPhase phase) {
    // A null interceptor from the module raises NullPointerException here, not later inside the
    // HTTP client.
    return Preconditions.checkNotNullFromProvides(TransportNetworkModule.INSTANCE.providePublicPhaseInterceptor(phase));
  }
}
