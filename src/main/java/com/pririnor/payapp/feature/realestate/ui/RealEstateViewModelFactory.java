/*
 * Dagger factory for RealEstateViewModel. It holds four providers: RealEstateLinks, the
 * third-party agreement use case, the my-page use case and the banners use case. get() reads all
 * four and passes them to newInstance in constructor order. The use-case providers are normally
 * backed by the unscoped use-case factories, so each new view model gets its own use-case
 * instances. The scope metadata is empty, which leaves the ViewModel lifetime to the ViewModel
 * component and the Hilt ViewModel map.
 */
package com.pririnor.payapp.feature.realestate.ui;

import com.pririnor.payapp.common.member.domain.usecase.GetThirdPartyAgreementUseCase;
import com.pririnor.payapp.feature.realestate.core.domain.usecase.GetBannersUseCase;
import com.pririnor.payapp.feature.realestate.core.domain.usecase.GetMyPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.realestate.RealEstateLinks;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RealEstateViewModelFactory implements Factory<RealEstateViewModel> {
  /**
   * Despite its name, this supplies RealEstateLinks, which becomes the first constructor argument.
   */
  public final Provider<RealEstateLinks> dataSourceProvider;

  public final Provider<GetThirdPartyAgreementUseCase> getThirdPartyAgreementUseCaseProvider;

  public final Provider<GetMyPageUseCase> getMyPageUseCaseProvider;

  public final Provider<GetBannersUseCase> getBannersUseCaseProvider;

  public RealEstateViewModelFactory(Provider<RealEstateLinks> dataSourceProvider,
      Provider<GetThirdPartyAgreementUseCase> getThirdPartyAgreementUseCaseProvider,
      Provider<GetMyPageUseCase> getMyPageUseCaseProvider,
      Provider<GetBannersUseCase> getBannersUseCaseProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.getThirdPartyAgreementUseCaseProvider = getThirdPartyAgreementUseCaseProvider;
    this.getMyPageUseCaseProvider = getMyPageUseCaseProvider;
    this.getBannersUseCaseProvider = getBannersUseCaseProvider;
  }

  /**
   * Each call builds a new view model. Keeping a single view model per screen is up to the
   * ViewModel store, not this factory.
   */
  @Override
  public RealEstateViewModel get() {
    return newInstance(dataSourceProvider.get(), getThirdPartyAgreementUseCaseProvider.get(), getMyPageUseCaseProvider.get(), getBannersUseCaseProvider.get());
  }

  public static RealEstateViewModelFactory create(
      Provider<RealEstateLinks> dataSourceProvider,
      Provider<GetThirdPartyAgreementUseCase> getThirdPartyAgreementUseCaseProvider,
      Provider<GetMyPageUseCase> getMyPageUseCaseProvider,
      Provider<GetBannersUseCase> getBannersUseCaseProvider) {
    return new RealEstateViewModelFactory(dataSourceProvider, getThirdPartyAgreementUseCaseProvider, getMyPageUseCaseProvider, getBannersUseCaseProvider);
  }

  /**
   * The argument order here must match the RealEstateViewModel constructor, because values are
   * passed by position.
   */
  public static RealEstateViewModel newInstance(RealEstateLinks dataSource,
      GetThirdPartyAgreementUseCase getThirdPartyAgreementUseCase,
      GetMyPageUseCase getMyPageUseCase, GetBannersUseCase getBannersUseCase) {
    return new RealEstateViewModel(dataSource, getThirdPartyAgreementUseCase, getMyPageUseCase, getBannersUseCase);
  }
}
