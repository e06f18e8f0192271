/*
 * Builds MpmPaymentViewModel objects for Dagger's Factory contract by holding one provider for
 * each of the view model's 36 constructor dependencies. The constructor and the static create
 * method only store those providers; nothing is resolved until get() runs. Each get() call asks
 * every provider for its value in one fixed order and passes the results to newInstance, which
 * calls the view model constructor with them by position. newInstance can also be called directly
 * when the dependencies are already in hand. Adding, removing or reordering a dependency means
 * changing the fields, constructor, create, newInstance and get together, so that all five lists
 * keep the same order.
 */
package com.pririnor.welritec.payments.mpm.ui.viewmodel;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsCreateSessionKeyUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetRightAwayPayStatusUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsUpdateRightAwayPayStatusUseCase;
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory;
import com.pririnor.welritec.payments.core.session.PaymentSessionManager;
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayClient;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetBankAccountListUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetCreditCardListUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetEstimatedPointUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmBottomBannerResourceUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmLocationBasedServiceAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmPaymentExchangeRateUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmSessionConnectionInfoUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetSessionStateUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetUnionPayMerchantInfoUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyAlipayCodeValueUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyOverseasMpmUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPrePaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawOneMoreUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmReceiptUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPrePaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayAuthCodeUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.ProceedPaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveMpmUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.ValidatePrePaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.VerifyUnionPayCodeValueUseCase;
import com.pririnor.welritec.payments.mpm.secure.MpmCountryProvider;
import com.pririnor.welritec.payments.mpm.secure.MpmPhoneNumberChecker;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MpmPaymentViewModelFactory implements Factory<MpmPaymentViewModel> {
  /**
   * The first six providers supply the cache, the point job factory, the session manager, the
   * Alipay client, the phone number checker and the country provider; the rest supply use cases.
   * Every field is public final and is written once in the constructor, so a factory's wiring
   * stays fixed for its whole life.
   */
  public final dagger.internal.Provider<WelriTecPaymentsCache> cacheProvider;

  public final dagger.internal.Provider<WelriTecPaymentsPointJobFactory> pointJobFactoryProvider;

  public final dagger.internal.Provider<PaymentSessionManager> paymentSessionManagerProvider;

  public final dagger.internal.Provider<WelriTecAlipayClient> alipayClientProvider;

  public final dagger.internal.Provider<MpmPhoneNumberChecker> phoneNumberCheckerProvider;

  public final dagger.internal.Provider<MpmCountryProvider> countryProviderProvider;

  /**
   * The use cases from here through getMpmSessionConnectionInfoUseCaseProvider come from the
   * mpm.domain.usecase package. Their field order matches their position in the constructor, in
   * create, in newInstance and in get().
   */
  public final dagger.internal.Provider<GetBankAccountListUseCase> getBankAccountListUseCaseProvider;

  public final dagger.internal.Provider<GetCreditCardListUseCase> getCreditCardListUseCaseProvider;

  public final dagger.internal.Provider<GetMpmLocationBasedServiceAgreementUseCase> getMpmLocationBasedServiceAgreementUseCaseProvider;

  public final dagger.internal.Provider<ReserveMpmUseCase> reserveMpmUseCaseProvider;

  public final dagger.internal.Provider<ValidatePrePaymentUseCase> validatePrePaymentUseCaseProvider;

  public final dagger.internal.Provider<ProceedPaymentUseCase> proceedPaymentUseCaseProvider;

  public final dagger.internal.Provider<PostMpmReceiptUseCase> postMpmReceiptUseCaseProvider;

  public final dagger.internal.Provider<PostMpmPointDrawUseCase> postMpmPointDrawUseCaseProvider;

  public final dagger.internal.Provider<PostMpmPointDrawOneMoreUseCase> postMpmPointDrawOneMoreUseCaseProvider;

  public final dagger.internal.Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public final dagger.internal.Provider<GetMpmSessionConnectionInfoUseCase> getMpmSessionConnectionInfoUseCaseProvider;

  /**
   * These three providers supply use-case types from the core.domain.usecase package rather than
   * the mpm one, as the imports show. They sit between two runs of mpm use cases, and their
   * position still has to match the view model's constructor.
   */
  public final dagger.internal.Provider<WelriTecPaymentsUpdateRightAwayPayStatusUseCase> updateRightAwayPayStatusUseCaseProvider;

  public final dagger.internal.Provider<WelriTecPaymentsGetRightAwayPayStatusUseCase> getRightAwayPayStatusUseCaseProvider;

  public final dagger.internal.Provider<WelriTecPaymentsCreateSessionKeyUseCase> createSessionKeyUseCaseProvider;

  public final dagger.internal.Provider<GetMpmBottomBannerResourceUseCase> getMpmBottomBannerResourceUseCaseProvider;

  public final dagger.internal.Provider<GetEstimatedPointUseCase> getEstimatedPointUseCaseProvider;

  /**
   * The Alipay use-case providers are grouped here. The view model also receives
   * WelriTecAlipayClient separately through alipayClientProvider above, so it gets the client and
   * these use cases as independent arguments.
   */
  public final dagger.internal.Provider<IdentifyAlipayCodeValueUseCase> identifyAlipayCodeValueUseCaseProvider;

  public final dagger.internal.Provider<PostAlipayPrePaymentUseCase> postAlipayPrePaymentUseCaseProvider;

  public final dagger.internal.Provider<PostAlipayPaymentUseCase> postAlipayPaymentUseCaseProvider;

  /**
   * Five UnionPay use-case providers follow, in the same relative order in which they are passed
   * to the view model.
   */
  public final dagger.internal.Provider<PostUnionPayAuthCodeUseCase> postUnionPayAuthCodeUseCaseProvider;

  public final dagger.internal.Provider<VerifyUnionPayCodeValueUseCase> verifyUnionPayCodeValueUseCaseProvider;

  public final dagger.internal.Provider<GetUnionPayMerchantInfoUseCase> getUnionPayMerchantInfoUseCaseProvider;

  public final dagger.internal.Provider<PostUnionPayPrePaymentUseCase> postUnionPayPrePaymentUseCaseProvider;

  public final dagger.internal.Provider<PostUnionPayPaymentUseCase> postUnionPayPaymentUseCaseProvider;

  /**
   * The last six providers, starting with the exchange-rate use case, supply the overseas-related
   * use cases. The final one, postOverseasMpmPaymentUseCaseProvider, is also the last argument
   * passed everywhere.
   */
  public final dagger.internal.Provider<GetMpmPaymentExchangeRateUseCase> getMpmPaymentExchangeRateUseCaseProvider;

  public final dagger.internal.Provider<GetOverseasPaymentAgreementUseCase> getOverseasPaymentAgreementUseCaseProvider;

  public final dagger.internal.Provider<IdentifyOverseasMpmUseCase> identifyOverseasMpmUseCaseProvider;

  public final dagger.internal.Provider<ReserveOverseasMpmUseCase> reserveOverseasMpmUseCaseProvider;

  public final dagger.internal.Provider<PostOverseasMpmPrePaymentUseCase> postOverseasMpmPrePaymentUseCaseProvider;

  public final dagger.internal.Provider<PostOverseasMpmPaymentUseCase> postOverseasMpmPaymentUseCaseProvider;

  /**
   * Stores each provider as given without calling it, so building the factory creates none of the
   * dependencies and cannot fail because of them. No null check is made: a null provider is
   * accepted here and only shows up as a NullPointerException when get() dereferences it. Every
   * parameter has a different type argument, and Java generics are invariant, so an argument
   * passed in the wrong position fails to compile instead of being wired to the wrong field.
   */
  public MpmPaymentViewModelFactory(dagger.internal.Provider<WelriTecPaymentsCache> cacheProvider, dagger.internal.Provider<WelriTecPaymentsPointJobFactory> pointJobFactoryProvider, dagger.internal.Provider<PaymentSessionManager> paymentSessionManagerProvider, dagger.internal.Provider<WelriTecAlipayClient> alipayClientProvider, dagger.internal.Provider<MpmPhoneNumberChecker> phoneNumberCheckerProvider, dagger.internal.Provider<MpmCountryProvider> countryProviderProvider, dagger.internal.Provider<GetBankAccountListUseCase> getBankAccountListUseCaseProvider, dagger.internal.Provider<GetCreditCardListUseCase> getCreditCardListUseCaseProvider, dagger.internal.Provider<GetMpmLocationBasedServiceAgreementUseCase> getMpmLocationBasedServiceAgreementUseCaseProvider, dagger.internal.Provider<ReserveMpmUseCase> reserveMpmUseCaseProvider, dagger.internal.Provider<ValidatePrePaymentUseCase> validatePrePaymentUseCaseProvider, dagger.internal.Provider<ProceedPaymentUseCase> proceedPaymentUseCaseProvider, dagger.internal.Provider<PostMpmReceiptUseCase> postMpmReceiptUseCaseProvider, dagger.internal.Provider<PostMpmPointDrawUseCase> postMpmPointDrawUseCaseProvider, dagger.internal.Provider<PostMpmPointDrawOneMoreUseCase> postMpmPointDrawOneMoreUseCaseProvider, dagger.internal.Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider, dagger.internal.Provider<GetMpmSessionConnectionInfoUseCase> getMpmSessionConnectionInfoUseCaseProvider, dagger.internal.Provider<WelriTecPaymentsUpdateRightAwayPayStatusUseCase> updateRightAwayPayStatusUseCaseProvider, dagger.internal.Provider<WelriTecPaymentsGetRightAwayPayStatusUseCase> getRightAwayPayStatusUseCaseProvider, dagger.internal.Provider<WelriTecPaymentsCreateSessionKeyUseCase> createSessionKeyUseCaseProvider, dagger.internal.Provider<GetMpmBottomBannerResourceUseCase> getMpmBottomBannerResourceUseCaseProvider, dagger.internal.Provider<GetEstimatedPointUseCase> getEstimatedPointUseCaseProvider, dagger.internal.Provider<IdentifyAlipayCodeValueUseCase> identifyAlipayCodeValueUseCaseProvider, dagger.internal.Provider<PostAlipayPrePaymentUseCase> postAlipayPrePaymentUseCaseProvider, dagger.internal.Provider<PostAlipayPaymentUseCase> postAlipayPaymentUseCaseProvider, dagger.internal.Provider<PostUnionPayAuthCodeUseCase> postUnionPayAuthCodeUseCaseProvider, dagger.internal.Provider<VerifyUnionPayCodeValueUseCase> verifyUnionPayCodeValueUseCaseProvider, dagger.internal.Provider<GetUnionPayMerchantInfoUseCase> getUnionPayMerchantInfoUseCaseProvider, dagger.internal.Provider<PostUnionPayPrePaymentUseCase> postUnionPayPrePaymentUseCaseProvider, dagger.internal.Provider<PostUnionPayPaymentUseCase> postUnionPayPaymentUseCaseProvider, dagger.internal.Provider<GetMpmPaymentExchangeRateUseCase> getMpmPaymentExchangeRateUseCaseProvider, dagger.internal.Provider<GetOverseasPaymentAgreementUseCase> getOverseasPaymentAgreementUseCaseProvider, dagger.internal.Provider<IdentifyOverseasMpmUseCase> identifyOverseasMpmUseCaseProvider, dagger.internal.Provider<ReserveOverseasMpmUseCase> reserveOverseasMpmUseCaseProvider, dagger.internal.Provider<PostOverseasMpmPrePaymentUseCase> postOverseasMpmPrePaymentUseCaseProvider, dagger.internal.Provider<PostOverseasMpmPaymentUseCase> postOverseasMpmPaymentUseCaseProvider) {
    // Assignment order has no effect at runtime. Each field is written exactly once here and is
    // final afterwards.
    this.cacheProvider = cacheProvider;
    this.pointJobFactoryProvider = pointJobFactoryProvider;
    this.paymentSessionManagerProvider = paymentSessionManagerProvider;
    this.alipayClientProvider = alipayClientProvider;
    this.phoneNumberCheckerProvider = phoneNumberCheckerProvider;
    this.countryProviderProvider = countryProviderProvider;
    this.getBankAccountListUseCaseProvider = getBankAccountListUseCaseProvider;
    this.getCreditCardListUseCaseProvider = getCreditCardListUseCaseProvider;
    this.getMpmLocationBasedServiceAgreementUseCaseProvider = getMpmLocationBasedServiceAgreementUseCaseProvider;
    this.reserveMpmUseCaseProvider = reserveMpmUseCaseProvider;
    this.validatePrePaymentUseCaseProvider = validatePrePaymentUseCaseProvider;
    this.proceedPaymentUseCaseProvider = proceedPaymentUseCaseProvider;
    this.postMpmReceiptUseCaseProvider = postMpmReceiptUseCaseProvider;
    this.postMpmPointDrawUseCaseProvider = postMpmPointDrawUseCaseProvider;
    this.postMpmPointDrawOneMoreUseCaseProvider = postMpmPointDrawOneMoreUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
    this.getMpmSessionConnectionInfoUseCaseProvider = getMpmSessionConnectionInfoUseCaseProvider;
    this.updateRightAwayPayStatusUseCaseProvider = updateRightAwayPayStatusUseCaseProvider;
    this.getRightAwayPayStatusUseCaseProvider = getRightAwayPayStatusUseCaseProvider;
    this.createSessionKeyUseCaseProvider = createSessionKeyUseCaseProvider;
    this.getMpmBottomBannerResourceUseCaseProvider = getMpmBottomBannerResourceUseCaseProvider;
    this.getEstimatedPointUseCaseProvider = getEstimatedPointUseCaseProvider;
    this.identifyAlipayCodeValueUseCaseProvider = identifyAlipayCodeValueUseCaseProvider;
    this.postAlipayPrePaymentUseCaseProvider = postAlipayPrePaymentUseCaseProvider;
    this.postAlipayPaymentUseCaseProvider = postAlipayPaymentUseCaseProvider;
    this.postUnionPayAuthCodeUseCaseProvider = postUnionPayAuthCodeUseCaseProvider;
    this.verifyUnionPayCodeValueUseCaseProvider = verifyUnionPayCodeValueUseCaseProvider;
    this.getUnionPayMerchantInfoUseCaseProvider = getUnionPayMerchantInfoUseCaseProvider;
    this.postUnionPayPrePaymentUseCaseProvider = postUnionPayPrePaymentUseCaseProvider;
    this.postUnionPayPaymentUseCaseProvider = postUnionPayPaymentUseCaseProvider;
    this.getMpmPaymentExchangeRateUseCaseProvider = getMpmPaymentExchangeRateUseCaseProvider;
    this.getOverseasPaymentAgreementUseCaseProvider = getOverseasPaymentAgreementUseCaseProvider;
    this.identifyOverseasMpmUseCaseProvider = identifyOverseasMpmUseCaseProvider;
    this.reserveOverseasMpmUseCaseProvider = reserveOverseasMpmUseCaseProvider;
    this.postOverseasMpmPrePaymentUseCaseProvider = postOverseasMpmPrePaymentUseCaseProvider;
    this.postOverseasMpmPaymentUseCaseProvider = postOverseasMpmPaymentUseCaseProvider;
  }

  /**
   * Static entry point that wiring code can call instead of the constructor. It takes the same 36
   * providers in the same order and returns a new factory on every call, with no caching.
   */
  public static MpmPaymentViewModelFactory create(dagger.internal.Provider<WelriTecPaymentsCache> cacheProvider,
      dagger.internal.Provider<WelriTecPaymentsPointJobFactory> pointJobFactoryProvider,
      dagger.internal.Provider<PaymentSessionManager> paymentSessionManagerProvider,
      dagger.internal.Provider<WelriTecAlipayClient> alipayClientProvider,
      dagger.internal.Provider<MpmPhoneNumberChecker> phoneNumberCheckerProvider,
      dagger.internal.Provider<MpmCountryProvider> countryProviderProvider,
      dagger.internal.Provider<GetBankAccountListUseCase> getBankAccountListUseCaseProvider,
      dagger.internal.Provider<GetCreditCardListUseCase> getCreditCardListUseCaseProvider,
      dagger.internal.Provider<GetMpmLocationBasedServiceAgreementUseCase> getMpmLocationBasedServiceAgreementUseCaseProvider,
      dagger.internal.Provider<ReserveMpmUseCase> reserveMpmUseCaseProvider,
      dagger.internal.Provider<ValidatePrePaymentUseCase> validatePrePaymentUseCaseProvider,
      dagger.internal.Provider<ProceedPaymentUseCase> proceedPaymentUseCaseProvider,
      dagger.internal.Provider<PostMpmReceiptUseCase> postMpmReceiptUseCaseProvider,
      dagger.internal.Provider<PostMpmPointDrawUseCase> postMpmPointDrawUseCaseProvider,
      dagger.internal.Provider<PostMpmPointDrawOneMoreUseCase> postMpmPointDrawOneMoreUseCaseProvider,
      dagger.internal.Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider,
      dagger.internal.Provider<GetMpmSessionConnectionInfoUseCase> getMpmSessionConnectionInfoUseCaseProvider,
      dagger.internal.Provider<WelriTecPaymentsUpdateRightAwayPayStatusUseCase> updateRightAwayPayStatusUseCaseProvider,
      dagger.internal.Provider<WelriTecPaymentsGetRightAwayPayStatusUseCase> getRightAwayPayStatusUseCaseProvider,
      dagger.internal.Provider<WelriTecPaymentsCreateSessionKeyUseCase> createSessionKeyUseCaseProvider,
      dagger.internal.Provider<GetMpmBottomBannerResourceUseCase> getMpmBottomBannerResourceUseCaseProvider,
      dagger.internal.Provider<GetEstimatedPointUseCase> getEstimatedPointUseCaseProvider,
      dagger.internal.Provider<IdentifyAlipayCodeValueUseCase> identifyAlipayCodeValueUseCaseProvider,
      dagger.internal.Provider<PostAlipayPrePaymentUseCase> postAlipayPrePaymentUseCaseProvider,
      dagger.internal.Provider<PostAlipayPaymentUseCase> postAlipayPaymentUseCaseProvider,
      dagger.internal.Provider<PostUnionPayAuthCodeUseCase> postUnionPayAuthCodeUseCaseProvider,
      dagger.internal.Provider<VerifyUnionPayCodeValueUseCase> verifyUnionPayCodeValueUseCaseProvider,
      dagger.internal.Provider<GetUnionPayMerchantInfoUseCase> getUnionPayMerchantInfoUseCaseProvider,
      dagger.internal.Provider<PostUnionPayPrePaymentUseCase> postUnionPayPrePaymentUseCaseProvider,
      dagger.internal.Provider<PostUnionPayPaymentUseCase> postUnionPayPaymentUseCaseProvider,
      dagger.internal.Provider<GetMpmPaymentExchangeRateUseCase> getMpmPaymentExchangeRateUseCaseProvider,
      dagger.internal.Provider<GetOverseasPaymentAgreementUseCase> getOverseasPaymentAgreementUseCaseProvider,
      dagger.internal.Provider<IdentifyOverseasMpmUseCase> identifyOverseasMpmUseCaseProvider,
      dagger.internal.Provider<ReserveOverseasMpmUseCase> reserveOverseasMpmUseCaseProvider,
      dagger.internal.Provider<PostOverseasMpmPrePaymentUseCase> postOverseasMpmPrePaymentUseCaseProvider,
      dagger.internal.Provider<PostOverseasMpmPaymentUseCase> postOverseasMpmPaymentUseCaseProvider) {
    // The providers are passed through by position, so this list must mirror the constructor's
    // parameter order exactly.
    return new MpmPaymentViewModelFactory(cacheProvider, pointJobFactoryProvider, paymentSessionManagerProvider, alipayClientProvider, phoneNumberCheckerProvider, countryProviderProvider, getBankAccountListUseCaseProvider, getCreditCardListUseCaseProvider, getMpmLocationBasedServiceAgreementUseCaseProvider, reserveMpmUseCaseProvider, validatePrePaymentUseCaseProvider, proceedPaymentUseCaseProvider, postMpmReceiptUseCaseProvider, postMpmPointDrawUseCaseProvider, postMpmPointDrawOneMoreUseCaseProvider, getSessionStateUseCaseProvider, getMpmSessionConnectionInfoUseCaseProvider, updateRightAwayPayStatusUseCaseProvider, getRightAwayPayStatusUseCaseProvider, createSessionKeyUseCaseProvider, getMpmBottomBannerResourceUseCaseProvider, getEstimatedPointUseCaseProvider, identifyAlipayCodeValueUseCaseProvider, postAlipayPrePaymentUseCaseProvider, postAlipayPaymentUseCaseProvider, postUnionPayAuthCodeUseCaseProvider, verifyUnionPayCodeValueUseCaseProvider, getUnionPayMerchantInfoUseCaseProvider, postUnionPayPrePaymentUseCaseProvider, postUnionPayPaymentUseCaseProvider, getMpmPaymentExchangeRateUseCaseProvider, getOverseasPaymentAgreementUseCaseProvider, identifyOverseasMpmUseCaseProvider, reserveOverseasMpmUseCaseProvider, postOverseasMpmPrePaymentUseCaseProvider, postOverseasMpmPaymentUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * provider. get() relies on it, and a caller that already holds the instances can call it
   * directly. Nothing is checked or cached, so each call produces a separate MpmPaymentViewModel.
   */
  public static MpmPaymentViewModel newInstance(WelriTecPaymentsCache cache,
      WelriTecPaymentsPointJobFactory pointJobFactory, PaymentSessionManager paymentSessionManager, WelriTecAlipayClient alipayClient,
      MpmPhoneNumberChecker phoneNumberChecker, MpmCountryProvider countryProvider, GetBankAccountListUseCase getBankAccountListUseCase,
      GetCreditCardListUseCase getCreditCardListUseCase, GetMpmLocationBasedServiceAgreementUseCase getMpmLocationBasedServiceAgreementUseCase,
      ReserveMpmUseCase reserveMpmUseCase, ValidatePrePaymentUseCase validatePrePaymentUseCase, ProceedPaymentUseCase proceedPaymentUseCase,
      PostMpmReceiptUseCase postMpmReceiptUseCase, PostMpmPointDrawUseCase postMpmPointDrawUseCase, PostMpmPointDrawOneMoreUseCase postMpmPointDrawOneMoreUseCase,
      GetSessionStateUseCase getSessionStateUseCase, GetMpmSessionConnectionInfoUseCase getMpmSessionConnectionInfoUseCase,
      WelriTecPaymentsUpdateRightAwayPayStatusUseCase updateRightAwayPayStatusUseCase,
      WelriTecPaymentsGetRightAwayPayStatusUseCase getRightAwayPayStatusUseCase,
      WelriTecPaymentsCreateSessionKeyUseCase createSessionKeyUseCase, GetMpmBottomBannerResourceUseCase getMpmBottomBannerResourceUseCase,
      GetEstimatedPointUseCase getEstimatedPointUseCase, IdentifyAlipayCodeValueUseCase identifyAlipayCodeValueUseCase, PostAlipayPrePaymentUseCase postAlipayPrePaymentUseCase,
      PostAlipayPaymentUseCase postAlipayPaymentUseCase, PostUnionPayAuthCodeUseCase postUnionPayAuthCodeUseCase,
      VerifyUnionPayCodeValueUseCase verifyUnionPayCodeValueUseCase, GetUnionPayMerchantInfoUseCase getUnionPayMerchantInfoUseCase,
      PostUnionPayPrePaymentUseCase postUnionPayPrePaymentUseCase, PostUnionPayPaymentUseCase postUnionPayPaymentUseCase,
      GetMpmPaymentExchangeRateUseCase getMpmPaymentExchangeRateUseCase, GetOverseasPaymentAgreementUseCase getOverseasPaymentAgreementUseCase,
      IdentifyOverseasMpmUseCase identifyOverseasMpmUseCase, ReserveOverseasMpmUseCase reserveOverseasMpmUseCase,
      PostOverseasMpmPrePaymentUseCase postOverseasMpmPrePaymentUseCase, PostOverseasMpmPaymentUseCase postOverseasMpmPaymentUseCase) {
    // MpmPaymentViewModel's constructor receives the 36 values exactly as they were passed. Any
    // null supplied by a caller or by a provider is forwarded unchecked.
    return new MpmPaymentViewModel(cache, pointJobFactory, paymentSessionManager, alipayClient, phoneNumberChecker, countryProvider, getBankAccountListUseCase, getCreditCardListUseCase, getMpmLocationBasedServiceAgreementUseCase, reserveMpmUseCase, validatePrePaymentUseCase, proceedPaymentUseCase, postMpmReceiptUseCase, postMpmPointDrawUseCase, postMpmPointDrawOneMoreUseCase, getSessionStateUseCase, getMpmSessionConnectionInfoUseCase, updateRightAwayPayStatusUseCase, getRightAwayPayStatusUseCase, createSessionKeyUseCase, getMpmBottomBannerResourceUseCase, getEstimatedPointUseCase, identifyAlipayCodeValueUseCase, postAlipayPrePaymentUseCase, postAlipayPaymentUseCase, postUnionPayAuthCodeUseCase, verifyUnionPayCodeValueUseCase, getUnionPayMerchantInfoUseCase, postUnionPayPrePaymentUseCase, postUnionPayPaymentUseCase, getMpmPaymentExchangeRateUseCase, getOverseasPaymentAgreementUseCase, identifyOverseasMpmUseCase, reserveOverseasMpmUseCase, postOverseasMpmPrePaymentUseCase, postOverseasMpmPaymentUseCase);
  }

  /**
   * Resolves all 36 providers again on every call, so one view model never reuses a lookup made
   * for an earlier one by this factory. Whether two view models end up holding the same dependency
   * object depends on how each provider was bound, not on this class.
   */
  @Override
  public MpmPaymentViewModel get() {
    // Java evaluates arguments from left to right, so the providers are called from cacheProvider
    // through postOverseasMpmPaymentUseCaseProvider. If one throws, the providers after it are
    // never called and no view model is built. For example, if getEstimatedPointUseCaseProvider,
    // the 22nd, throws, 21 providers have already run and 14 are skipped.
    return newInstance(cacheProvider.get(), pointJobFactoryProvider.get(), paymentSessionManagerProvider.get(), alipayClientProvider.get(), phoneNumberCheckerProvider.get(), countryProviderProvider.get(), getBankAccountListUseCaseProvider.get(), getCreditCardListUseCaseProvider.get(), getMpmLocationBasedServiceAgreementUseCaseProvider.get(), reserveMpmUseCaseProvider.get(), validatePrePaymentUseCaseProvider.get(), proceedPaymentUseCaseProvider.get(), postMpmReceiptUseCaseProvider.get(), postMpmPointDrawUseCaseProvider.get(), postMpmPointDrawOneMoreUseCaseProvider.get(), getSessionStateUseCaseProvider.get(), getMpmSessionConnectionInfoUseCaseProvider.get(), updateRightAwayPayStatusUseCaseProvider.get(), getRightAwayPayStatusUseCaseProvider.get(), createSessionKeyUseCaseProvider.get(), getMpmBottomBannerResourceUseCaseProvider.get(), getEstimatedPointUseCaseProvider.get(), identifyAlipayCodeValueUseCaseProvider.get(), postAlipayPrePaymentUseCaseProvider.get(), postAlipayPaymentUseCaseProvider.get(), postUnionPayAuthCodeUseCaseProvider.get(), verifyUnionPayCodeValueUseCaseProvider.get(), getUnionPayMerchantInfoUseCaseProvider.get(), postUnionPayPrePaymentUseCaseProvider.get(), postUnionPayPaymentUseCaseProvider.get(), getMpmPaymentExchangeRateUseCaseProvider.get(), getOverseasPaymentAgreementUseCaseProvider.get(), identifyOverseasMpmUseCaseProvider.get(), reserveOverseasMpmUseCaseProvider.get(), postOverseasMpmPrePaymentUseCaseProvider.get(), postOverseasMpmPaymentUseCaseProvider.get());
  }
}
