package com.pririnor.welritec.payments.core.data

import com.pririnor.welritec.payments.core.data.model.PartialUserConfigRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecCardNicknameUpdateRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecCreateSessionKeyResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCardResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCryptoPublicKeyResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsDeleteCardResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFdsVerificationRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFdsVerificationResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsGetRightAwayPayStatusResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPatchUserConfigResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPayMoneyMemberInfoResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPointDetailResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPostRightAwayPayRequest
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsPostRightAwayPayResponse
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsUpdateCardNicknameResponse

import gv0.a_2
import gv0.b_2
import gv0.f_2
import gv0.j_2
import gv0.n
import gv0.o_2
import gv0.p_2
import gv0.s_2

/**
 * Every path starts with the {appType} placeholder and has no leading slash. Each method names
 * "appType" in a parameter annotation, so the placeholder text and that name must stay identical.
 */
interface PaymentApi {

    @f_2("{appType}/v2/payment/common/card/list")
    suspend fun getCardList(@s_2("appType") appType: String): WelriTecPaymentsCardResponse

    /**
     * Takes appType and partnerType as path segments plus a request body. The partnerType segment
     * sits between paymoney and balance.
     */
    @o_2("{appType}/v2/payment/paymoney/{partnerType}/balance")
    suspend fun postPayMoneyBalance(
        @s_2("appType") appType: String,
        @s_2("partnerType") partnerType: String,
        @a_2 request: WelriTecPaymentsPointDetailRequest,
    ): WelriTecPaymentsPointDetailResponse

    @o_2("{appType}/v2/payment/paymoney/member")
    suspend fun getPayMoneyMemberInfo(@s_2("appType") appType: String): WelriTecPaymentsPayMoneyMemberInfoResponse

    @o_2(value = "{appType}/v2/secure/create-session-key")
    suspend fun createSessionKey(@s_2("appType") appType: String): WelriTecCreateSessionKeyResponse

    /**
     * Shares its path template with updateCardNickname and differs only in annotation. In both,
     * the {cid} placeholder must match the name in the cid parameter's annotation.
     */
    @b_2(value = "{appType}/v2/payment/common/card/{cid}")
    suspend fun deleteCard(
        @s_2("appType") appType: String,
        @s_2("cid") cid: String,
    ): WelriTecPaymentsDeleteCardResponse

    @f_2(value = "{appType}/v2/member/right-away-pay")
    suspend fun getRightAwayPayStatus(@s_2("appType") appType: String): WelriTecPaymentsGetRightAwayPayStatusResponse

    /**
     * onOrOff is placed verbatim as the last path segment. The session key travels in the body,
     * not the path.
     */
    @o_2(value = "{appType}/v2/secure/right-away-pay/{onOrOff}")
    suspend fun updateRightAwayPay(
        @s_2("appType") appType: String,
        @s_2("onOrOff") onOrOff: String,
        @a_2 sessionKeyBody: WelriTecPaymentsPostRightAwayPayRequest,
    ): WelriTecPaymentsPostRightAwayPayResponse

    @f_2(value = "{appType}/v2/secure/public-key")
    suspend fun getCryptoPublicKey(@s_2("appType") appType: String): WelriTecPaymentsCryptoPublicKeyResponse

    @p_2("{appType}/v2/payment/common/card/{cid}")
    suspend fun updateCardNickname(
        @s_2("appType") appType: String,
        @s_2("cid") cid: String,
        @a_2 nickname: WelriTecCardNicknameUpdateRequest,
    ):  WelriTecPaymentsUpdateCardNicknameResponse

    @o_2(value = "{appType}/v2/secure/check-phone-number")
    suspend fun checkPhoneNumber(
        @s_2("appType") appType: String,
        @a_2 body: WelriTecPaymentsCheckPhoneNumberRequest,
    ): WelriTecPaymentsCheckPhoneNumberResponse

    /**
     * This is the only call here with a Map<String, String> parameter besides the body and path.
     */
    @o_2(value = "{appType}/v2/fds/verify")
    suspend fun verifyFds(
        @s_2("appType") appType: String,
        @j_2 securityHeader: Map<String, String>,
        @a_2 request: WelriTecPaymentsFdsVerificationRequest
    ): WelriTecPaymentsFdsVerificationResponse

    @n("{appType}/v2/config/user-config")
    suspend fun patchUserConfig(
        @s_2("appType") appType: String,
        @a_2 partialUserConfig: PartialUserConfigRequest,
    ): WelriTecPaymentsPatchUserConfigResponse
}
