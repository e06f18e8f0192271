/*
 * Fetches code-validation results and parsing rules through the Retrofit API, reading the app-type
 * path segment from the client config on every call. Validation adds the overseas headers from the
 * screen-secure provider and returns the response's result field directly. Rule fetching checks
 * the success flag, then decodes a JSON string embedded in the response into the rules model.
 */
package com.pririnor.welritec.payments.ruleset.data

import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsQrCodeValidationResult
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResult
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import mitazo.QrFilterProvider

internal class WelriTecPaymentsRuleSetRemoteDataSource @Inject constructor(
    private val ruleSetApi: WelriTecPaymentsRuleSetApi,
    private val welriTecPaymentsDeviceScreenSecureProvider: WelriTecPaymentsDeviceScreenSecureProvider,
) : WelriTecPaymentsRuleSetDataSource {
    override suspend fun getOverseasQRCodeValidation(code: String): WelriTecPaymentsQrCodeValidationResult {
        // The result field is returned without looking at any status in the response; only errors
        // thrown by the call itself reach the caller.
        return ruleSetApi.requestCodeIdentification(
            appType = QrFilterProvider.shared.getSecureStorageManager().getClientConfig().getClientAppType(),
            securityHeader = welriTecPaymentsDeviceScreenSecureProvider.getOverseasHeaders(),
            code = code,
        ).result
    }

    override suspend fun getParsingRules(): WelriTecPaymentsRulesResult {
        val response =
            ruleSetApi.getMpmQrParsingRules(
                appType = QrFilterProvider.shared.getSecureStorageManager().getClientConfig().getClientAppType(),
                service = MOBILE_APP_TYPE,
                area = RULES_RESOURCE_NAME,
            )
        if (response.isSuccess) {
            // The rules arrive as a JSON string nested at result.rule.result, so they are decoded
            // a second time with defaultJson. A malformed string makes decodeFromString throw
            // instead of returning.
            val resource =
                defaultJson
                    .decodeFromString<WelriTecPaymentsRulesResult>(response.result.rule.result)

            return resource
        } else {
            // A failed response becomes an API exception with the server's code and message.
            throw WelriTecPaymentsApiException(
                apiName = "getParsingRules",
                gwCode = response.code,
                gwMessage = response.message,
            )
        }
    }

    /**
     * Fixed query values for the rules request: service is "mobile" and area names the rules
     * resource.
     */
    companion object {
        const val RULES_RESOURCE_NAME = "overseas-mpm-payment-qrcode-rules"
        const val MOBILE_APP_TYPE = "mobile"
    }
}
