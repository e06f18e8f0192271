/*
 * Assembles the object graph behind AppComponent. TechfinComponentImpl creates one provider per
 * binding in initialize(), linking each factory to the providers of its dependencies, and each
 * accessor method calls get() on the matching provider. Bindings wrapped in DoubleCheck yield one
 * shared instance per component, built lazily at the first get(); the component does not cache the
 * others. View models are gathered into a class-keyed map of providers, which the single
 * ViewModelFactory receives. create() and builder() are the entry points, and each build produces
 * a separate graph with its own shared instances.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.naver.android.techfinlib.Controllable;
import com.naver.android.techfinlib.appstorage.AppStorage;
import com.naver.android.techfinlib.appstorage.AppStorageViewModel;
import com.naver.android.techfinlib.appstorage.AppStorageViewModelFactory;
import com.naver.android.techfinlib.certsign.CertSignViewModel;
import com.naver.android.techfinlib.certsign.CertSignViewModelFactory;
import com.naver.android.techfinlib.nativeapi.myasset.PayScrapApi;
import com.naver.android.techfinlib.npy.NpyViewModel;
import com.naver.android.techfinlib.npy.NpyViewModelFactory;
import com.naver.android.techfinlib.register.AuthSessionViewModel;
import com.naver.android.techfinlib.register.AuthSessionViewModelFactory;
import com.naver.android.techfinlib.register.PolicyTermsViewModel;
import com.naver.android.techfinlib.register.PolicyTermsViewModelFactory;
import com.naver.android.techfinlib.register.TelecomVerificationViewModel;
import com.naver.android.techfinlib.register.TelecomVerificationViewModelFactory;
import com.naver.android.techfinlib.register.credit.CreditRrnVerificationViewModel;
import com.naver.android.techfinlib.register.credit.CreditRrnVerificationViewModelFactory;
import com.naver.android.techfinlib.register.credit.SecureRrnStorage;
import com.naver.android.techfinlib.register.credit.SecureRrnStorageFactory;
import com.naver.android.techfinlib.register.credit.StaleRrnEvictor;
import com.naver.android.techfinlib.register.credit.StaleRrnEvictorFactory;
import com.naver.android.techfinlib.register.loan.LoanRrnVerificationViewModel;
import com.naver.android.techfinlib.register.loan.LoanRrnVerificationViewModelFactory;
import com.naver.android.techfinlib.register.stock.StockPwViewModel;
import com.naver.android.techfinlib.register.stock.StockPwViewModelFactory;
import com.naver.android.techfinlib.repository.CorpInfoRepository;
import com.naver.android.techfinlib.repository.CssRepository;
import com.naver.android.techfinlib.repository.CssRepositoryFactory;
import com.naver.android.techfinlib.repository.ErrorCodeRepository;
import com.naver.android.techfinlib.repository.FamsAccountRepository;
import com.naver.android.techfinlib.repository.StockPwRepository;
import com.naver.android.techfinlib.repository.DefaultRepositoryFactory;
import com.naver.android.techfinlib.repository.RawResponseParser;
import com.naver.android.techfinlib.repository.LoginRepository;
import com.naver.android.techfinlib.retrofit.api.ApiInterceptorFactory;
import com.naver.android.techfinlib.retrofit.api.FamsAccountService;
import com.naver.android.techfinlib.scrap.FinJobConfigurator;
import com.naver.android.techfinlib.scrap.FinScrapDataSource;
import com.naver.android.techfinlib.scrap.FinScrapDataSourceFactory;
import com.naver.android.techfinlib.scrap.FinScrapJobResultHandler;
import com.naver.android.techfinlib.scrap.FinScrapJobResultHandlerFactory;
import com.naver.android.techfinlib.scrap.FinScrapJobWorkerFactory;
import com.naver.android.techfinlib.scrap.FinScrapRepository;
import com.naver.android.techfinlib.scrap.FinScrapRepositoryFactory;
import com.naver.android.techfinlib.scrap.JobDispatchers;
import com.naver.android.techfinlib.scrap.LocalScrapSourceFactory;
import com.naver.android.techfinlib.scrap.ScrapConfig;
import com.naver.android.techfinlib.scrap.UserIdPublisher;
import com.naver.android.techfinlib.scrap.dispatcher.FinScrapJobDispatcher;
import com.naver.android.techfinlib.scrap.dispatcher.FinScrapJobDispatcherFactory;
import com.naver.android.techfinlib.scrap.dispatcher.FinSessionJobDispatcher;
import com.naver.android.techfinlib.scrap.dispatcher.FinSessionJobDispatcherFactory;
import com.naver.android.techfinlib.scrap.session.FinSessionScheduler;
import com.naver.android.techfinlib.scrap.session.FinSessionSchedulerFactory;
import com.naver.android.techfinlib.scrap.tracker.JobTracker;
import com.naver.android.techfinlib.scrap.tracker.JobTrackerFactory;
import com.naver.android.techfinlib.scrap.tracker.JobTrackerHelperFactory;
import com.naver.android.techfinlib.scrap.tracker.ReportHandler;
import com.naver.android.techfinlib.scrap.ui.PayViewModel;
import com.naver.android.techfinlib.scrap.ui.PayViewModelFactory;
import com.naver.android.techfinlib.scrap.ui.ScrapViewModel;
import com.naver.android.techfinlib.scrap.ui.ScrapViewModelFactory;
import com.naver.android.techfinlib.web.WebToAppViewModel;
import com.naver.android.techfinlib.web.WebToAppViewModelFactory;
import com.naver.android.techfinlib.web.WebViewModelParamValidator;
import com.naver.android.techfinlib.web.WebViewModelParamValidatorImplFactory;

import keystore.KeyStoreCipher;
import crypto.KeyStoreCipherFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import app.bridge.LoginManager;

import app.scraper.ScraperFactory;
import app.scraper.ScraperFactoryImpl;
import scraper.ScraperFactoryImplFactory;

@DaggerGenerated
public final class DaggerTechfinComponent {
    /**
     * Same as builder().build(). Two calls give two unrelated graphs, so a repository obtained
     * from one is not the instance seen through the other.
     */
    public static AppComponent create() {
        return (new TechfinComponentBuilder()).build();
    }

    /**
     * The builder has no setters, so the result is the same as create().
     */
    public static TechfinComponentBuilder builder() {
        return new TechfinComponentBuilder();
    }

    /**
     * All provider fields stay null until initialize() runs from the constructor, so a provider
     * must not be read before construction finishes.
     */
    public static final class TechfinComponentImpl implements AppComponent {
        /**
         * Points at this same instance and is set first in the constructor.
         */
        public final TechfinComponentImpl component;
        public dagger.internal.Provider<Context> contextProvider;
        public dagger.internal.Provider<JobDispatchers> jobDispatchersProvider;
        public dagger.internal.Provider<LoginRepository> loginRepositoryProvider;
        public dagger.internal.Provider<CorpInfoRepository> corpInfoRepositoryProvider;
        public dagger.internal.Provider<CoroutineContext> coroutineContextProvider;
        public dagger.internal.Provider<UserIdPublisher> userIdPublisherProvider;
        public dagger.internal.Provider<ScrapConfig> scrapConfigProvider;
        public dagger.internal.Provider<ReportHandler> reportHandlerProvider;
        public dagger.internal.Provider<JobTracker> jobTrackerProvider;
        /**
         * Not wrapped in DoubleCheck, so the component keeps no scheduler of its own. Its inputs,
         * scrapConfig and jobTracker, are both cached.
         */
        public dagger.internal.Provider<FinSessionScheduler> sessionSchedulerProvider;
        public dagger.internal.Provider<LoginManager> loginManagerProvider;
        public dagger.internal.Provider<StockPwRepository> stockPwRepositoryProvider;
        public dagger.internal.Provider<KeyStoreCipher> keyStoreCipherProvider;
        public dagger.internal.Provider<FinJobConfigurator> finJobConfiguratorProvider;
        public dagger.internal.Provider<FinSessionJobDispatcher> sessionJobDispatcherProvider;
        public dagger.internal.Provider<ScraperFactoryImpl> scraperFactoryImplProvider;
        /**
         * Caches whatever scraperFactoryImplProvider builds, so consumers of ScraperFactory share
         * one instance. scraperFactoryImplProvider itself stays uncached.
         */
        public dagger.internal.Provider<ScraperFactory> scraperFactoryProvider;
        public dagger.internal.Provider<ErrorCodeRepository> errorCodeRepositoryProvider;
        public dagger.internal.Provider<FinScrapJobResultHandler> resultHandlerProvider;
        public dagger.internal.Provider<FinScrapJobDispatcher> scrapJobDispatcherProvider;
        public dagger.internal.Provider<FinScrapDataSource> dataSourceProvider;
        public dagger.internal.Provider<FinScrapRepository> finScrapRepositoryProvider;
        public dagger.internal.Provider<FamsAccountService> famsAccountServiceProvider;
        public dagger.internal.Provider<FamsAccountRepository> famsAccountRepositoryProvider;
        public dagger.internal.Provider<PayScrapApi> payScrapApiProvider;
        /**
         * Holds the RawResponseParser built by SecondaryRepositoryFactory, which ScrapViewModel
         * receives.
         */
        public dagger.internal.Provider<RawResponseParser> webSessionRepositoryProvider;
        public dagger.internal.Provider<WebViewModelParamValidator> webValidatorProvider;
        public dagger.internal.Provider<ScrapViewModel> scrapViewModelProvider;
        public dagger.internal.Provider<PayViewModel> payViewModelProvider;
        public dagger.internal.Provider<StockPwViewModel> stockPwViewModelProvider;
        public dagger.internal.Provider<WebToAppViewModel> webToAppViewModelProvider;
        public dagger.internal.Provider<AppStorage> appStorageStoreProvider;
        public dagger.internal.Provider<AppStorageViewModel> appStorageViewModelProvider;
        public dagger.internal.Provider<SecureRrnStorage> secureRrnStorageProvider;
        public dagger.internal.Provider<CreditRrnVerificationViewModel> creditRrnViewModelProvider;
        public dagger.internal.Provider<LoanRrnVerificationViewModel> loanRrnViewModelProvider;
        public dagger.internal.Provider<TelecomVerificationViewModel> telecomViewModelProvider;
        public dagger.internal.Provider<AuthSessionViewModel> authSessionViewModelProvider;
        public dagger.internal.Provider<CssRepository> cssRepositoryProvider;
        public dagger.internal.Provider<PolicyTermsViewModel> policyTermsViewModelProvider;
        public dagger.internal.Provider<NpyViewModel> npyViewModelProvider;
        /**
         * Maps each ViewModel class to a provider rather than to an instance, so a view model is
         * built only when its entry's get() is called.
         */
        public dagger.internal.Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> viewModelMapProvider;
        /**
         * Cached, so viewModelFactory() hands out one ViewModelFactory per component.
         */
        public dagger.internal.Provider<ViewModelFactory> viewModelFactoryProvider;
        public dagger.internal.Provider<StaleRrnEvictor> staleRrnEvictorProvider;
        public dagger.internal.Provider<Controllable> finStorageProvider;

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // Exposed only as the androidx ViewModelProvider.Factory interface.
            return this.viewModelFactoryProvider.get();
        }

        @Override
        public CorpInfoRepository corpInfoRepository() {
            return this.corpInfoRepositoryProvider.get();
        }

        @Override
        public FinScrapRepository finScrapRepository() {
            return this.finScrapRepositoryProvider.get();
        }

        @Override
        public JobDispatchers jobDispatchers() {
            // Returns the cached JobDispatchers, the same object passed to the scrap, storage and
            // view-model factories in initialize().
            return this.jobDispatchersProvider.get();
        }

        @Override
        public LoginRepository finLoginRepository() {
            // Backed by loginRepositoryProvider, which caches the repository from
            // UserRepositoryFactory.
            return this.loginRepositoryProvider.get();
        }

        @Override
        public Context context() {
            // The Context comes from ApplicationContextFactory with no inputs, because the builder
            // accepts none.
            return this.contextProvider.get();
        }

        @Override
        public StaleRrnEvictor staleRrnEvictor() {
            // Cached, so repeated calls return one StaleRrnEvictor.
            return this.staleRrnEvictorProvider.get();
        }

        @Override
        public Controllable appBridge() {
            // Returns the Controllable cached in finStorageProvider, which TechfinContextFactory
            // builds from the component's Context.
            return this.finStorageProvider.get();
        }

        @Override
        public FamsAccountRepository famsAccountRepository() {
            return this.famsAccountRepositoryProvider.get();
        }

        @Override
        public ScrapConfig scraperRepository() {
            // Hands back the ScrapConfig made by this package's ScrapStoreFactory, cached per
            // component.
            return this.scrapConfigProvider.get();
        }

        @Override
        public PayScrapApi payScrapRepository() {
            // Returns the cached PayScrapApi built by MyAssetProviderFactory.
            return this.payScrapApiProvider.get();
        }

        // Wires every provider; scoped bindings are wrapped in DoubleCheck so they are created only once.
        public final void initialize() {
            // Order matters here. Each create call stores the provider fields as they are at that
            // moment, so a field must be set above every line that passes it on. If a line moves
            // below its first use, a factory receives a null provider, and the failure only shows
            // when that factory's get() runs.
            this.contextProvider = DoubleCheck.provider(ApplicationContextFactory.create());
            // The fully qualified name selects the ScrapStoreFactory from the scrap package, not
            // the one in this package used for scrapConfigProvider below. The raw cast skips the
            // generic check, so the provider's result must really be a JobDispatchers, or callers
            // fail with ClassCastException.
            this.jobDispatchersProvider = DoubleCheck.provider((dagger.internal.Provider) com.naver.android.techfinlib.scrap.ScrapStoreFactory.create());
            this.loginRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create());
            this.corpInfoRepositoryProvider = DoubleCheck.provider(SettingsRepositoryFactory.create());
            // Derived from the cached JobDispatchers, so this line must come after that field is
            // set.
            this.coroutineContextProvider = DoubleCheck.provider(ScrapCoroutineScopeFactory.create(this.jobDispatchersProvider));
            this.userIdPublisherProvider = DoubleCheck.provider(LocalScrapSourceFactory.create());
            this.scrapConfigProvider = DoubleCheck.provider(ScrapStoreFactory.create());
            this.reportHandlerProvider = DoubleCheck.provider(ScrapTrackerFactory.create());
            // JobTrackerHelperFactory is passed inline and not cached by the component. The
            // tracker itself is cached, and several factories below share it.
            this.jobTrackerProvider = DoubleCheck.provider(JobTrackerFactory.create(this.coroutineContextProvider, JobTrackerHelperFactory.create(), this.reportHandlerProvider));
            // No DoubleCheck here, so each use of this provider goes back to
            // FinSessionSchedulerFactory rather than to a kept instance.
            this.sessionSchedulerProvider = FinSessionSchedulerFactory.create(this.scrapConfigProvider, this.jobTrackerProvider);
            this.loginManagerProvider = DoubleCheck.provider(HttpClientFactory.create());
            this.stockPwRepositoryProvider = DoubleCheck.provider(StockPwRepositoryFactory2.create());
            // Raw cast, as with JobDispatchers. The cipher is created at its first get() and then
            // reused by FinScrapJobWorkerFactory below.
            this.keyStoreCipherProvider = DoubleCheck.provider((dagger.internal.Provider) KeyStoreCipherFactory.create());
            // All seven inputs are cached providers set above. The FinJobConfigurator itself is
            // not cached, and both job dispatchers below take this provider.
            this.finJobConfiguratorProvider = FinScrapJobWorkerFactory.create(this.jobDispatchersProvider, this.loginManagerProvider, this.loginRepositoryProvider, this.stockPwRepositoryProvider, this.keyStoreCipherProvider, this.scrapConfigProvider, this.jobTrackerProvider);
            this.sessionJobDispatcherProvider = FinSessionJobDispatcherFactory.create(this.finJobConfiguratorProvider, this.jobTrackerProvider);
            this.scraperFactoryImplProvider = ScraperFactoryImplFactory.create(this.scrapConfigProvider);
            // The raw cast lets the ScraperFactoryImpl provider stand in for a ScraperFactory
            // provider. The DoubleCheck wrapper is what makes the scraper factory a per-component
            // singleton.
            this.scraperFactoryProvider = DoubleCheck.provider((dagger.internal.Provider) this.scraperFactoryImplProvider);
            this.errorCodeRepositoryProvider = DoubleCheck.provider(RemoteRepositoryFactory.create());
            // The result handler is uncached and needs the cached error-code repository, so
            // errorCodeRepositoryProvider has to be set first.
            this.resultHandlerProvider = FinScrapJobResultHandlerFactory.create(this.loginRepositoryProvider, this.stockPwRepositoryProvider, this.errorCodeRepositoryProvider, this.jobDispatchersProvider);
            // Takes the cached scraper factory plus two uncached inputs assigned just above, the
            // result handler and the job configurator.
            this.scrapJobDispatcherProvider = FinScrapJobDispatcherFactory.create(this.scraperFactoryProvider, this.resultHandlerProvider, this.jobDispatchersProvider, this.jobTrackerProvider, this.scrapConfigProvider, this.finJobConfiguratorProvider);
            // The data source combines the session scheduler with both job dispatchers and is not
            // cached itself. FinScrapRepository on the next line is the cached layer over it.
            this.dataSourceProvider = FinScrapDataSourceFactory.create(this.scrapConfigProvider, this.coroutineContextProvider, this.sessionSchedulerProvider, this.sessionJobDispatcherProvider, this.scrapJobDispatcherProvider, this.jobTrackerProvider);
            this.finScrapRepositoryProvider = DoubleCheck.provider(FinScrapRepositoryFactory.create(this.coroutineContextProvider, this.userIdPublisherProvider, this.dataSourceProvider, this.jobTrackerProvider));
            // In the FamsAccountService chain, ApiInterceptorFactory supplies the FamsAccountApi
            // and ApiClientProvider turns it into the service. DoubleCheck keeps one service, and
            // the repository on the next line and PayScrapApi after it build on that service.
            this.famsAccountServiceProvider = DoubleCheck.provider(ApiClientProvider.create(ApiInterceptorFactory.create()));
            this.famsAccountRepositoryProvider = DoubleCheck.provider(RetrofitRepositoryFactory.create(this.famsAccountServiceProvider));
            // Needs the cached FinScrapRepository and FamsAccountRepository, so it must follow
            // both.
            this.payScrapApiProvider = DoubleCheck.provider(MyAssetProviderFactory.create(this.jobDispatchersProvider, this.famsAccountRepositoryProvider, this.loginRepositoryProvider, this.finScrapRepositoryProvider, this.corpInfoRepositoryProvider));
            this.webSessionRepositoryProvider = DoubleCheck.provider(SecondaryRepositoryFactory.create());
            // Not wrapped in DoubleCheck, so the component does not share one validator. The four
            // view models that take it each draw from this provider.
            this.webValidatorProvider = (dagger.internal.Provider) WebViewModelParamValidatorImplFactory.create(this.jobDispatchersProvider, this.loginManagerProvider, this.corpInfoRepositoryProvider);
            this.scrapViewModelProvider = ScrapViewModelFactory.create(this.jobDispatchersProvider, this.finScrapRepositoryProvider, this.loginRepositoryProvider, this.webSessionRepositoryProvider, this.stockPwRepositoryProvider, this.webValidatorProvider);
            this.payViewModelProvider = PayViewModelFactory.create(this.payScrapApiProvider, this.webValidatorProvider);
            this.stockPwViewModelProvider = StockPwViewModelFactory.create(this.jobDispatchersProvider, this.finScrapRepositoryProvider, this.corpInfoRepositoryProvider);
            this.webToAppViewModelProvider = WebToAppViewModelFactory.create(this.webValidatorProvider);
            // The cached AppStorage is shared by AppStorageViewModel and SecureRrnStorage below.
            this.appStorageStoreProvider = DoubleCheck.provider(AppStorageFactory.create(this.jobDispatchersProvider));
            this.appStorageViewModelProvider = AppStorageViewModelFactory.create(this.appStorageStoreProvider, this.jobDispatchersProvider, this.loginManagerProvider);
            // Uncached. Both the credit verification view model and StaleRrnEvictor draw from this
            // provider.
            this.secureRrnStorageProvider = SecureRrnStorageFactory.create(this.appStorageStoreProvider, this.jobDispatchersProvider);
            // DefaultRepositoryFactory.create() is passed inline, with no field and no
            // DoubleCheck.
            this.creditRrnViewModelProvider = CreditRrnVerificationViewModelFactory.create(this.jobDispatchersProvider, this.loginManagerProvider, DefaultRepositoryFactory.create(), this.corpInfoRepositoryProvider, this.loginRepositoryProvider, this.finScrapRepositoryProvider, this.secureRrnStorageProvider);
            this.loanRrnViewModelProvider = LoanRrnVerificationViewModelFactory.create(this.jobDispatchersProvider, this.loginManagerProvider, this.corpInfoRepositoryProvider, this.finScrapRepositoryProvider);
            this.telecomViewModelProvider = TelecomVerificationViewModelFactory.create(this.jobDispatchersProvider, this.corpInfoRepositoryProvider, this.finScrapRepositoryProvider);
            this.authSessionViewModelProvider = AuthSessionViewModelFactory.create(this.loginManagerProvider, this.jobDispatchersProvider, this.loginRepositoryProvider);
            this.cssRepositoryProvider = DoubleCheck.provider(CssRepositoryFactory.create());
            this.policyTermsViewModelProvider = PolicyTermsViewModelFactory.create(this.jobDispatchersProvider, this.cssRepositoryProvider);
            this.npyViewModelProvider = NpyViewModelFactory.create(this.webValidatorProvider);
            // Has twelve entries, matching the expected size given to builder(12). Adding a view
            // model means a new put and a larger number. CertSignViewModel's factory is created
            // inline because no other binding uses it. The raw casts fit each typed provider into
            // the Provider<ViewModel> value slot. No entry is wrapped in DoubleCheck, so each
            // get() on an entry goes back to that view model's factory.
            this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(12).put(ScrapViewModel.class, (dagger.internal.Provider) this.scrapViewModelProvider).put(PayViewModel.class, (dagger.internal.Provider) this.payViewModelProvider).put(StockPwViewModel.class, (dagger.internal.Provider) this.stockPwViewModelProvider).put(WebToAppViewModel.class, (dagger.internal.Provider) this.webToAppViewModelProvider).put(CertSignViewModel.class, (dagger.internal.Provider) CertSignViewModelFactory.create()).put(AppStorageViewModel.class, (dagger.internal.Provider) this.appStorageViewModelProvider).put(CreditRrnVerificationViewModel.class, (dagger.internal.Provider) this.creditRrnViewModelProvider).put(LoanRrnVerificationViewModel.class, (dagger.internal.Provider) this.loanRrnViewModelProvider).put(TelecomVerificationViewModel.class, (dagger.internal.Provider) this.telecomViewModelProvider).put(AuthSessionViewModel.class, (dagger.internal.Provider) this.authSessionViewModelProvider).put(PolicyTermsViewModel.class, (dagger.internal.Provider) this.policyTermsViewModelProvider).put(NpyViewModel.class, (dagger.internal.Provider) this.npyViewModelProvider).build();
            // Cached, so the map is fetched once, when ViewModelFactoryProvider.get() first runs,
            // and that ViewModelFactory is then reused.
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(this.viewModelMapProvider));
            // Placed after userIdPublisherProvider and secureRrnStorageProvider, both of which it
            // needs.
            this.staleRrnEvictorProvider = DoubleCheck.provider(StaleRrnEvictorFactory.create(this.userIdPublisherProvider, this.secureRrnStorageProvider));
            // Uses the cached application Context, so this binding and context() see the same
            // Context object.
            this.finStorageProvider = DoubleCheck.provider(TechfinContextFactory.create(this.contextProvider));
        }

        /**
         * Sets the self-reference before initialize(). Once the constructor returns, all provider
         * fields are assigned, but DoubleCheck builds nothing until a first get().
         */
        public TechfinComponentImpl() {
            this.component = this;
            this.initialize();
        }
    }

    /**
     * Has no setter methods, so the component takes no external modules or instances.
     */
    public static final class TechfinComponentBuilder {
        public TechfinComponentBuilder() {
        }

        /**
         * Each call runs the full initialize() wiring again.
         */
        public AppComponent build() {
            return new TechfinComponentImpl();
        }
    }
}
