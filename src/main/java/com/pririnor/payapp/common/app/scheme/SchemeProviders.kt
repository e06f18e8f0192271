/*
 * Supplies the Dagger bindings for deep-link scheme handling: a scheme-tagged routing spec, a
 * scheme-tagged router facade and a singleton SchemeResolver. The resolver gets one map built from
 * a fixed, ordered handler list. Each handler sits in it under its feature name and, if it has
 * any, under each of its host URLs. The facade provider has no scope, so it runs again on each
 * injection, while the resolver is created once and keeps the facades it received then.
 */
package com.pririnor.payapp.common.app.scheme

import android.content.Context
import apiroute.ApiRouteMarker
import apiroute2.ApiRouterFacade
import apiroute2.ApiRoutingSpec
import apiroute2.addApiKind
import apiroute2.addPhase
import apiroute2.buildApiRoutingSpec
import app.apiroute.config.RuntimeScopeMarker
import app.di.providers.PayAppCountryMediator
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.core.apiroute.ApiPhase
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import datalayer.DataLayerManager
import javax.inject.Singleton
import router.NgenApiRouter
import app.validator.ApiRouterQualifier

@InstallIn(SingletonComponent::class)
@Module
object SchemeProviders {

    @SchemeEntryPoint
    @Provides
    fun createApiRouterAccessor(
        dataLayerManager: DataLayerManager,
    ): ApiRouterFacade {
        // The user component is read at injection time, so the facade follows whichever user
        // component the data layer holds at that moment.
        val userComp = dataLayerManager.userComponent
        // The spec comes from the SchemeSpecProvider entry point on that component, not from
        // createApiRoutingSpec below.
        val entryPoint = EntryPoints.get(userComp, SchemeSpecProvider::class.java)
        return ApiRouterFacade(entryPoint.getSchemeSpec())
    }

    @SchemeEntryPoint
    @Provides
    fun createApiRoutingSpec(): ApiRoutingSpec {
        // Builds one category with two kinds, each mapping a phase to its base URL; remit defines
        // four phases and order defines three, with no PUBLIC_ALPHA entry.
        return buildApiRoutingSpec(SCHEME_CATEGORY) {
            addApiKind(
                REMIT_HOME_KIND,
                "스킴 송금 URL",
            ) {
                addPhase(ApiPhase.ALPHA) {
                    url("https://alpha-m.wallet.example/remit/select/")
                }
                addPhase(ApiPhase.PUBLIC_ALPHA) {
                    url("https://test-m.wallet.example/remit/select/")
                }
                addPhase(ApiPhase.BETA) {
                    url("https://beta-m.wallet.example/remit/select/")
                }
                addPhase(ApiPhase.REAL) {
                    url("https://m.wallet.example/remit/select/")
                }
            }
            addApiKind(
                ORDER_HOME_KIND,
                "주문 URL",
            ) {
                addPhase(ApiPhase.ALPHA) {
                    url("https://qa.order.example/")
                }
                addPhase(ApiPhase.BETA) {
                    url("https://stage.order.example/")
                }
                addPhase(ApiPhase.REAL) {
                    url("https://order.example/")
                }
            }
        }
    }

    @Singleton
    @Provides
    fun createSchemeResolver(
        @ApplicationContext context: Context,
        appCommonPreferenceRepository: AppCommonPreferenceRepository,
        schemeVersionChecker: SchemeVersionChecker,
        @SchemeEntryPoint schemeApiRouterAccessor: ApiRouterFacade,
        @RuntimeScopeMarker appBaseApiRouterAccessor: ApiRouterFacade,
        @ApiRouterQualifier realEstateApiRouterAccessor: ApiRouterFacade,
        @NgenApiRouter payPetApiRouterAccessor: ApiRouterFacade,
        @ApiRouteMarker remitApiRouterAccessor: ApiRouterFacade,
        walletEventBus: WalletEventBus,
        payAppCountryMediator: PayAppCountryMediator,
        agePolicyResolver: AgePolicyResolver,
    ): SchemeResolver {
        // List order matters: when two handlers share a feature name or a host URL, the later one
        // in this list ends up in the map. Only the service-menu parser takes the routers,
        // preferences and event bus.
        val parsableSchemeSet = listOf<ParsableScheme>(
            ShowServiceMenuSchemeParser(
                appCommonPreferenceRepository = appCommonPreferenceRepository,
                schemeApiRouterAccessor = schemeApiRouterAccessor,
                appBaseApiRouterAccessor = appBaseApiRouterAccessor,
                realEstateApiRouterAccessor = realEstateApiRouterAccessor,
                payAppCountryMediator = payAppCountryMediator,
                agePolicyResolver = agePolicyResolver,
                payPetApiRouterAccessor = payPetApiRouterAccessor,
                remitApiRouterAccessor = remitApiRouterAccessor,
                walletEventBus = walletEventBus,
            ),
            InAppBrowserSchemeHandler(),
            QrPaySchemeHandler(),
            PaymentSchemeHandler(context),
        )

        // Every parser is reachable by its host; its supported paths are added on top and win on a clash.
        val parsableSchemeMap: Map<String, ParsableScheme> =
            parsableSchemeSet
                .filter { it.getHostUrls().isNotEmpty() }
                .map { node ->
                    node.getHostUrls().map {
                        it to node
                    }
                }.flatten().toMap(
                    mutableMapOf<String, ParsableScheme>().apply {
                        // toMap writes into this pre-filled map, so it starts keyed by feature
                        // name and the host-URL pairs are then put over it; a host URL equal to
                        // some feature name replaces that entry. Example: a handler with feature
                        // name "a" and host URL "x" is found under both "a" and "x".
                        putAll(parsableSchemeSet.associateBy { it.getFeatureName() })
                    }
                )

        // SchemeResolver looks this map up by URI host for the app scheme and by the full
        // query-less URL for https, so both key kinds live in one map.
        return SchemeResolver(parsableSchemeMap, schemeVersionChecker)
    }

    /**
     * Category and kind identifiers passed to buildApiRoutingSpec and addApiKind above.
     */
    const val SCHEME_CATEGORY = "scheme"
    const val REMIT_HOME_KIND = "scheme_remit_home"
    const val ORDER_HOME_KIND = "scheme_order_home"
}
