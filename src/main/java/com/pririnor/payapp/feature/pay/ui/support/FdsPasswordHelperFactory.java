/*
 * Builds FdsPasswordHelper objects for Dagger from seven providers. The providers are stored at
 * construction and read only inside get(), which fetches one value from each and passes them to
 * newInstance in constructor order. The FdsUnlocker it receives is the type that
 * SessionKeyHelperFactory builds, so when that factory backs helperProvider, each helper gets an
 * unlocker made from a WebStorageProvider. No scope is recorded and nothing is cached, so each
 * get() yields a new helper.
 */
package com.pririnor.payapp.feature.pay.ui.support;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.jalsano.core.domain.usecase.CreateSessionKeyUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostCpmSessionKeyStateUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstSessionKeyStateUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmSessionKeyStateUseCase;
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetErrorModalHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FdsPasswordHelperFactory implements Factory<FdsPasswordHelper> {
  public final Provider<AuthSession> authSessionProvider;

  /**
   * Supplies the FdsUnlocker, which is passed second to the helper constructor.
   */
  public final Provider<FdsUnlocker> helperProvider;

  /**
   * The three session-key state use cases (CPM, overseas CPM, MST) are kept as separate providers
   * and passed third, fourth and fifth, in that order.
   */
  public final Provider<PostCpmSessionKeyStateUseCase> cpmUseCaseProvider;

  public final Provider<PostOverseasCpmSessionKeyStateUseCase> overseasCpmUseCaseProvider;

  public final Provider<PostMstSessionKeyStateUseCase> mstUseCaseProvider;

  public final Provider<CreateSessionKeyUseCase> createSessionKeyUseCaseProvider;

  public final Provider<PaymentFlexWidgetErrorModalHelper> errorModalHelperProvider;

  public FdsPasswordHelperFactory(Provider<AuthSession> authSessionProvider,
      Provider<FdsUnlocker> helperProvider, Provider<PostCpmSessionKeyStateUseCase> cpmUseCaseProvider,
      Provider<PostOverseasCpmSessionKeyStateUseCase> overseasCpmUseCaseProvider,
      Provider<PostMstSessionKeyStateUseCase> mstUseCaseProvider,
      Provider<CreateSessionKeyUseCase> createSessionKeyUseCaseProvider,
      Provider<PaymentFlexWidgetErrorModalHelper> errorModalHelperProvider) {
    this.authSessionProvider = authSessionProvider;
    this.helperProvider = helperProvider;
    this.cpmUseCaseProvider = cpmUseCaseProvider;
    this.overseasCpmUseCaseProvider = overseasCpmUseCaseProvider;
    this.mstUseCaseProvider = mstUseCaseProvider;
    this.createSessionKeyUseCaseProvider = createSessionKeyUseCaseProvider;
    this.errorModalHelperProvider = errorModalHelperProvider;
  }

  @Override
  public FdsPasswordHelper get() {
    // Each call resolves all seven providers again, so if helperProvider is unscoped, every helper
    // gets its own FdsUnlocker.
    return newInstance(authSessionProvider.get(), helperProvider.get(), cpmUseCaseProvider.get(), overseasCpmUseCaseProvider.get(), mstUseCaseProvider.get(), createSessionKeyUseCaseProvider.get(), errorModalHelperProvider.get());
  }

  public static FdsPasswordHelperFactory create(Provider<AuthSession> authSessionProvider,
      Provider<FdsUnlocker> helperProvider, Provider<PostCpmSessionKeyStateUseCase> cpmUseCaseProvider,
      Provider<PostOverseasCpmSessionKeyStateUseCase> overseasCpmUseCaseProvider,
      Provider<PostMstSessionKeyStateUseCase> mstUseCaseProvider,
      Provider<CreateSessionKeyUseCase> createSessionKeyUseCaseProvider,
      Provider<PaymentFlexWidgetErrorModalHelper> errorModalHelperProvider) {
    return new FdsPasswordHelperFactory(authSessionProvider, helperProvider, cpmUseCaseProvider, overseasCpmUseCaseProvider, mstUseCaseProvider, createSessionKeyUseCaseProvider, errorModalHelperProvider);
  }

  /**
   * Constructs directly from resolved values; get() goes through here, so the argument order
   * matches the constructor exactly.
   */
  public static FdsPasswordHelper newInstance(AuthSession authSession, FdsUnlocker helper,
      PostCpmSessionKeyStateUseCase cpmUseCase,
      PostOverseasCpmSessionKeyStateUseCase overseasCpmUseCase,
      PostMstSessionKeyStateUseCase mstUseCase,
      CreateSessionKeyUseCase createSessionKeyUseCase,
      PaymentFlexWidgetErrorModalHelper errorModalHelper) {
    return new FdsPasswordHelper(authSession, helper, cpmUseCase, overseasCpmUseCase, mstUseCase, createSessionKeyUseCase, errorModalHelper);
  }
}
