/*
 * Builds one MPM payment object graph from eight host-supplied objects, then fills the fields of
 * its payment activity, payment fragment and bottom sheets. factory hands out a builder. The
 * builder's create null-checks its arguments and constructs MpmComponentImpl, whose initialize
 * links the use-case, view-model and Alipay providers so that each one refers only to providers
 * set earlier. Most outside services come through small nested adapters, and each get on an
 * adapter calls a PaymentGraph getter again. The providers wrapped in DoubleCheck keep one
 * instance per component and are shared by everything injected from it. The inject methods combine
 * these providers, the stored host objects and direct PaymentGraph calls.
 */
package mpm.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import welritec.account.BankAccountStore;
import mpm.MpmApi;
import mpm.MpmUnionPayOverseasApi;
import core.ApplicationScopeModule;
import core.CoreModule;
import core.DispatcherModule;
import app.di2.PaymentGraph;
import app.telretro.ActivityCallback;
import app.telretro.SecurityChecker;
import dagger.internal.Provider;
import app.mpm.alipay.MpmPaymentSdkResult;
import app.scope.AppCoroutineScope;
import app.telephony.sim.SimSubscriptionProvider;

import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory;
import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager;
import com.pririnor.welritec.payments.core.data.PaymentRepository;
import com.pririnor.welritec.payments.core.domain.usecase.CheckPhoneNumberUseCaseFactory;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsCheckPhoneNumberUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsCreateSessionKeyUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsDataUseCaseFactory;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetRightAwayPayStatusUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsInfoUseCaseFactory;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsUpdateRightAwayPayStatusUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.UpdateRightAwayPayStatusUseCaseFactory;
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider;
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory;
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider;
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider;
import com.pririnor.welritec.payments.core.session.PaymentSessionManager;
import com.pririnor.welritec.payments.core.session.PaymentSessionManagerFactory;
import com.pririnor.welritec.payments.mpm.alipay.AlipayClientSource;
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayClient;
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder;
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayOAuthService;
import com.pririnor.welritec.payments.mpm.data.MpmRemoteDataSource;
import com.pririnor.welritec.payments.mpm.data.MpmRemoteDataSourceFactory;
import com.pririnor.welritec.payments.mpm.data.MpmRepositoryImpl;
import com.pririnor.welritec.payments.mpm.data.MpmRepositoryImplFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.DecodeAlipayCodeValueUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.DecodeAlipayCodeValueUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetBankAccountListUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetBankAccountListUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetCreditCardListUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetCreditCardListUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetEstimatedPointUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetEstimatedPointUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmBottomBannerResourceUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmBottomBannerResourceUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmLocationBasedServiceAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmLocationBasedServiceAgreementUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmPaymentExchangeRateUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmPaymentExchangeRateUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmSessionConnectionInfoUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmSessionConnectionInfoUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetSessionStateUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetSessionStateUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetUnionPayMerchantInfoUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.GetUnionPayMerchantInfoUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyAlipayCodeValueUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyAlipayCodeValueUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyOverseasMpmUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyOverseasMpmUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayAuthCodeUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayAuthCodeUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPaymentUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPrePaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPrePaymentUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostCardSignatureUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostCardSignatureUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmLocationBasedServiceAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmLocationBasedServiceAgreementUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawOneMoreUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawOneMoreUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmReceiptUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmReceiptUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOfflineCardPaymentAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOfflineCardPaymentAgreementUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOpenBankingAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOpenBankingAgreementUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPaymentUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPrePaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPrePaymentUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasPaymentAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasPaymentAgreementUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayAuthCodeUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayAuthCodeUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPaymentUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.ProceedPaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.ProceedPaymentUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveMpmUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveMpmUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.ValidatePrePaymentUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.ValidatePrePaymentUseCaseFactory;
import com.pririnor.welritec.payments.mpm.domain.usecase.VerifyUnionPayCodeValueUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.VerifyUnionPayCodeValueUseCaseFactory;
import com.pririnor.welritec.payments.mpm.secure.MpmCountryProvider;
import com.pririnor.welritec.payments.mpm.secure.MpmCountryProviderFactory;
import com.pririnor.welritec.payments.mpm.secure.MpmPhoneNumberChecker;
import com.pririnor.welritec.payments.mpm.secure.MpmPhoneNumberCheckerFactory;
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastClient;
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastHost;
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastViewModel;
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastViewModelFactory;
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay;
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity;
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivityMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment;
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragmentMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.bottomsheet.MpmSellerGuideBottomSheetFragment;
import com.pririnor.welritec.payments.mpm.ui.bottomsheet.SellerGuideBottomSheetFragmentMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmCardAgreementBottomSheetFragment;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmCardAgreementBottomSheetFragmentMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmLocationServiceAgreementBottomSheetFragment;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmLocationServiceAgreementBottomSheetFragmentMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmOpenBankingAgreementBottomSheetFragment;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmOpenBankingAgreementBottomSheetFragmentMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmOverseasPaymentAgreementBottomSheetFragment;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmPreconditionViewModel;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmPreconditionViewModelFactory;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmSignatureBottomSheetFragment;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmSignatureBottomSheetFragmentMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmTermsBottomSheetFragment;
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmTermsBottomSheetFragmentMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.precondition.OverseasMpmCautionBottomSheetFragment;
import com.pririnor.welritec.payments.mpm.ui.precondition.OverseasMpmCautionBottomSheetFragmentMembersInjector;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModelFactory;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmViewModelFactoryProvider;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Retrofit;

/**
 * Dagger component wiring the MPM payment screens: it builds the providers for the MPM
 * use cases, view models and Alipay helpers and injects the MPM activity, fragment and
 * bottom sheets.
 */
@DaggerGenerated
public final class DaggerMpmComponent {
  /**
   * Each call returns a new builder. The builder has no fields, so separate callers never share
   * state through it. Every component comes from a later create call on that builder.
   */
  public static MpmComponent.Factory factory() {
    return new MpmComponentBuilder();
  }

