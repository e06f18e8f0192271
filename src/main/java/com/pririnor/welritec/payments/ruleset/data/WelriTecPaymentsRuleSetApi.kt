package com.pririnor.welritec.payments.ruleset.data

import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsQrCodeValidationResponse
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResourceResponse
import gv0.f_2
import gv0.j_2
import gv0.s_2
import gv0.t_2

internal interface WelriTecPaymentsRuleSetApi {
    /**
     * Both endpoints put the client app type at the start of the path.
     */
    @f_2("{appType}/v2/payment/mpm/code-identification")
    suspend fun requestCodeIdentification(
        @s_2("appType") appType: String,
        @j_2 securityHeader: Map<String, String>,
        @t_2("code") code: String,
    ): WelriTecPaymentsQrCodeValidationResponse

    @f_2("{appType}/v2/resource/get")
    suspend fun getMpmQrParsingRules(
        @s_2("appType") appType: String,
        @t_2("service") service: String,
        @t_2("area") area: String,
        @t_2("resourceOnly") resourceOnly: Boolean = true,
    ): WelriTecPaymentsRulesResourceResponse
}
