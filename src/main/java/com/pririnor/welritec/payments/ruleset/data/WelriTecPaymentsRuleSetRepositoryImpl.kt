/*
 * Delegates both calls to the data source. For validation it pairs the original code with the
 * server result and passes the pair to QrCodeMapper.map, whose return is the domain payload.
 */
package com.pririnor.welritec.payments.ruleset.data

import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResult
import com.pririnor.welritec.payments.ruleset.domain.WelriTecPaymentsOverseasMpmPaymentPayload
import javax.inject.Inject
import welritec.qrcode2.QrCodeMapper

internal class WelriTecPaymentsRuleSetRepositoryImpl @Inject constructor(
    private val ruleSetRemoteDataSource: WelriTecPaymentsRuleSetDataSource,
) : WelriTecPaymentsRuleSetRepository {
    override suspend fun getOverseasQRCodeValidation(code: String): WelriTecPaymentsOverseasMpmPaymentPayload =
        QrCodeMapper.map(Pair(code, ruleSetRemoteDataSource.getOverseasQRCodeValidation(code)))

    /**
     * Exceptions from the data source, including the API exception for a failed rules response,
     * reach callers unchanged.
     */
    override suspend fun getParsingRules(): WelriTecPaymentsRulesResult = ruleSetRemoteDataSource.getParsingRules()
}
