/*
 * Builds NPayFlexWidgetMainUiHandler instances for Dagger from eight providers held by the
 * factory. get() asks each provider for one value and passes the values, in constructor order, to
 * newInstance, which calls the handler constructor. Nothing is cached, so every get() returns a
 * new handler even when the providers return shared values. create and the constructor are two
 * equivalent ways to wire the providers.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import android.content.Context;

import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient;
import com.pririnor.payapp.common.code.core.CodeGenerator;
import com.pririnor.payapp.common.secure.CaptureBlockerClient;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.thirdparty.mss.MssChecker;

import app.webview.nav.WebViewNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Context argument carries the ApplicationContext qualifier, so the handler receives the
 * application context rather than an activity.
 */
@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@DaggerGenerated
public final class NPayFlexWidgetMainUiHandlerFactory implements Factory<NPayFlexWidgetMainUiHandler> {
  public final Provider<Context> contextProvider;

  public final Provider<PaymentPreferencesRepository> preferencesRepositoryProvider;

  public final Provider<PaymentInMemoryRepository> inMemoryRepositoryProvider;

  public final Provider<CodeGenerator> codeGeneratorProvider;

  public final Provider<MssChecker> mssCheckerProvider;

  /**
   * Named secureKeyStoreProvider, but supplies the CaptureBlockerClient passed as the handler's
   * sixth argument.
   */
  public final Provider<CaptureBlockerClient> secureKeyStoreProvider;

  public final Provider<ScreenFullBrightnessClient> brightnessControllerProvider;

  /**
   * Named appDataProvider, but supplies the WebViewNavigator passed as the handler's last
   * argument.
   */
  public final Provider<WebViewNavigator> appDataProvider;

  /**
   * Only stores the providers; none is called until get(), so building the factory resolves no
   * dependencies.
   */
  public NPayFlexWidgetMainUiHandlerFactory(Provider<Context> contextProvider,
      Provider<PaymentPreferencesRepository> preferencesRepositoryProvider,
      Provider<PaymentInMemoryRepository> inMemoryRepositoryProvider,
      Provider<CodeGenerator> codeGeneratorProvider, Provider<MssChecker> mssCheckerProvider,
      Provider<CaptureBlockerClient> secureKeyStoreProvider,
      Provider<ScreenFullBrightnessClient> brightnessControllerProvider,
      Provider<WebViewNavigator> appDataProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.inMemoryRepositoryProvider = inMemoryRepositoryProvider;
    this.codeGeneratorProvider = codeGeneratorProvider;
    this.mssCheckerProvider = mssCheckerProvider;
    this.secureKeyStoreProvider = secureKeyStoreProvider;
    this.brightnessControllerProvider = brightnessControllerProvider;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public NPayFlexWidgetMainUiHandler get() {
    // Providers are called left to right in this order; if one throws, the handler is not built
    // and any values already fetched are dropped.
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get(), inMemoryRepositoryProvider.get(), codeGeneratorProvider.get(), mssCheckerProvider.get(), secureKeyStoreProvider.get(), brightnessControllerProvider.get(), appDataProvider.get());
  }

  public static NPayFlexWidgetMainUiHandlerFactory create(Provider<Context> contextProvider,
      Provider<PaymentPreferencesRepository> preferencesRepositoryProvider,
      Provider<PaymentInMemoryRepository> inMemoryRepositoryProvider,
      Provider<CodeGenerator> codeGeneratorProvider, Provider<MssChecker> mssCheckerProvider,
      Provider<CaptureBlockerClient> secureKeyStoreProvider,
      Provider<ScreenFullBrightnessClient> brightnessControllerProvider,
      Provider<WebViewNavigator> appDataProvider) {
    return new NPayFlexWidgetMainUiHandlerFactory(contextProvider, preferencesRepositoryProvider, inMemoryRepositoryProvider, codeGeneratorProvider, mssCheckerProvider, secureKeyStoreProvider, brightnessControllerProvider, appDataProvider);
  }

  /**
   * Usable without providers; all eight arguments go straight to the handler constructor with no
   * checks here, nulls included.
   */
  public static NPayFlexWidgetMainUiHandler newInstance(Context context,
      PaymentPreferencesRepository preferencesRepository,
      PaymentInMemoryRepository inMemoryRepository, CodeGenerator codeGenerator,
      MssChecker mssChecker, CaptureBlockerClient secureKeyStore,
      ScreenFullBrightnessClient brightnessController, WebViewNavigator appData) {
    return new NPayFlexWidgetMainUiHandler(context, preferencesRepository, inMemoryRepository, codeGenerator, mssChecker, secureKeyStore, brightnessController, appData);
  }
}
