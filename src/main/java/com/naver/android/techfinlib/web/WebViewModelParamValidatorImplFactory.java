/*
 * Supplies WebViewModelParamValidatorImpl objects to Dagger from three Providers: JobDispatchers,
 * LoginManager and CorpInfoRepository. get reads one value from each, and newInstance hands them
 * to the constructor in that order. No instance is cached, so every get call builds a new
 * validator.
 */
package com.naver.android.techfinlib.web;

import app.bridge.LoginManager;

import com.naver.android.techfinlib.repository.CorpInfoRepository;
import com.naver.android.techfinlib.scrap.JobDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewModelParamValidatorImplFactory implements Factory<WebViewModelParamValidatorImpl> {
  public final Provider<JobDispatchers> walletProvider;

  public final Provider<LoginManager> paramProvider;

  public final Provider<CorpInfoRepository> repositoryProvider;

  public WebViewModelParamValidatorImplFactory(Provider<JobDispatchers> walletProvider,
      Provider<LoginManager> paramProvider, Provider<CorpInfoRepository> repositoryProvider) {
    this.walletProvider = walletProvider;
    this.paramProvider = paramProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebViewModelParamValidatorImpl get() {
    // Providers are queried in field order, walletProvider first. paramProvider yields the
    // LoginManager that becomes the constructor's param argument.
    return newInstance(walletProvider.get(), paramProvider.get(), repositoryProvider.get());
  }

  public static WebViewModelParamValidatorImplFactory create(
      Provider<JobDispatchers> walletProvider, Provider<LoginManager> paramProvider,
      Provider<CorpInfoRepository> repositoryProvider) {
    return new WebViewModelParamValidatorImplFactory(walletProvider, paramProvider, repositoryProvider);
  }

  /**
   * Builds the validator from ready values without the providers.
   */
  public static WebViewModelParamValidatorImpl newInstance(JobDispatchers wallet,
      LoginManager param, CorpInfoRepository repository) {
    return new WebViewModelParamValidatorImpl(wallet, param, repository);
  }
}
