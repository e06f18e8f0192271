/*
 * Holds the QR parsing rules, preferring a remotely fetched set and falling back to a JSON
 * resource bundled with the app. initProvider starts the fetch on the application scope; until it
 * succeeds, or if it fails, getRules serves the bundled rules. The remote copy is written by that
 * coroutine and read from any thread, hence the volatile field.
 */
package com.pririnor.welritec.payments.ruleset.filter

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import logging.Logger
import app.scope.AppCoroutineScope
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResult
import com.pririnor.welritec.payments.ruleset.domain.usecase.GetOverseasQrParsingRulesUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import mitazo.ResourceIds

internal class WelriTecPaymentsQrParsingRulesProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getOverseasQrParsingRulesUseCase: GetOverseasQrParsingRulesUseCase,
    private val applicationScope: AppCoroutineScope,
) : RulesProvider {

    @Volatile
    private var remoteRules: WelriTecPaymentsRulesResult? = null

    /**
     * Read and decoded on first access only; a malformed resource throws from that access, i.e.
     * from getRules or defaultRules.
     */
    private val localAssetRules: WelriTecPaymentsRulesResult by lazy {
        val rawJson = context.resources.openRawResource(ResourceIds.StringIds.resId).use { inputStream ->
            inputStream.readBytes().toString(Charsets.UTF_8)
        }

        defaultJson.decodeFromString<WelriTecPaymentsRulesResult>(rawJson)
    }

    override val defaultRules: WelriTecPaymentsRulesResult
        get() = localAssetRules

    fun initProvider(): Job = applicationScope.launch {
        updateRemoteRules()
    }

    private suspend fun updateRemoteRules() {
        // A failure is only logged and leaves remoteRules unchanged, so getRules keeps returning
        // what it did before.
        runCatching { getOverseasQrParsingRulesUseCase.execute() }
            .onSuccess { rules ->
                remoteRules = rules
            }
            .onFailure { throwable ->
                Logger.error("Failed to updateRemoteRules. " + throwable.stackTraceToString())
            }
    }

    override fun getRules(): WelriTecPaymentsRulesResult {
        // Copied to a local so the null check and the return use one read of the volatile field.
        val rules = remoteRules
        return if (rules != null) {
            Logger.debug("getRules(): remote")
            rules
        } else {
            Logger.debug("getRules(): local")
            localAssetRules
        }
    }
}
