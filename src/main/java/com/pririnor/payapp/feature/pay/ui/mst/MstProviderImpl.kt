package com.pririnor.payapp.feature.pay.ui.mst

import app.info.AppInfo2
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.core.support.WelriTecApiPhaseName
import com.pririnor.welritec.payments.mst.MstAvailabilityChecker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * [MstProvider] 구현체
 *
 * @param welriTecAppInfoProvider device information provider
 * @param welriTecAuthInfoProvider auth session information provider
 * @param coreAppConfig core app config which provides API phase
 */
class MstProviderImpl @Inject constructor(
    private val welriTecAppInfoProvider: DeviceInfoProvider,
    private val welriTecAuthInfoProvider: AuthSessionInfoProvider,
    private val coreAppConfig: AppInfo2,
) : MstProvider {

    /**
     * Builds a new checker on every call and caches nothing. The given scope is passed straight to
     * the checker.
     */
    override fun createMst(coroutineScope: CoroutineScope): MstAvailabilityChecker {
        // The environment string must match exactly, including case. Any other value, such as a
        // misspelled one, falls through to a Custom phase. That phase is named by
        // WelriTecApiPhaseName.from and uses fixed development endpoints.
        val serverOption = MstAvailabilityChecker.RemoteOption(
            appInfoProvider = welriTecAppInfoProvider,
            authInfoProvider = welriTecAuthInfoProvider,
            appType = AppApiProvider.PayApp,
            apiPhase = when (coreAppConfig.getEnvironment()) {
                "alpha" -> WelriTecApiPhase.Alpha
                "beta" -> WelriTecApiPhase.Beta
                "real" -> WelriTecApiPhase.Real
                "publicBeta" -> WelriTecApiPhase.PublicBeta
                else -> WelriTecApiPhase.Custom(
                    name = WelriTecApiPhaseName.from(coreAppConfig.getEnvironment()),
                    appApi = "https://dev-app-api.pay.example/dev3/",
                    htmlApi = "https://new-test-m.pay.example/",
                    logApi = "https://tr-dev.pay.example/",
                )
            },
        )

        return MstAvailabilityChecker(
            coroutineScope = coroutineScope,
            remoteOption = serverOption,
        )
    }
}