  /**
   * Factory for MpmComponent. It holds no state of its own and builds a complete component
   * graph on every create call.
   */
  public static final class MpmComponentBuilder implements MpmComponent.Factory {
    /**
     * Every argument is checked before any object is built, so a null host object fails here with
     * a NullPointerException and never leaves a half-wired graph. A new CoreModule is made on each
     * call, and the dispatcher and application-scope providers of that component are both built
     * from it. The MpmComponentImpl constructor takes its arguments in a different order from
     * create: the graph comes before the context. Any edit to either parameter list must keep the
     * positional mapping at the return statement in step.
     */
    @Override
    public MpmComponent create(Context context,
        PaymentGraph sessionRepositoryProvider, AppLinkIntentFactory keypadAuthenticator,
        BankAccountStore cautionProvider, SecurityChecker dispatcherProvider,
        ActivityCallback cookieManagerProvider, MpmDisplay mpmUiConfig,
        Function1<? super MpmPaymentSdkResult, Unit> onResult) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(sessionRepositoryProvider);
      Preconditions.checkNotNull(keypadAuthenticator);
      Preconditions.checkNotNull(cautionProvider);
      Preconditions.checkNotNull(dispatcherProvider);
      Preconditions.checkNotNull(cookieManagerProvider);
      Preconditions.checkNotNull(mpmUiConfig);
      Preconditions.checkNotNull(onResult);
      // Once this returns, the new component owns references to every host object passed in. Two
      // create calls with the same arguments still produce two graphs with separate cached
      // instances.
      return new MpmComponentImpl(new CoreModule(), sessionRepositoryProvider, context, keypadAuthenticator, cautionProvider, dispatcherProvider, cookieManagerProvider, mpmUiConfig, onResult);
    }

