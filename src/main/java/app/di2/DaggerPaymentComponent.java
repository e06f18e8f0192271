/*
 * Assembles the payment feature's object graph from seven caller-supplied values plus fresh
 * CoreModule and NetworkModule instances. Builder gathers and null-checks the inputs, and build()
 * hands them to ComponentImpl, whose constructor wires a chain of providers. Interceptors feed one
 * OkHttpClient.Builder, which feeds two Retrofit builders and two Retrofit instances; the default
 * one backs PaymentApi, which with the device screen secure provider backs the remote data source,
 * repository, use cases and view models. ComponentImpl injects four fragment types and hands out
 * SubComponentImpl views that read its fields and providers. Values wrapped in DoubleCheck are
 * shared per ComponentImpl, while the create methods are not cached by the component and run again
 * on every call.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsTracker;
import app.browser.InAppBrowser;
import app.browser.InAppBrowserContract;
import app.browser.InAppBrowserImpl;
import app.telephony.sim.SimSubscriptionProvider;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor;
import com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptorFactory;
import com.pririnor.welritec.core.retrofit.AuthorizationInterceptor;
import com.pririnor.welritec.core.retrofit.HeaderInterceptor;
import com.pririnor.welritec.core.retrofit.RetrofitComponentFactory;
import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.core.cache.CacheFactory;
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository;
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepositoryImpl;
import com.pririnor.welritec.payments.core.cache.PreferencesRepositoryFactory;
import com.pririnor.welritec.payments.core.card.CardManagementFragment_MembersInjector;
import com.pririnor.welritec.payments.core.card.CardManagementViewModelFactory;
import com.pririnor.welritec.payments.core.card.EditCardNicknameBottomSheetFragment_MembersInjector;
import com.pririnor.welritec.payments.core.card.WelriTecCardManagementFragment;
import com.pririnor.welritec.payments.core.card.WelriTecCardManagementViewModel;
import com.pririnor.welritec.payments.core.card.WelriTecEditCardNicknameBottomSheetFragment;
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager;
import com.pririnor.welritec.payments.core.crypto.usecase.WelriTecPaymentsGetPublicKeyUseCase;
import com.pririnor.welritec.payments.core.data.CoreRemoteDataSourceFactory;
import com.pririnor.welritec.payments.core.data.CoreRepositoryImplFactory;
import com.pririnor.welritec.payments.core.data.PaymentApi;
import com.pririnor.welritec.payments.core.data.PaymentRepository;
import com.pririnor.welritec.payments.core.data.WelriTecPelnoVexRemoteDataSource;
import com.pririnor.welritec.payments.core.data.WelriTecPelnoVexRepositoryImpl;
import com.pririnor.welritec.payments.core.dialog.WelriTecPaymentsPointInfoViewModel;
import com.pririnor.welritec.payments.core.dialog.PointInfoViewModelFactory;
import com.pririnor.welritec.payments.core.dialog.bankaccount.AddBankAccountBridgeFragmentMembersInjector;
import com.pririnor.welritec.payments.core.dialog.bankaccount.WelriTecPaymentsAddBankAccountBridgeFragment;
import com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.BaseBottomSheetFragmentMembersInjector;
import com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment;
import com.pririnor.welritec.payments.core.domain.usecase.DeleteCardUseCaseFactory;
import com.pririnor.welritec.payments.core.domain.usecase.GetCreditCardListUseCaseFactory;
import com.pririnor.welritec.payments.core.domain.usecase.PatchUserConfigUseCaseFactory;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsDeleteCardUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetCreditCardListUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetNPayPointUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetPayMoneyMemberStatusUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsPatchUserConfigUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsUpdateCardNicknameUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsVerifyFdsUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.UpdateCardNicknameUseCaseFactory;
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsChecker;
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider;
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory;
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointRefresherImpl;
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider;
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider;
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProviderImpl;
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProviderImplFactory;

import core.ConfigModule;
import core.CoreModule;
import core.DispatcherModule;
import cookie.CookieManager2;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.serialization.json.Json;
import viewmodel2.ViewModelFactory;
import viewmodel2.ViewModelFactoryProvider;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerPaymentComponent {

    /**
     * Each call starts a new Builder with every field null, so all seven setters must run on that
     * instance before build().
     */
    public static PaymentComponent.PaymentComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Setters may be called in any order and repeated, with the last value winning; each rejects
     * null at once with a NullPointerException and returns this for chaining.
     */
    public static final class Builder implements PaymentComponent.PaymentComponentBuilder {

        /**
         * These seven fields stay null until their setters run, and build() checks every one;
         * cookieModule holds the CookieManager2 and secureModule holds the country provider, as
         * set by setCookieManager and setCountryProvider.
         */
        public Context context;
        public WelriTecApiPhase phase;
        public InAppBrowserContract inAppBrowserContract;
        public AnalyticsTracker analyticsContract;
        public CookieManager2 cookieModule;
        public SimSubscriptionProvider simSubscription;
        public WelriTecPaymentsCountryProvider secureModule;

        @Override
        public PaymentComponent build() {
            // Checks run in this order, so when several values are missing the
            // IllegalStateException names only the first one, e.g. Context before WelriTecApiPhase.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(phase, WelriTecApiPhase.class);
            Preconditions.checkBuilderRequirement(inAppBrowserContract, InAppBrowserContract.class);
            Preconditions.checkBuilderRequirement(analyticsContract, AnalyticsTracker.class);
            Preconditions.checkBuilderRequirement(cookieModule, CookieManager2.class);
            Preconditions.checkBuilderRequirement(simSubscription, SimSubscriptionProvider.class);
            Preconditions.checkBuilderRequirement(secureModule, WelriTecPaymentsCountryProvider.class);
            // CoreModule and NetworkModule are created here rather than supplied, so each build()
            // yields a component with its own modules and its own DoubleCheck caches; two
            // components built from one Builder share the caller's seven objects but no scoped
            // instance such as the OkHttpClient.Builder or a Retrofit.
            return new ComponentImpl(new CoreModule(), new NetworkModule(), context, phase, inAppBrowserContract, analyticsContract, cookieModule, simSubscription, secureModule);
        }

        @Override
        public Builder setAnalyticsContract(AnalyticsTracker analyticsContract) {
            // Checking here as well as in build() makes a null fail at the call that passed it
            // rather than later.
            this.analyticsContract = Preconditions.checkNotNull(analyticsContract);
            return this;
        }

        @Override
        public Builder setApiPhase(WelriTecApiPhase apiPhase) {
            phase = Preconditions.checkNotNull(apiPhase);
            return this;
        }

        @Override
        public Builder setAppContext(Context appContext) {
            context = Preconditions.checkNotNull(appContext);
            return this;
        }

        @Override
        public Builder setCookieManager(CookieManager2 cookieManager) {
            cookieModule = Preconditions.checkNotNull(cookieManager);
            return this;
        }

        @Override
        public Builder setCountryProvider(WelriTecPaymentsCountryProvider countryProvider) {
            secureModule = Preconditions.checkNotNull(countryProvider);
            return this;
        }

        @Override
        public Builder setInAppBrowserContract(InAppBrowserContract inAppBrowserContract) {
            this.inAppBrowserContract = Preconditions.checkNotNull(inAppBrowserContract);
            return this;
        }

        @Override
        public Builder setSimSubscriptionProvider(SimSubscriptionProvider simSubscriptionProvider) {
            simSubscription = Preconditions.checkNotNull(simSubscriptionProvider);
            return this;
        }
    }

    /**
     * Holds the caller's inputs as final fields and the provider graph as fields set once by
     * initialize; the inject methods and SubComponentImpl read from both.
     */
    public static final class ComponentImpl implements PaymentComponent {

        /**
         * The NetworkModule created in build(); the create methods that call static provide
         * methods outside initialize pass this field, and it is the same instance initialize
         * receives, so both paths use one module.
         */
        public final NetworkModule dagger;

        public final InAppBrowserContract inAppBrowserContract;

        public final AnalyticsTracker analyticsContract;

        public final WelriTecApiPhase phase;

        public final CookieManager2 cookieModule;

        public final Context context;

        public final SimSubscriptionProvider simSubscription;

        public final WelriTecPaymentsCountryProvider secureModule;

        /**
         * Handed to each SubComponentImpl so it can reach the fields and providers below.
         */
        public final ComponentImpl self;

        /**
         * This and the provider fields below are assigned once in initialize and not changed
         * afterwards; they are null until the constructor reaches that call.
         */
        public Provider<DispatcherProvider> dispatcherProvider;

        public Provider<WelriTecApiPhase> phaseProvider;

        public Provider<HeaderInterceptor> headerInterceptorProvider;

        public Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

        public Provider<Context> contextProvider;

        public Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider;

        public Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

        public Provider<OkHttpClient.Builder> okHttpBuilderProvider;

        public Provider<Json> jsonCodecProvider;

        public Provider<Retrofit.Builder> defaultRetrofitBuilderProvider;

        public Provider<Retrofit> retrofitProvider;

        public Provider<PaymentApi> paymentApiProvider;

        public Provider<SimSubscriptionProvider> simSubscriptionProvider;

        public Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProviderProvider;

        public Provider<WelriTecPaymentsCountryProvider> countryProvider;

        public Provider<WelriTecPaymentsDeviceScreenSecureProviderImpl> deviceScreenSecureProviderImplProvider;

        public Provider<WelriTecPaymentsDeviceScreenSecureProvider> deviceScreenSecureProvider;

        public Provider<WelriTecPelnoVexRemoteDataSource> remoteDataSourceProvider;

        public Provider<WelriTecPelnoVexRepositoryImpl> repositoryProvider;

        public Provider<WelriTecPaymentsGetCreditCardListUseCase> creditCardListUseCaseProvider;

        public Provider<WelriTecPaymentsPatchUserConfigUseCase> patchUserConfigUseCaseProvider;

        public Provider<WelriTecPaymentsUpdateCardNicknameUseCase> updateCardNicknameUseCaseProvider;

        public Provider<WelriTecPaymentsDeleteCardUseCase> deleteCardUseCaseProvider;

        public Provider<WelriTecCardManagementViewModel> cardManagementViewModelProvider;

        /**
         * Maps each view model class to its provider; viewModelFactoryProvider is built from it
         * and sees only the two classes put into it in initialize.
         */
        public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

        public Provider<ViewModelFactory> viewModelFactoryProvider;

        public Provider<WelriTecPaymentsCache> localCacheProvider;

        public Provider<WelriTecPaymentsPreferencesRepositoryImpl> preferencesRepositoryProvider;

        public Provider<WelriTecPaymentsPreferencesRepository> cacheStoreProvider;

        /**
         * Provider of the Retrofit.Builder from LongTimeoutRetrofitBuilderFactory; it feeds only
         * paymentRetrofitProvider, while defaultRetrofitBuilderProvider feeds retrofitProvider.
         */
        public Provider<Retrofit.Builder> callAdapterFactoryProvider;

        public Provider<Retrofit> paymentRetrofitProvider;

        public ComponentImpl(CoreModule coreModuleParam,
                NetworkModule networkModuleParam, Context contextParam,
                WelriTecApiPhase phaseParam, InAppBrowserContract inAppBrowserContractParam,
                AnalyticsTracker analyticsContractParam, CookieManager2 cookieModuleParam,
                SimSubscriptionProvider simSubscriptionParam,
                WelriTecPaymentsCountryProvider secureModuleParam) {
            this.self = this;
            this.dagger = networkModuleParam;
            this.inAppBrowserContract = inAppBrowserContractParam;
            this.analyticsContract = analyticsContractParam;
            this.phase = phaseParam;
            this.cookieModule = cookieModuleParam;
            this.context = contextParam;
            this.simSubscription = simSubscriptionParam;
            this.secureModule = secureModuleParam;
            // Runs last, after the input fields are set; it reads its own parameters rather than
            // those fields, and the provider fields it fills are what the inject methods and most
            // SubComponentImpl getters read.
            initialize(coreModuleParam, networkModuleParam, contextParam, phaseParam, inAppBrowserContractParam, analyticsContractParam, cookieModuleParam, simSubscriptionParam, secureModuleParam);
        }

        @Override
        public void injectAddBankAccountBridge(
                WelriTecPaymentsAddBankAccountBridgeFragment fragment) {
            // Forwards to injectBankAccountDialog; the fragment it returns is the same instance
            // and is discarded here.
            injectBankAccountDialog(fragment);
        }

        @Override
        public void injectCardManagement(WelriTecCardManagementFragment fragment) {
            injectCardManagementFragment(fragment);
        }

        @Override
        public void injectEditCardNickname(
                WelriTecEditCardNicknameBottomSheetFragment fragment) {
            injectEditCardNicknameFragment(fragment);
        }

        @Override
        public void injectPointAndBankAccount(
                WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment fragment) {
            injectPointAndBankAccountsFragment(fragment);
        }

        @Override
        public PaymentGraph getComponent() {
            // Builds a new SubComponentImpl on each call; since it keeps no state beyond this
            // component, every instance hands out the same scoped objects.
            return new SubComponentImpl(self);
        }

        public final WelriTecPelnoVexRemoteDataSource createRemoteDataSource(
                ) {
            // Each call builds a new data source, but both arguments come from DoubleCheck
            // providers, so all data sources of this component share one PaymentApi and one device
            // screen secure provider.
            return new WelriTecPelnoVexRemoteDataSource(paymentApiProvider.get(), deviceScreenSecureProvider.get());
        }

        public final WelriTecPelnoVexRepositoryImpl createRepository() {
            // A new repository over a new data source on every call, so each use case built below
            // gets its own.
            return new WelriTecPelnoVexRepositoryImpl(createRemoteDataSource());
        }

        public final WelriTecPaymentsGetNPayPointUseCase createGetNPayPointUseCase(
                ) {
            return new WelriTecPaymentsGetNPayPointUseCase(dispatcherProvider.get(), createRepository());
        }

        public final WelriTecPaymentsGetPayMoneyMemberStatusUseCase createGetPayMoneyMemberStatusUseCase(
                ) {
            return new WelriTecPaymentsGetPayMoneyMemberStatusUseCase(dispatcherProvider.get(), createRepository());
        }

        public final WelriTecPaymentsGetPublicKeyUseCase createGetPublicKeyUseCase(
                ) {
            return new WelriTecPaymentsGetPublicKeyUseCase(dispatcherProvider.get(), createRepository());
        }

        public final InAppBrowserImpl createInAppBrowserImpl() {
            return new InAppBrowserImpl(inAppBrowserContract);
        }

        public final InAppBrowser createCookieManagerRefresher() {
            // Wraps a new InAppBrowserImpl around the caller's InAppBrowserContract and passes it
            // with the NetworkModule to InAppBrowserFactory; nothing here caches the result, so
            // each fragment injection and each getInAppBrowserProxy call runs this again.
            return InAppBrowserFactory.provideInAppBrowser(dagger, createInAppBrowserImpl());
        }

        public final WelriTecPaymentsPointRefresherImpl createPointRefresher() {
            // The two use cases come from separate create calls, so the refresher holds two
            // distinct repository chains over the shared PaymentApi.
            return new WelriTecPaymentsPointRefresherImpl(createGetNPayPointUseCase(), createGetPayMoneyMemberStatusUseCase());
        }

        public final WelriTecPaymentsCryptoManager createCryptoManager() {
            // Calls the module with the app context and a new public key use case each time; the
            // component keeps no crypto manager of its own.
            return WelriTecCryptoManagerFactory.provideCryptoManager(dagger, context, createGetPublicKeyUseCase());
        }

        public final WelriTecPaymentsFdsTrackingInfoProvider createFdsTrackingInfoProvider(
                ) {
            // Calls the static provide method directly with the context field and the shared
            // dispatcher provider, bypassing fdsTrackingInfoProviderProvider, which feeds only
            // deviceScreenSecureProviderImplProvider.
            return WelriTecFdsTrackingInfoProviderFactory.provideFdsTrackingInfoProvider(dagger, context, dispatcherProvider.get());
        }

        /**
         * Order matters. Each factory captures the Provider field values at the moment it is
         * created, so a provider must be assigned before any line that passes it on. Moving the
         * phaseProvider line below the retrofitProvider line, for example, would hand that factory
         * null.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final CoreModule coreModuleParam,
                final NetworkModule networkModuleParam, final Context contextParam,
                final WelriTecApiPhase phaseParam, final InAppBrowserContract inAppBrowserContractParam,
                final AnalyticsTracker analyticsContractParam, final CookieManager2 cookieModuleParam,
                final SimSubscriptionProvider simSubscriptionParam,
                final WelriTecPaymentsCountryProvider secureModuleParam) {
            // DoubleCheck memoizes the first get() result under a lock, so one DispatcherProvider
            // is shared by every use case and checker this component builds.
            this.dispatcherProvider = DoubleCheck.provider(DispatcherModule.provideDispatcher(coreModuleParam));
            // InstanceFactory returns the given object on every get(); this is how caller inputs
            // enter the provider graph.
            this.phaseProvider = InstanceFactory.create(phaseParam);
            // Not scoped by itself, so each get() calls NetworkModule.provideHeaderInterceptor
            // again; here it is read only through the DoubleCheck-wrapped okHttpBuilderProvider.
            this.headerInterceptorProvider = ApiClientProviderFactory.provideClientFactory(networkModuleParam);
            this.authorizationInterceptorProvider = WelriTecCoreRetrofitServiceFactory.create(networkModuleParam, phaseProvider);
            this.contextProvider = InstanceFactory.create(contextParam);
            this.acceptLanguageInterceptorProvider = AcceptLanguageInterceptorFactory.create(contextProvider);
            this.httpLoggingInterceptorProvider = HttpLoggingInterceptorFactory.create(networkModuleParam);
            // The fourth argument, RetrofitComponentFactory.create(), fills the
            // SdkHeaderInterceptor slot. DoubleCheck makes the resulting OkHttpClient.Builder a
            // single object per component, and both defaultRetrofitBuilderProvider and
            // callAdapterFactoryProvider receive this same provider.
            this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderFactory.provideOkHttpBuilderFactory(networkModuleParam, headerInterceptorProvider, authorizationInterceptorProvider, RetrofitComponentFactory.create(), acceptLanguageInterceptorProvider, httpLoggingInterceptorProvider));
            // One Json codec per component, passed to both Retrofit builder chains.
            this.jsonCodecProvider = DoubleCheck.provider(ConfigModule.provideJsonCodec(coreModuleParam));
            this.defaultRetrofitBuilderProvider = DefaultRetrofitBuilderFactory.create(networkModuleParam, okHttpBuilderProvider, jsonCodecProvider);
            // Scoped Retrofit from the default builder chain; PaymentApi and getSecondaryRetrofit
            // both use this one instance.
            this.retrofitProvider = DoubleCheck.provider(RetrofitProviderFactory.provideRetrofitProviderFactory(networkModuleParam, phaseProvider, defaultRetrofitBuilderProvider));
            // PaymentApi is created from retrofitProvider, not paymentRetrofitProvider, and cached
            // after the first get().
            this.paymentApiProvider = DoubleCheck.provider(WelriTecDataSourceFactory.create(networkModuleParam, retrofitProvider));
            this.simSubscriptionProvider = InstanceFactory.create(simSubscriptionParam);
            this.fdsTrackingInfoProviderProvider = WelriTecFdsTrackingInfoProviderFactory.create(networkModuleParam, contextProvider, dispatcherProvider);
            this.countryProvider = InstanceFactory.create(secureModuleParam);
            // Collects the context, SIM subscription, FDS tracking info and country providers for
            // the concrete device screen secure provider.
            this.deviceScreenSecureProviderImplProvider = WelriTecPaymentsDeviceScreenSecureProviderImplFactory.create(contextProvider, simSubscriptionProvider, fdsTrackingInfoProviderProvider, countryProvider);
            // The raw cast lets the scoped wrapper be stored under the interface type; its first
            // get() builds the WelriTecPaymentsDeviceScreenSecureProviderImpl and later calls
            // return that object.
            this.deviceScreenSecureProvider = DoubleCheck.provider((Provider) deviceScreenSecureProviderImplProvider);
            // Neither this nor repositoryProvider is wrapped in DoubleCheck, so the component
            // itself keeps no data source or repository instance for the use case providers.
            this.remoteDataSourceProvider = CoreRemoteDataSourceFactory.create(paymentApiProvider, deviceScreenSecureProvider);
            this.repositoryProvider = CoreRepositoryImplFactory.create((Provider) remoteDataSourceProvider);
            this.creditCardListUseCaseProvider = GetCreditCardListUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            // Unlike the other three card use cases, this one is given no dispatcher provider.
            this.patchUserConfigUseCaseProvider = PatchUserConfigUseCaseFactory.create((Provider) repositoryProvider);
            this.updateCardNicknameUseCaseProvider = UpdateCardNicknameUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.deleteCardUseCaseProvider = DeleteCardUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.cardManagementViewModelProvider = CardManagementViewModelFactory.create(creditCardListUseCaseProvider, patchUserConfigUseCaseProvider, updateCardNicknameUseCaseProvider, deleteCardUseCaseProvider);
            // builder(2) sizes the map for the two entries put into it;
            // PointInfoViewModelFactory.create() takes no dependencies, while the card management
            // entry reaches down through the use cases to the repository chain.
            this.viewModelProviders = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(WelriTecPaymentsPointInfoViewModel.class, (Provider) PointInfoViewModelFactory.create()).put(WelriTecCardManagementViewModel.class, (Provider) cardManagementViewModelProvider).build();
            // One ViewModelFactory per component, injected into the card management, edit nickname
            // and point-and-bank-account fragments.
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders));
            // CacheFactory.create() takes no inputs, and DoubleCheck gives one
            // WelriTecPaymentsCache per component.
            this.localCacheProvider = DoubleCheck.provider((Provider) CacheFactory.create());
            this.preferencesRepositoryProvider = PreferencesRepositoryFactory.create(contextProvider);
            // Only this scoped wrapper is read elsewhere, by getPreferencesRepository;
            // preferencesRepositoryProvider is unscoped and used only on this line.
            this.cacheStoreProvider = DoubleCheck.provider((Provider) preferencesRepositoryProvider);
            // Shares the scoped OkHttpClient.Builder provider and Json codec with the default
            // chain but goes through LongTimeoutRetrofitBuilderFactory instead.
            this.callAdapterFactoryProvider = LongTimeoutRetrofitBuilderFactory.create(networkModuleParam, okHttpBuilderProvider, jsonCodecProvider);
            // Scoped Retrofit returned by getApiRetrofit; it and retrofitProvider hold separate
            // Retrofit instances even though both use the same phase.
            this.paymentRetrofitProvider = DoubleCheck.provider(WelriTecRetrofitFactory.create(networkModuleParam, phaseProvider, callAdapterFactoryProvider));
        }

        public final WelriTecCardManagementFragment injectCardManagementFragment(
                WelriTecCardManagementFragment instance) {
            // viewModelFactoryProvider.get() returns the cached factory, while
            // createCookieManagerRefresher on the next line builds a new browser for this
            // fragment.
            CardManagementFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            CardManagementFragment_MembersInjector.injectInAppBrowserProxy(instance, createCookieManagerRefresher());
            // The API phase goes in as the stored field rather than through phaseProvider; both
            // hold the same object.
            CardManagementFragment_MembersInjector.injectApiPhase(instance, phase);
            return instance;
        }

        public final WelriTecEditCardNicknameBottomSheetFragment injectEditCardNicknameFragment(
                WelriTecEditCardNicknameBottomSheetFragment instance) {
            EditCardNicknameBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            // The analytics tracker is the caller's instance exactly as given to
            // setAnalyticsContract.
            EditCardNicknameBottomSheetFragment_MembersInjector.injectAnalyticsContract(instance, analyticsContract);
            return instance;
        }

        public final WelriTecPaymentsAddBankAccountBridgeFragment injectBankAccountDialog(
                WelriTecPaymentsAddBankAccountBridgeFragment instance) {
            // Only the in-app browser is injected into this fragment type, and it is a new one per
            // injection.
            AddBankAccountBridgeFragmentMembersInjector.injectInAppBrowserProxy(instance, createCookieManagerRefresher());
            return instance;
        }

        /**
         * The memory repository injected here is the same WelriTecPaymentsCache that
         * getMemoryRepository() returns.
         */
        public final WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment injectPointAndBankAccountsFragment(
                WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment instance) {
            BaseBottomSheetFragmentMembersInjector.injectInAppBrowserProxy(instance, createCookieManagerRefresher());
            BaseBottomSheetFragmentMembersInjector.injectAnalyticsContract(instance, analyticsContract);
            BaseBottomSheetFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            BaseBottomSheetFragmentMembersInjector.injectWelriTecPaymentsMemoryRepository(instance, localCacheProvider.get());
            return instance;
        }
    }

    /**
     * A view of ComponentImpl with no state of its own. Its getters are of three kinds: those
     * returning a caller input as stored, those reading a DoubleCheck provider and so returning
     * one instance per component, and those calling a create method, which builds again on every
     * call.
     */
    public static final class SubComponentImpl implements PaymentGraph {

        public final ComponentImpl component;

        public final SubComponentImpl self;

        public SubComponentImpl(ComponentImpl componentParam) {
            this.self = this;
            this.component = componentParam;
        }

        @Override
        public WelriTecApiPhase getApiPhase() {
            return this.component.phase;
        }

        @Override
        public SimSubscriptionProvider getSimSubscriptionProvider() {
            return this.component.simSubscription;
        }

        @Override
        public AnalyticsTracker getAnalyticsContract() {
            return this.component.analyticsContract;
        }

        @Override
        public CookieManager2 getCookieManager() {
            return this.component.cookieModule;
        }

        @Override
        public InAppBrowser getInAppBrowserProxy() {
            // A new InAppBrowser per call, not the one any fragment received.
            return this.component.createCookieManagerRefresher();
        }

        @Override
        public PaymentRepository getCoreRepository() {
            // Declared as PaymentRepository but built as a new WelriTecPelnoVexRepositoryImpl with
            // its own remote data source on each call.
            return this.component.createRepository();
        }

        @Override
        public WelriTecPaymentsCryptoManager getCryptoManager() {
            return this.component.createCryptoManager();
        }

        @Override
        public WelriTecPaymentsFdsTrackingInfoProvider getFdsTrackingInfoProvider() {
            return this.component.createFdsTrackingInfoProvider();
        }

        @Override
        public WelriTecPaymentsCountryProvider getCountryProvider() {
            return this.component.secureModule;
        }

        @Override
        public WelriTecPaymentsPointJobFactory getPointRefresher() {
            return this.component.createPointRefresher();
        }

        @Override
        public WelriTecPaymentsPreferencesRepository getPreferencesRepository() {
            // Reads the scoped wrapper, so repeated calls return one preferences repository per
            // component.
            return this.component.cacheStoreProvider.get();
        }

        @Override
        public WelriTecPaymentsFdsChecker getFdsChecker() {
            // Each call builds a new checker; the crypto manager gets a new public key use case
            // and the verify use case a new repository, so beneath them only the dispatcher
            // provider and the scoped PaymentApi are shared.
            return new WelriTecPaymentsFdsChecker(this.component.dispatcherProvider.get(), this.component.createCryptoManager(), createVerifyFdsUseCase());
        }

        public final WelriTecPaymentsVerifyFdsUseCase createVerifyFdsUseCase() {
            return new WelriTecPaymentsVerifyFdsUseCase(this.component.dispatcherProvider.get(), this.component.createRepository());
        }

        @Override
        public Retrofit getApiRetrofit() {
            // The long-timeout chain's Retrofit; getSecondaryRetrofit returns the default chain's
            // instance, which also backs PaymentApi.
            return this.component.paymentRetrofitProvider.get();
        }

        @Override
        public WelriTecPaymentsCache getMemoryRepository() {
            return this.component.localCacheProvider.get();
        }

        @Override
        public Retrofit getSecondaryRetrofit() {
            return this.component.retrofitProvider.get();
        }

        @Override
        public WelriTecPaymentsDeviceScreenSecureProvider getDeviceScreenSecureProvider() {
            // The same scoped instance given to every remote data source built by this component.
            return this.component.deviceScreenSecureProvider.get();
        }
    }
}
