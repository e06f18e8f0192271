package mitazo

// Stand-in for the vendor QR filter SDK (mitazo), which no public registry serves: it sorts a
// scanned QR string into a payment method. It holds the client app type (the pay app's API prefix)
// and hands the sorting on to the project's own filter, WelriTecPaymentsRulesFilter (local
// classifiers, the overseas QR parsing rules, the server's code identification), created as its
// Dagger factories say from the payments library's graph; the rules are fetched once it is made.

import android.content.Context
import app.di2.PaymentGraph
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.payments.ruleset.data.WelriTecPaymentsRuleSetApi
import com.pririnor.welritec.payments.ruleset.data.WelriTecPaymentsRuleSetRemoteDataSourceFactory
import com.pririnor.welritec.payments.ruleset.data.WelriTecPaymentsRuleSetRepository
import com.pririnor.welritec.payments.ruleset.data.WelriTecPaymentsRuleSetRepositoryImplFactory
import com.pririnor.welritec.payments.ruleset.domain.usecase.GetOverseasQrCodeValidationUseCaseFactory
import com.pririnor.welritec.payments.ruleset.domain.usecase.GetOverseasQrParsingRulesUseCaseFactory
import com.pririnor.welritec.payments.ruleset.filter.WelriTecPaymentsQrParsingRulesProviderImplFactory
import com.pririnor.welritec.payments.ruleset.filter.WelriTecPaymentsRulesFilter
import com.pririnor.welritec.payments.ruleset.filter.WelriTecPaymentsRulesFilterFactory
import com.pririnor.welritec.payments.ruleset.filter.WelriTecPaymentsRulesFilterHelperFactory
import com.pririnor.welritec.payments.ruleset.tlv.WelriTecPaymentsTlvParserFactory
import core.ApplicationScopeModule
import core.CoreModule
import core.DispatcherModule
import dagger.internal.Provider
import pelnovex.PelnoVex
import welritec.qrcode.QrCodeRepository

object QrFilterProvider {
    @Volatile
    private var appContext: Context? = null

    private val secureStorageManager = SecureStorageManager(ClientConfig(AppApiProvider.PayApp.appApiProviderPrefix))

    val shared: QrFilterProvider
        get() = this

    fun isInitialized(): Boolean = appContext != null

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    fun getSecureStorageManager(): SecureStorageManager = secureStorageManager

    fun repository(): QrCodeRepository {
        check(isInitialized()) { "QrFilterProvider is not initialized." }
        val graph = PelnoVex.coreContext.requireComponent()
        return synchronized(this) {
            filter?.takeIf { it.first === graph }?.second ?: createFilter(appContext!!, graph).also { filter = graph to it }
        }
    }

    /** The filter made on the payments graph it was made from (a new graph, as a new app process has, makes a new one). */
    private var filter: Pair<PaymentGraph, WelriTecPaymentsRulesFilter>? = null

    /** The filter and its parts as their factories make them; the rules provider starts its fetch. */
    private fun createFilter(context: Context, graph: PaymentGraph): WelriTecPaymentsRulesFilter {
        val coreModule = CoreModule()
        // The core module's bindings are singletons: one instance each, as the library's components hold them.
        val dispatcherProvider = DispatcherModule.provideDispatcher(coreModule).get()
        val dispatchers = Provider { dispatcherProvider }
        val applicationScope = ApplicationScopeModule.provideApplicationScope(coreModule).get()
        val api = Provider { graph.secondaryRetrofit.create(WelriTecPaymentsRuleSetApi::class.java) }
        val dataSource = WelriTecPaymentsRuleSetRemoteDataSourceFactory.create(api) { graph.deviceScreenSecureProvider }
        val repositoryImpl = WelriTecPaymentsRuleSetRepositoryImplFactory.create { dataSource.get() }
        val repository = Provider<WelriTecPaymentsRuleSetRepository> { repositoryImpl.get() }
        val rulesProvider = WelriTecPaymentsQrParsingRulesProviderImplFactory.create(
            { context },
            GetOverseasQrParsingRulesUseCaseFactory.create(dispatchers, repository),
            { applicationScope },
        )
        val hostParser = WelriTecPaymentsRulesFilterHelperFactory.create()
        return WelriTecPaymentsRulesFilterFactory.create(
            WelriTecPaymentsTlvParserFactory.create(),
            { rulesProvider.get() },
            { hostParser.get() },
            { graph.apiPhase },
            GetOverseasQrCodeValidationUseCaseFactory.create(dispatchers, repository),
        ).get().also { it.refreshRules() }
    }

    class SecureStorageManager(private val clientConfig: ClientConfig) {
        fun getClientConfig(): ClientConfig = clientConfig
    }

    class ClientConfig(private val clientAppType: String) {
        fun getClientAppType(): String = clientAppType
    }
}