    public MpmComponentBuilder() {
    }
  }

  /**
   * One MPM payment graph. The host objects passed to create are stored as fields for the inject
   * methods. Everything else is reached through the Provider fields set up in
   * initialize.
   */
  public static final class MpmComponentImpl implements MpmComponent {
    public final MpmComponentImpl self = this;

    /**
     * This provider is built from the shared dispatchers and is not wrapped in DoubleCheck, so
     * nothing in this component caches the session manager it yields. Its only consumer here is
     * the payment view model factory.
     */
    public Provider<PaymentSessionManager> paymentSessionManagerProvider;

    /**
     * InstanceFactory returns the Context given to create on every get. The Alipay client and the
     * country provider read the context through this provider.
     */
    public Provider<Context> provideApplicationContextProvider;

    /**
     * The only consumer of this provider is the cached Alipay client source. The API phase it
     * reads is therefore fixed when that source is first built, even though the adapter asks the
     * graph again on each get.
     */
    public Provider<WelriTecApiPhase> provideWelriTecApiProvider;

    /**
     * Backed by the graph's secondary Retrofit. This instance builds MpmApi only. The Retrofit
     * that backs the long-timeout overseas API comes from the separate retrofitProvider.
     */
    public Provider<Retrofit> serviceRetrofitProvider;

    /**
     * DoubleCheck means that the first get builds MpmApi from whatever Retrofit the graph returns
     * at that moment. Later gets reuse that API even if the graph's secondary Retrofit changes.
     */
    public Provider<MpmApi> provideMpmApiProvider;

    /**
     * Backed by getApiRetrofit and used only to build the long-timeout overseas API. The two
     * Retrofit fields have the same type, so swapping them would still compile but would route
     * each API through the other client.
     */
    public Provider<Retrofit> retrofitProvider;

    /**
     * Cached per component in the same way as provideMpmApiProvider.
     */
    public Provider<MpmUnionPayOverseasApi> provideMpmUnionPayOverseasApiProvider;

    /**
     * Feeds only the remote data source. The payment fragment reads its screen-secure provider
     * from the graph getter directly instead of through this field.
     */
    public Provider<WelriTecPaymentsDeviceScreenSecureProvider> provideDeviceScreenSecureProvider;

    /**
     * Combines both MPM APIs with the screen-secure provider. Its only consumer is
     * mpmRepositoryImplProvider.
     */
    public Provider mpmRemoteDataSourceProvider;

    /**
     * The repository provider that every MPM use case in initialize takes, except the three
     * right-away-pay and session-key use cases, which take the core repository instead.
     */
    public Provider mpmRepositoryImplProvider;

    /**
     * Reaches the payment fragment only indirectly, through the cached Alipay decoder.
     */
    public Provider<DecodeAlipayCodeValueUseCase> decodeAlipayCodeValueUseCaseProvider;

    /**
     * Cached, so the activity, fragment, sheets, toast host and toast client built from one
     * component all receive the same ViewModelFactory object.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Cached application scope. It is handed only to the payment fragment.
     */
    public Provider<AppCoroutineScope> applicationScopeProvider;

    /**
     * Despite its name, this holds the PaymentGraph passed to create. Every nested adapter and
     * many inject steps read services from it by calling a getter at that moment, never from a
     * stored copy.
     */
    public final PaymentGraph sessionRepositoryProvider;

    /**
     * Holds the AppLinkIntentFactory from create. It is injected into the activity as its web-view
     * activity contract and is used nowhere else.
     */
    public final AppLinkIntentFactory keypadAuthenticator;

    /**
     * Holds the SecurityChecker from create, which the activity receives as its lock contract. It
     * has nothing to do with the coroutine dispatchers, which come from
     * provideDispatchersProvider.
     */
    public final SecurityChecker dispatcherProvider;

    /**
     * Holds the ActivityCallback from create, which the activity receives as its install contract.
     * The fragment's cookie manager comes from the graph's getCookieManager instead, not from this
     * field.
     */
    public final ActivityCallback cookieManagerProvider;

    /**
     * Holds the BankAccountStore from create. The payment fragment receives it as its bank account
     * contract.
     */
    public final BankAccountStore cautionProvider;

    /**
     * The same MpmDisplay object is injected as the UI delegator into the payment fragment and six
     * bottom sheets. The seller guide and caution sheets do not receive it.
     */
    public final MpmDisplay mpmUiConfig;

    /**
     * Only the payment fragment receives this result callback. Screens that need to report a
     * result must do so through that fragment.
     */
    public final Function1<? super MpmPaymentSdkResult, Unit> onResult;

    /**
     * The CoreModule parameter is not kept in a field. It is used only inside initialize, to build
     * the dispatcher and application-scope providers.
     */
    public MpmComponentImpl(CoreModule coreModuleParam,
        PaymentGraph sessionRepositoryProviderParam,
        Context contextParam, AppLinkIntentFactory keypadAuthenticatorParam,
        BankAccountStore cautionProviderParam, SecurityChecker dispatcherProviderParam,
        ActivityCallback cookieManagerProviderParam, MpmDisplay mpmUiConfigParam,
        Function1<? super MpmPaymentSdkResult, Unit> onResultParam) {
      this.sessionRepositoryProvider = sessionRepositoryProviderParam;
      this.keypadAuthenticator = keypadAuthenticatorParam;
      this.dispatcherProvider = dispatcherProviderParam;
      this.cookieManagerProvider = cookieManagerProviderParam;
      this.cautionProvider = cautionProviderParam;
      this.mpmUiConfig = mpmUiConfigParam;
      this.onResult = onResultParam;
      // initialize assigns every Provider field. No inject method may run before it
      // returns, or it would read null providers.
      initialize(coreModuleParam, sessionRepositoryProviderParam, contextParam, keypadAuthenticatorParam, cautionProviderParam, dispatcherProviderParam, cookieManagerProviderParam, mpmUiConfigParam, onResultParam);
    }

    /**
     * Built from the application context and the Alipay client source, and cached. The payment
     * view model receives its provider.
     */
    public Provider<WelriTecAlipayClient> provideWelriTecAlipayClientProvider;

    /**
     * Adapter over the graph's SIM subscription getter. Both the phone number checker and the
     * country provider read through this one adapter.
     */
    public Provider<SimSubscriptionProvider> authConfigProvider;

    public Provider<WelriTecPaymentsCryptoManager> cryptoManagerProvider;

    /**
     * Serves the graph's core repository. It feeds the phone number check use case and the three
     * right-away-pay and session-key use cases, and never the MPM repository.
     */
    public Provider<PaymentRepository> localDataProvider;

    public Provider<WelriTecPaymentsCheckPhoneNumberUseCase> checkPhoneNumberUseCaseProvider;

    /**
     * Built from the SIM subscription, crypto manager and phone check use case providers. All
     * three must be assigned before it in initialize.
     */
    public Provider<MpmPhoneNumberChecker> mpmPhoneNumberCheckerProvider;

    public Provider<WelriTecPaymentsCountryProvider> secureRepositoryProvider;

    public Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProvider;

    /**
     * Shared by the payment and precondition view models. Because it is not cached here, each view
     * model creation resolves its own country provider through the same chain.
     */
    public Provider<MpmCountryProvider> mpmCountryProvider;

    /**
     * From here down, each use case provider pairs the shared dispatchers with the MPM repository,
     * apart from those that the comment in initialize names as taking only the core repository.
     */
    public Provider<GetBankAccountListUseCase> getBankAccountListUseCaseProvider;

    public Provider<GetCreditCardListUseCase> getCreditCardListUseCaseProvider;

    public Provider<GetMpmLocationBasedServiceAgreementUseCase> getMpmLocationBasedServiceAgreementUseCaseProvider;

    public Provider<ReserveMpmUseCase> reserveMpmUseCaseProvider;

    public Provider<ValidatePrePaymentUseCase> validatePrePaymentUseCaseProvider;

    public Provider<ProceedPaymentUseCase> proceedPaymentUseCaseProvider;

    public Provider<PostMpmReceiptUseCase> postMpmReceiptUseCaseProvider;

    public Provider<PostMpmPointDrawUseCase> postMpmPointDrawUseCaseProvider;

    public Provider<PostMpmPointDrawOneMoreUseCase> postMpmPointDrawOneMoreUseCaseProvider;

    public Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

    public Provider<GetMpmSessionConnectionInfoUseCase> getMpmSessionConnectionInfoUseCaseProvider;

    public Provider<WelriTecPaymentsUpdateRightAwayPayStatusUseCase> welriTecPaymentsUpdateRightAwayPayStatusUseCaseProvider;

    public Provider<WelriTecPaymentsGetRightAwayPayStatusUseCase> welriTecPaymentsGetRightAwayPayStatusUseCaseProvider;

    public Provider<WelriTecPaymentsCreateSessionKeyUseCase> welriTecPaymentsCreateSessionKeyUseCaseProvider;

    public Provider<GetMpmBottomBannerResourceUseCase> getMpmBottomBannerResourceUseCaseProvider;

    public Provider<GetEstimatedPointUseCase> getEstimatedPointUseCaseProvider;

    public Provider<IdentifyAlipayCodeValueUseCase> identifyAlipayCodeValueUseCaseProvider;

    public Provider<PostAlipayPrePaymentUseCase> postAlipayPrePaymentUseCaseProvider;

    public Provider<PostAlipayPaymentUseCase> postAlipayPaymentUseCaseProvider;

    public Provider<PostUnionPayAuthCodeUseCase> postUnionPayAuthCodeUseCaseProvider;

    public Provider<VerifyUnionPayCodeValueUseCase> verifyUnionPayCodeValueUseCaseProvider;

    public Provider<GetUnionPayMerchantInfoUseCase> getUnionPayMerchantInfoUseCaseProvider;

    public Provider<PostUnionPayPrePaymentUseCase> postUnionPayPrePaymentUseCaseProvider;

    public Provider<PostUnionPayPaymentUseCase> postUnionPayPaymentUseCaseProvider;

    public Provider<GetMpmPaymentExchangeRateUseCase> getMpmPaymentExchangeRateUseCaseProvider;

    /**
     * Adapter over the graph's memory repository. The cache and the fragment's memory repository
     * therefore come from the same getter.
     */
    public Provider<WelriTecPaymentsCache> welriTecPaymentsCacheProvider;

    public Provider<GetOverseasPaymentAgreementUseCase> getOverseasPaymentAgreementUseCaseProvider;

    public Provider<WelriTecPaymentsPointJobFactory> welriTecPaymentsPointJobFactoryProvider;

    public Provider<IdentifyOverseasMpmUseCase> identifyOverseasMpmUseCaseProvider;

    /**
     * The dispatcher provider is cached, so the session manager, every repository-backed use case,
     * the toast view model and the payment fragment all share one DispatcherProvider within a
     * component.
     */
    public Provider<DispatcherProvider> provideDispatchersProvider;

    public Provider<ReserveOverseasMpmUseCase> reserveOverseasMpmUseCaseProvider;

    public Provider<PostOverseasMpmPrePaymentUseCase> postOverseasMpmPrePaymentUseCaseProvider;

    public Provider<PostOverseasMpmPaymentUseCase> postOverseasMpmPaymentUseCaseProvider;

    public Provider<PostOverseasPaymentAgreementUseCase> postOverseasPaymentAgreementUseCaseProvider;

    public Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider;

    public Provider<PostOfflineCardPaymentAgreementUseCase> postOfflineCardPaymentAgreementUseCaseProvider;

    public Provider<PostCardSignatureUseCase> postCardSignatureUseCaseProvider;

    public Provider<PostMpmLocationBasedServiceAgreementUseCase> postMpmLocationBasedServiceAgreementUseCaseProvider;

    /**
     * Creates the payment view model on each get. Instances are requested through the view model
     * factory, not read from this field directly.
     */
    public Provider<MpmPaymentViewModel> mpmPaymentViewModelProvider;

    public Provider<MpmPreconditionViewModel> mpmPreconditionViewModelProvider;

    public Provider<MpmStackableToastViewModel> mpmStackableToastViewModelProvider;

    /**
     * Maps each of the three view model classes to its provider. It holds providers rather than
     * instances, so a view model is built only when the factory looks up its class.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached, so the API phase, OAuth service and decoder behind it are resolved only once, on the
     * first get, and then reused for this component.
     */
    public Provider<AlipayClientSource> alipayClientSourceProvider;

    /**
     * Wraps the Alipay auth-code use case and is cached. That use case reaches nothing else,
     * because the payment view model is not given it.
     */
    public Provider<WelriTecAlipayOAuthService> provideWelriTecAlipayOAuthServiceProvider;

    public Provider<PostAlipayAuthCodeUseCase> postAlipayAuthCodeUseCaseProvider;

    /**
     * Cached, so the decoder inside the Alipay client source and the one injected into the payment
     * fragment are the same object.
     */
    public Provider<WelriTecAlipayDecoder> welriTecAlipayDecoderProvider;

    // Providers are created in dependency order: each one only refers to providers set above it.
    public final void initialize(final CoreModule coreModuleParam,
        final PaymentGraph sessionRepositoryProviderParam,
        final Context contextParam, final AppLinkIntentFactory keypadAuthenticatorParam,
        final BankAccountStore cautionProviderParam, final SecurityChecker dispatcherProviderParam,
        final ActivityCallback cookieManagerProviderParam, final MpmDisplay mpmUiConfigParam,
        final Function1<? super MpmPaymentSdkResult, Unit> onResultParam) {
      // The cache and point adapters need only the graph, so they can come first. Both are passed
      // to the payment view model.
      this.welriTecPaymentsCacheProvider = new CacheProvider(sessionRepositoryProviderParam);
      this.welriTecPaymentsPointJobFactoryProvider = new PointProvider(sessionRepositoryProviderParam);
      this.provideDispatchersProvider = DoubleCheck.provider(DispatcherModule.provideDispatcher(coreModuleParam));
      // Takes the cached dispatchers assigned on the line above.
      this.paymentSessionManagerProvider = PaymentSessionManagerFactory.create(provideDispatchersProvider);
      // Create has already null-checked the context, so this factory always holds a non-null
      // instance.
      this.provideApplicationContextProvider = InstanceFactory.create(contextParam);
      this.provideWelriTecApiProvider = new ApiPhaseProvider(sessionRepositoryProviderParam);
      this.serviceRetrofitProvider = new ServiceRetrofitProvider(sessionRepositoryProviderParam);
      // Depends on serviceRetrofitProvider from the line above. Moving this line up would pass a
      // null provider to the API factory.
      this.provideMpmApiProvider = DoubleCheck.provider(WelriTecAppApiFactory.create(serviceRetrofitProvider));
      this.retrofitProvider = new RetrofitProvider(sessionRepositoryProviderParam);
      // Depends on retrofitProvider from the line above, which is backed by getApiRetrofit and not
      // by the secondary Retrofit.
      this.provideMpmUnionPayOverseasApiProvider = DoubleCheck.provider(WelriTecLongTimeoutApiFactory.create(retrofitProvider));
      this.provideDeviceScreenSecureProvider = new SecureStorageProvider(sessionRepositoryProviderParam);
      this.mpmRemoteDataSourceProvider = MpmRemoteDataSourceFactory.create(provideMpmApiProvider, provideMpmUnionPayOverseasApiProvider, provideDeviceScreenSecureProvider);
      this.mpmRepositoryImplProvider = MpmRepositoryImplFactory.create(mpmRemoteDataSourceProvider);
      this.postAlipayAuthCodeUseCaseProvider = PostAlipayAuthCodeUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      // The OAuth service is built from the auth-code use case just set, so the Alipay chain goes
      // from repository to use case, then service, then client source.
      this.provideWelriTecAlipayOAuthServiceProvider = DoubleCheck.provider(AlipayOAuthServiceFactory.create(postAlipayAuthCodeUseCaseProvider));
      this.decodeAlipayCodeValueUseCaseProvider = DecodeAlipayCodeValueUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      // The decoder is built from the decode use case one line above. Wrapping it in DoubleCheck
      // lets the client source and the fragment share one decoder.
      this.welriTecAlipayDecoderProvider = DoubleCheck.provider(AlipayDecoderFactory.create(decodeAlipayCodeValueUseCaseProvider));
      // The Alipay client source needs the API phase, the OAuth service and the decoder. The next
      // line adds the application context to make WelriTecAlipayClient.
      this.alipayClientSourceProvider = DoubleCheck.provider(AlipayPaymentFactory.create(provideWelriTecApiProvider, provideWelriTecAlipayOAuthServiceProvider, welriTecAlipayDecoderProvider));
      // The Alipay client is cached, so each component builds it from the context and client
      // source at most once.
      this.provideWelriTecAlipayClientProvider = DoubleCheck.provider(ApplicationContextFactory.create(provideApplicationContextProvider, alipayClientSourceProvider));
      this.authConfigProvider = new ConfigProvider(sessionRepositoryProviderParam);
      this.cryptoManagerProvider = new CryptoManagerProvider(sessionRepositoryProviderParam);
      this.localDataProvider = new LocalDataProvider(sessionRepositoryProviderParam);
      this.checkPhoneNumberUseCaseProvider = CheckPhoneNumberUseCaseFactory.create(localDataProvider);
      // Takes, in this order, the SIM subscription, the crypto manager and the phone check use
      // case. All three are assigned on the lines just above.
      this.mpmPhoneNumberCheckerProvider = MpmPhoneNumberCheckerFactory.create(authConfigProvider, cryptoManagerProvider, checkPhoneNumberUseCaseProvider);
      this.secureRepositoryProvider = new SecureProvider(sessionRepositoryProviderParam);
      this.fdsTrackingInfoProvider = new FdsTrackingProvider(sessionRepositoryProviderParam);
      this.mpmCountryProvider = MpmCountryProviderFactory.create(provideApplicationContextProvider, secureRepositoryProvider, authConfigProvider, fdsTrackingInfoProvider);
      this.getBankAccountListUseCaseProvider = GetBankAccountListUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.getCreditCardListUseCaseProvider = GetCreditCardListUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.getMpmLocationBasedServiceAgreementUseCaseProvider = GetMpmLocationBasedServiceAgreementUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.reserveMpmUseCaseProvider = ReserveMpmUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.validatePrePaymentUseCaseProvider = ValidatePrePaymentUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.proceedPaymentUseCaseProvider = ProceedPaymentUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postMpmReceiptUseCaseProvider = PostMpmReceiptUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postMpmPointDrawUseCaseProvider = PostMpmPointDrawUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postMpmPointDrawOneMoreUseCaseProvider = PostMpmPointDrawOneMoreUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.getSessionStateUseCaseProvider = GetSessionStateUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.getMpmSessionConnectionInfoUseCaseProvider = GetMpmSessionConnectionInfoUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      // These three take only the core repository. Two of their factory names differ from the type
      // they produce: WelriTecPaymentsInfoUseCaseFactory yields the get-status use case, and
      // WelriTecPaymentsDataUseCaseFactory yields the session-key use case.
      this.welriTecPaymentsUpdateRightAwayPayStatusUseCaseProvider = UpdateRightAwayPayStatusUseCaseFactory.create(localDataProvider);
      this.welriTecPaymentsGetRightAwayPayStatusUseCaseProvider = WelriTecPaymentsInfoUseCaseFactory.create(localDataProvider);
      this.welriTecPaymentsCreateSessionKeyUseCaseProvider = WelriTecPaymentsDataUseCaseFactory.create(localDataProvider);
      // The banner and estimated-point use cases again use the MPM repository, not the core
      // repository used on the three lines above.
      this.getMpmBottomBannerResourceUseCaseProvider = GetMpmBottomBannerResourceUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.getEstimatedPointUseCaseProvider = GetEstimatedPointUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.identifyAlipayCodeValueUseCaseProvider = IdentifyAlipayCodeValueUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postAlipayPrePaymentUseCaseProvider = PostAlipayPrePaymentUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postAlipayPaymentUseCaseProvider = PostAlipayPaymentUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postUnionPayAuthCodeUseCaseProvider = PostUnionPayAuthCodeUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.verifyUnionPayCodeValueUseCaseProvider = VerifyUnionPayCodeValueUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.getUnionPayMerchantInfoUseCaseProvider = GetUnionPayMerchantInfoUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postUnionPayPrePaymentUseCaseProvider = PostUnionPayPrePaymentUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postUnionPayPaymentUseCaseProvider = PostUnionPayPaymentUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.getMpmPaymentExchangeRateUseCaseProvider = GetMpmPaymentExchangeRateUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.getOverseasPaymentAgreementUseCaseProvider = GetOverseasPaymentAgreementUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.identifyOverseasMpmUseCaseProvider = IdentifyOverseasMpmUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.reserveOverseasMpmUseCaseProvider = ReserveOverseasMpmUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postOverseasMpmPrePaymentUseCaseProvider = PostOverseasMpmPrePaymentUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postOverseasMpmPaymentUseCaseProvider = PostOverseasMpmPaymentUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.mpmPaymentViewModelProvider = MpmPaymentViewModelFactory.create(welriTecPaymentsCacheProvider, welriTecPaymentsPointJobFactoryProvider, paymentSessionManagerProvider, provideWelriTecAlipayClientProvider, mpmPhoneNumberCheckerProvider, mpmCountryProvider, getBankAccountListUseCaseProvider, getCreditCardListUseCaseProvider, getMpmLocationBasedServiceAgreementUseCaseProvider, reserveMpmUseCaseProvider, validatePrePaymentUseCaseProvider, proceedPaymentUseCaseProvider, postMpmReceiptUseCaseProvider, postMpmPointDrawUseCaseProvider, postMpmPointDrawOneMoreUseCaseProvider, getSessionStateUseCaseProvider, getMpmSessionConnectionInfoUseCaseProvider, welriTecPaymentsUpdateRightAwayPayStatusUseCaseProvider, welriTecPaymentsGetRightAwayPayStatusUseCaseProvider, welriTecPaymentsCreateSessionKeyUseCaseProvider, getMpmBottomBannerResourceUseCaseProvider, getEstimatedPointUseCaseProvider, identifyAlipayCodeValueUseCaseProvider, postAlipayPrePaymentUseCaseProvider, postAlipayPaymentUseCaseProvider, postUnionPayAuthCodeUseCaseProvider, verifyUnionPayCodeValueUseCaseProvider, getUnionPayMerchantInfoUseCaseProvider, postUnionPayPrePaymentUseCaseProvider, postUnionPayPaymentUseCaseProvider, getMpmPaymentExchangeRateUseCaseProvider, getOverseasPaymentAgreementUseCaseProvider, identifyOverseasMpmUseCaseProvider, reserveOverseasMpmUseCaseProvider, postOverseasMpmPrePaymentUseCaseProvider, postOverseasMpmPaymentUseCaseProvider);
      this.postOverseasPaymentAgreementUseCaseProvider = PostOverseasPaymentAgreementUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postOpenBankingAgreementUseCaseProvider = PostOpenBankingAgreementUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postOfflineCardPaymentAgreementUseCaseProvider = PostOfflineCardPaymentAgreementUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postCardSignatureUseCaseProvider = PostCardSignatureUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      this.postMpmLocationBasedServiceAgreementUseCaseProvider = PostMpmLocationBasedServiceAgreementUseCaseFactory.create(provideDispatchersProvider, mpmRepositoryImplProvider);
      // The precondition view model shares the cache and country providers with the payment view
      // model, so both resolve them through the same Provider objects.
      this.mpmPreconditionViewModelProvider = MpmPreconditionViewModelFactory.create(postOverseasPaymentAgreementUseCaseProvider, postOpenBankingAgreementUseCaseProvider, postOfflineCardPaymentAgreementUseCaseProvider, postCardSignatureUseCaseProvider, postMpmLocationBasedServiceAgreementUseCaseProvider, welriTecPaymentsCacheProvider, mpmCountryProvider);
      // The toast view model needs only the dispatchers.
      this.mpmStackableToastViewModelProvider = MpmStackableToastViewModelFactory.create(provideDispatchersProvider);
      // The capacity of 3 matches the three put calls. Adding a view model means adding a put with
      // its class key and provider, after that provider is assigned.
      this.mapOfClassOfAndProviderOfViewModelProvider = ((MapProviderFactory.Builder) MapProviderFactory.builder(3)).put(MpmPaymentViewModel.class, mpmPaymentViewModelProvider).put(MpmPreconditionViewModel.class, mpmPreconditionViewModelProvider).put(MpmStackableToastViewModel.class, mpmStackableToastViewModelProvider).build();
      this.viewModelFactoryProvider = DoubleCheck.provider(MpmViewModelFactoryProvider.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Built from the same CoreModule as the dispatchers. The fragment is its only consumer.
      this.applicationScopeProvider = DoubleCheck.provider(ApplicationScopeModule.provideApplicationScope(coreModuleParam));
    }

    /**
     * Each public inject method hands its argument to the matching private-style helper below. A
     * screen must be injected before it reads any injected field, or those fields are still unset.
     */
    @Override
    public void injectActivity(MpmPaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    /**
     * Injects the payment fragment, which receives the largest set of members of all the screens.
     */
    @Override
    public void injectPaymentFragment(MpmPaymentFragment fragment) {
      injectMpmPaymentFragment(fragment);
    }

    @Override
    public void injectSellerGuide(MpmSellerGuideBottomSheetFragment fragment) {
      injectSellerGuideSheet(fragment);
    }

    /**
     * Despite the method name, this only sets the terms sheet's UI delegator.
     */
    @Override
    public void injectPreconditionFragment(MpmTermsBottomSheetFragment fragment) {
      injectPrecondition(fragment);
    }

    @Override
    public void injectLocationAgreement(
        MpmLocationServiceAgreementBottomSheetFragment fragment) {
      injectLocationServiceSheet(fragment);
    }

    @Override
    public void injectOpenBankingAgreement(
        MpmOpenBankingAgreementBottomSheetFragment fragment) {
      injectOpenBankingSheet(fragment);
    }

    @Override
    public void injectCardAgreement(MpmCardAgreementBottomSheetFragment fragment) {
      injectCardAgreementSheet(fragment);
    }

    @Override
    public void injectSignatureSheet(MpmSignatureBottomSheetFragment fragment) {
      injectSignatureBottomSheet(fragment);
    }

    @Override
    public void injectOverseasAgreement(
        MpmOverseasPaymentAgreementBottomSheetFragment fragment) {
      injectOverseasPaymentSheet(fragment);
    }

    @Override
    public void injectOverseasCaution(OverseasMpmCautionBottomSheetFragment fragment) {
      injectCautionSheet(fragment);
    }

    /**
     * Fills the activity's members. The API phase is looked up on the graph at injection time
     * rather than taken from provideWelriTecApiProvider.
     */
    public final MpmPaymentActivity injectPaymentActivity(MpmPaymentActivity instance) {
      // The activity gets the shared cached factory, so its view models and the fragment's are
      // created by the same object.
      MpmPaymentActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MpmPaymentActivityMembersInjector.injectApiPhase(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getApiPhase()));
      // The AppLinkIntentFactory from create becomes the activity's web-view activity contract.
      MpmPaymentActivityMembersInjector.injectNPayWebViewActivityContract(instance, keypadAuthenticator);
      MpmPaymentActivityMembersInjector.injectMpmLockContract(instance, dispatcherProvider);
      MpmPaymentActivityMembersInjector.injectMpmInstallContract(instance, cookieManagerProvider);
      // A new toast host is made for every activity injection. Only the view model factory inside
      // it is shared.
      MpmPaymentActivityMembersInjector.injectStackableToastHost(instance, createStackableToastHost());
      return instance;
    }

    public final MpmPaymentFragment injectMpmPaymentFragment(MpmPaymentFragment instance) {
      MpmPaymentFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // This is the same cached DispatcherProvider that the use cases and the toast view model
      // hold.
      MpmPaymentFragmentMembersInjector.injectDispatcherProvider(instance, provideDispatchersProvider.get());
      // Read through the graph on each injection rather than through an adapter. A null from the
      // getter throws NullPointerException from this line.
      MpmPaymentFragmentMembersInjector.injectInAppBrowserProxy(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getInAppBrowserProxy()));
      // Uses the same graph getter as CacheProvider, which supplies the cache to the view models.
      MpmPaymentFragmentMembersInjector.injectWelriTecPaymentsMemoryRepository(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getMemoryRepository()));
      MpmPaymentFragmentMembersInjector.injectWelriTecPaymentsPreferencesRepository(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getPreferencesRepository()));
      // The BankAccountStore from create is used only here.
      MpmPaymentFragmentMembersInjector.injectBankAccountContract(instance, cautionProvider);
      MpmPaymentFragmentMembersInjector.injectApiPhase(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getApiPhase()));
      MpmPaymentFragmentMembersInjector.injectMpmUiDelegator(instance, mpmUiConfig);
      // Read from the graph directly, so it comes from the same getter as the adapter that feeds
      // the remote data source.
      MpmPaymentFragmentMembersInjector.injectDeviceScreenSecureProvider(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getDeviceScreenSecureProvider()));
      MpmPaymentFragmentMembersInjector.injectAnalyticsContract(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getAnalyticsContract()));
      MpmPaymentFragmentMembersInjector.injectMpmResultCallback(instance, onResult);
      // The same getter supplies the point job factory to the payment view model through
      // PointProvider.
      MpmPaymentFragmentMembersInjector.injectWelriTecPaymentsPointRefresher(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getPointRefresher()));
      MpmPaymentFragmentMembersInjector.injectApplicationScope(instance, applicationScopeProvider.get());
      // The cached decoder, which the Alipay client source also holds.
      MpmPaymentFragmentMembersInjector.injectAlipayDecoder(instance, welriTecAlipayDecoderProvider.get());
      // Comes from the graph's getter, not from the cookieManagerProvider field, which holds an
      // ActivityCallback.
      MpmPaymentFragmentMembersInjector.injectCookieManager(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getCookieManager()));
      // A new toast client is made per fragment injection, and it wraps the shared view model
      // factory.
      MpmPaymentFragmentMembersInjector.injectStackableToastClient(instance, createStackableToastClient());
      // Taken straight from the graph, not through fdsTrackingInfoProvider. It is the same getter
      // that the country provider reads.
      MpmPaymentFragmentMembersInjector.injectFdsTrackingInfoProvider(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getFdsTrackingInfoProvider()));
      return instance;
    }

    public final MpmSellerGuideBottomSheetFragment injectSellerGuideSheet(
        MpmSellerGuideBottomSheetFragment instance) {
      // The seller guide sheet gets only the view model factory and the in-app browser proxy. It
      // receives neither the UI delegator nor the API phase.
      SellerGuideBottomSheetFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SellerGuideBottomSheetFragmentMembersInjector.injectInAppBrowserProxy(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getInAppBrowserProxy()));
      return instance;
    }

    /**
     * This sheet receives no view model factory, only the MpmDisplay from create.
     */
    public final MpmTermsBottomSheetFragment injectPrecondition(MpmTermsBottomSheetFragment instance) {
      MpmTermsBottomSheetFragmentMembersInjector.injectMpmUiDelegator(instance, mpmUiConfig);
      return instance;
    }

    public final MpmLocationServiceAgreementBottomSheetFragment injectLocationServiceSheet(
        MpmLocationServiceAgreementBottomSheetFragment instance) {
      // Each precondition sheet that gets the view model factory receives the same cached
      // instance, so it can reach the precondition view model via its map entry.
      MpmLocationServiceAgreementBottomSheetFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MpmLocationServiceAgreementBottomSheetFragmentMembersInjector.injectMpmUiDelegator(instance, mpmUiConfig);
      MpmLocationServiceAgreementBottomSheetFragmentMembersInjector.injectApiPhase(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getApiPhase()));
      // The location sheet is the only precondition sheet that gets both the memory repository and
      // the in-app browser proxy.
      MpmLocationServiceAgreementBottomSheetFragmentMembersInjector.injectWelriTecPaymentsMemoryRepository(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getMemoryRepository()));
      MpmLocationServiceAgreementBottomSheetFragmentMembersInjector.injectInAppBrowserProxy(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getInAppBrowserProxy()));
      return instance;
    }

    public final MpmOpenBankingAgreementBottomSheetFragment injectOpenBankingSheet(
        MpmOpenBankingAgreementBottomSheetFragment instance) {
      // Unlike the location sheet, this sheet gets no in-app browser proxy.
      MpmOpenBankingAgreementBottomSheetFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MpmOpenBankingAgreementBottomSheetFragmentMembersInjector.injectMpmUiDelegator(instance, mpmUiConfig);
      MpmOpenBankingAgreementBottomSheetFragmentMembersInjector.injectApiPhase(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getApiPhase()));
      MpmOpenBankingAgreementBottomSheetFragmentMembersInjector.injectWelriTecPaymentsMemoryRepository(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getMemoryRepository()));
      return instance;
    }

    public final MpmCardAgreementBottomSheetFragment injectCardAgreementSheet(
        MpmCardAgreementBottomSheetFragment instance) {
      // The card agreement and signature sheets are injected with the same three members in the
      // same order.
      MpmCardAgreementBottomSheetFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MpmCardAgreementBottomSheetFragmentMembersInjector.injectMpmUiDelegator(instance, mpmUiConfig);
      MpmCardAgreementBottomSheetFragmentMembersInjector.injectApiPhase(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getApiPhase()));
      return instance;
    }

    public final MpmSignatureBottomSheetFragment injectSignatureBottomSheet(
        MpmSignatureBottomSheetFragment instance) {
      MpmSignatureBottomSheetFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MpmSignatureBottomSheetFragmentMembersInjector.injectMpmUiDelegator(instance, mpmUiConfig);
      MpmSignatureBottomSheetFragmentMembersInjector.injectApiPhase(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getApiPhase()));
      return instance;
    }

    public final MpmOverseasPaymentAgreementBottomSheetFragment injectOverseasPaymentSheet(
        MpmOverseasPaymentAgreementBottomSheetFragment instance) {
      // The overseas agreement sheet gets the same three members as the card and signature sheets.
      MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector.injectMpmUiDelegator(instance, mpmUiConfig);
      MpmOverseasPaymentAgreementBottomSheetFragmentMembersInjector.injectApiPhase(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getApiPhase()));
      return instance;
    }

    public final OverseasMpmCautionBottomSheetFragment injectCautionSheet(
        OverseasMpmCautionBottomSheetFragment instance) {
      // The caution sheet gets no UI delegator and no API phase, only the view model factory and
      // the memory repository.
      OverseasMpmCautionBottomSheetFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      OverseasMpmCautionBottomSheetFragmentMembersInjector.injectWelriTecPaymentsMemoryRepository(instance, Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getMemoryRepository()));
      return instance;
    }

    /**
     * Returns a new client per call. Only the cached view model factory inside it is shared.
     */
    public final MpmStackableToastClient createStackableToastClient() {
      return new MpmStackableToastClient(viewModelFactoryProvider.get());
    }

    /**
     * Like the client factory, this returns a new host per call that wraps the shared view model
     * factory.
     */
    public final MpmStackableToastHost createStackableToastHost() {
      return new MpmStackableToastHost(viewModelFactoryProvider.get());
    }

    /**
     * This and the nested providers below adapt one PaymentGraph getter each. Every get() asks the
     * graph again, and nothing is stored in these classes. Here the graph's memory repository is
     * served as WelriTecPaymentsCache.
     */
    public static final class CacheProvider implements Provider<WelriTecPaymentsCache> {
      public final PaymentGraph sessionRepositoryProvider;

      public CacheProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public WelriTecPaymentsCache get() {
        // If the graph returns null, the get throws NullPointerException. Nothing here retries the
        // call or substitutes a default value.
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getMemoryRepository());
      }
    }

    /**
     * The graph's point refresher is served as WelriTecPaymentsPointJobFactory. The payment fragment
     * receives the same getter's result as its point refresher.
     */
    public static final class PointProvider implements Provider<WelriTecPaymentsPointJobFactory> {
      public final PaymentGraph sessionRepositoryProvider;

      public PointProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public WelriTecPaymentsPointJobFactory get() {
        // Asks the graph again on every get. Because the payment view model factory is not cached,
        // each view model creation reads it afresh.
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getPointRefresher());
      }
    }

    /**
     * Backs provideWelriTecApiProvider, which only the Alipay client source uses. The inject methods
     * call getApiPhase themselves.
     */
    public static final class ApiPhaseProvider implements Provider<WelriTecApiPhase> {
      public final PaymentGraph sessionRepositoryProvider;

      public ApiPhaseProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public WelriTecApiPhase get() {
        // The inject methods bypass this adapter by calling getApiPhase themselves, so the same
        // getter is read at several points in time.
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getApiPhase());
      }
    }

    /**
     * Serves the graph's SIM subscription provider to the phone number checker and the country
     * provider.
     */
    public static final class ConfigProvider implements Provider<SimSubscriptionProvider> {
      public final PaymentGraph sessionRepositoryProvider;

      public ConfigProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public SimSubscriptionProvider get() {
        // A null result throws here, when the phone checker or country provider is built, not when
        // the component is created.
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getSimSubscriptionProvider());
      }
    }

    /**
     * Serves the graph's crypto manager. The phone number checker is its only consumer.
     */
    public static final class CryptoManagerProvider implements Provider<WelriTecPaymentsCryptoManager> {
      public final PaymentGraph sessionRepositoryProvider;

      public CryptoManagerProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public WelriTecPaymentsCryptoManager get() {
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getCryptoManager());
      }
    }

    /**
     * Serves the graph's core repository. The adapter's name does not appear in the graph getter
     * it calls.
     */
    public static final class LocalDataProvider implements Provider<PaymentRepository> {
      public final PaymentGraph sessionRepositoryProvider;

      public LocalDataProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public PaymentRepository get() {
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getCoreRepository());
      }
    }

    /**
     * Serves the graph's country provider, which MpmCountryProvider combines with the context, SIM
     * subscription and tracking info.
     */
    public static final class SecureProvider implements Provider<WelriTecPaymentsCountryProvider> {
      public final PaymentGraph sessionRepositoryProvider;

      public SecureProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public WelriTecPaymentsCountryProvider get() {
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getCountryProvider());
      }
    }

    /**
     * Serves the graph's tracking-info provider to MpmCountryProvider. The payment fragment calls
     * the same getter directly.
     */
    public static final class FdsTrackingProvider implements Provider<WelriTecPaymentsFdsTrackingInfoProvider> {
      public final PaymentGraph sessionRepositoryProvider;

      public FdsTrackingProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public WelriTecPaymentsFdsTrackingInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getFdsTrackingInfoProvider());
      }
    }

    /**
     * Serves the graph's screen-secure provider. The remote data source is its only consumer here.
     */
    public static final class SecureStorageProvider implements Provider<WelriTecPaymentsDeviceScreenSecureProvider> {
      public final PaymentGraph sessionRepositoryProvider;

      public SecureStorageProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public WelriTecPaymentsDeviceScreenSecureProvider get() {
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getDeviceScreenSecureProvider());
      }
    }

    /**
     * Returns getApiRetrofit, and so backs the long-timeout overseas API, not MpmApi.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
      public final PaymentGraph sessionRepositoryProvider;

      public RetrofitProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public Retrofit get() {
        // Each get asks the graph again, but the cached API it feeds keeps the first Retrofit it
        // received.
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getApiRetrofit());
      }
    }

    /**
     * Returns the graph's secondary Retrofit, which backs MpmApi. It is kept apart from
     * RetrofitProvider only by which getter it calls.
     */
    public static final class ServiceRetrofitProvider implements Provider<Retrofit> {
      public final PaymentGraph sessionRepositoryProvider;

      public ServiceRetrofitProvider(PaymentGraph sessionRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
      }

      @Override
      public Retrofit get() {
        // A null here fails the first MpmApi get with NullPointerException. Because the provider
        // is cached, later gets never reach this line again.
        return Preconditions.checkNotNullFromComponent(sessionRepositoryProvider.getSecondaryRetrofit());
      }
    }
  }
}
