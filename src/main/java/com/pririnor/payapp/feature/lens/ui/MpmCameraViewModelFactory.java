/*
 * Builds an MpmCameraViewModel from three use cases: the crawlable-result and crawling-result use
 * cases from the crawler package, and the bill QR code validation use case. get() takes one of
 * each from its provider and passes them to newInstance, which calls the view model's constructor.
 * create wraps the three providers in a new factory.
 */
package com.pririnor.payapp.feature.lens.ui;

import com.pririnor.payapp.feature.lens.core.crawler.usecase.GetMpmCrawlableResultUseCase;
import com.pririnor.payapp.feature.lens.core.crawler.usecase.GetMpmCrawlingResultUseCase;
import com.pririnor.payapp.feature.lens.core.validator.usecase.GetBillQrCodeValidationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MpmCameraViewModelFactory implements Factory<MpmCameraViewModel> {
  public final Provider<GetMpmCrawlableResultUseCase> getMpmCrawlableResultUseCaseProvider;

  public final Provider<GetMpmCrawlingResultUseCase> getMpmCrawlingResultUseCaseProvider;

  /**
   * The field is named for an mpm bill use case but holds a provider of
   * GetBillQrCodeValidationUseCase, and its value goes in as the third constructor argument.
   */
  public final Provider<GetBillQrCodeValidationUseCase> getMpmBillQrCodeValidationUseCaseProvider;

  public MpmCameraViewModelFactory(
      Provider<GetMpmCrawlableResultUseCase> getMpmCrawlableResultUseCaseProvider,
      Provider<GetMpmCrawlingResultUseCase> getMpmCrawlingResultUseCaseProvider,
      Provider<GetBillQrCodeValidationUseCase> getMpmBillQrCodeValidationUseCaseProvider) {
    this.getMpmCrawlableResultUseCaseProvider = getMpmCrawlableResultUseCaseProvider;
    this.getMpmCrawlingResultUseCaseProvider = getMpmCrawlingResultUseCaseProvider;
    this.getMpmBillQrCodeValidationUseCaseProvider = getMpmBillQrCodeValidationUseCaseProvider;
  }

  @Override
  public MpmCameraViewModel get() {
    // The providers are asked in constructor order on every call, so each call yields a new view
    // model. Whether its use cases are shared with earlier view models depends on the bindings
    // behind the providers.
    return newInstance(getMpmCrawlableResultUseCaseProvider.get(), getMpmCrawlingResultUseCaseProvider.get(), getMpmBillQrCodeValidationUseCaseProvider.get());
  }

  public static MpmCameraViewModelFactory create(
      Provider<GetMpmCrawlableResultUseCase> getMpmCrawlableResultUseCaseProvider,
      Provider<GetMpmCrawlingResultUseCase> getMpmCrawlingResultUseCaseProvider,
      Provider<GetBillQrCodeValidationUseCase> getMpmBillQrCodeValidationUseCaseProvider) {
    return new MpmCameraViewModelFactory(getMpmCrawlableResultUseCaseProvider, getMpmCrawlingResultUseCaseProvider, getMpmBillQrCodeValidationUseCaseProvider);
  }

  /**
   * Builds the view model from ready use case values with no providers; the argument order must
   * match the constructor's three parameters.
   */
  public static MpmCameraViewModel newInstance(
      GetMpmCrawlableResultUseCase getMpmCrawlableResultUseCase,
      GetMpmCrawlingResultUseCase getMpmCrawlingResultUseCase,
      GetBillQrCodeValidationUseCase getMpmBillQrCodeValidationUseCase) {
    return new MpmCameraViewModel(getMpmCrawlableResultUseCase, getMpmCrawlingResultUseCase, getMpmBillQrCodeValidationUseCase);
  }
}
