/*
 * Models the overseas MPM QR provider as a sealed hierarchy with one subtype per provider code,
 * each carrying its provider name and QR execution type. Companion factories map a provider code
 * string to a subtype, and any other code, null included, yields the UnknownQrProvider singleton.
 * createProvider takes an already-resolved execution type, while createProviderFromCodes resolves
 * the type and affiliation from raw strings.
 */
package com.pririnor.welritec.payments.mpm.overseas

import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType

/**
 * 해외 MPM QR 제공사 유형
 */
sealed class OverseasMpmQrProvider {
    /**
     * These defaults apply only where a subtype does not override them: UnknownQrProvider keeps
     * both, and IntegrationQrProvider keeps the UNKNOWN qrCodeType.
     */
    open val providerName: String = ""
    open val qrCodeType: WelriTecPaymentsQRCodeExecutionType = WelriTecPaymentsQRCodeExecutionType.UNKNOWN

    data class Alipay(
        override val providerName: String = "ALIPAYPLUS",
        override val qrCodeType: WelriTecPaymentsQRCodeExecutionType,
    ) : OverseasMpmQrProvider()

    data class UnionPay(
        override val providerName: String = "UNIONPAY",
        override val qrCodeType: WelriTecPaymentsQRCodeExecutionType,
    ) : OverseasMpmQrProvider()

    data class Gln(
        override val providerName: String = "GLN",
        override val qrCodeType: WelriTecPaymentsQRCodeExecutionType,

        /**
         * GLN 사업자의 국가 코드
         */
        val countryCode: String,
    ) : OverseasMpmQrProvider()

    /**
     * A plain class rather than a data class, so two instances with equal fields are not equal
     * under == and have no generated copy.
     */
    class IntegrationQrProvider(
        override val providerName: String = "INTEGRATION",

        /**
         * 통합결제로 오픈 중인 QR 중, 특정 QR Affiliation 이 필요한 경우만 설정 값을 사용
         */
        val qrAffiliation: WelriTecOverseasMpmQrAffiliation = WelriTecOverseasMpmQrAffiliation.UNKNOWN,
    ) : OverseasMpmQrProvider()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "alipayplus" falls to UnknownQrProvider. For
         * "INTEGRATION" the given qrCodeType is dropped, and a null countryCode for GLN becomes an
         * empty string through orEmpty.
         */
        fun createProvider(
            qrProviderType: String?,
            qrCodeType: WelriTecPaymentsQRCodeExecutionType,
            countryCode: String? = null,
        ): OverseasMpmQrProvider = when (qrProviderType) {
            "ALIPAYPLUS" -> Alipay(qrCodeType = qrCodeType)
            "GLN" -> Gln(qrCodeType = qrCodeType, countryCode = countryCode.orEmpty())
            "INTEGRATION" -> IntegrationQrProvider()
            "UNIONPAY" -> UnionPay(qrCodeType = qrCodeType)
            else -> UnknownQrProvider
        }

        /**
         * qrType is resolved only for the Alipay, GLN and UnionPay branches, and qrAffiliationName
         * is used only for "INTEGRATION".
         */
        fun createProviderFromCodes(
            qrProviderType: String?,
            qrType: String? = null,
            countryCode: String? = null,
            qrAffiliationName: String? = null,
        ): OverseasMpmQrProvider = when (qrProviderType) {
            "ALIPAYPLUS" -> Alipay(
                qrCodeType = WelriTecPaymentsQRCodeExecutionType.fromType(qrType),
            )
            "GLN" -> Gln(
                qrCodeType = WelriTecPaymentsQRCodeExecutionType.fromType(qrType),
                countryCode = countryCode.orEmpty(),
            )
            "INTEGRATION" -> IntegrationQrProvider(
                qrAffiliation = WelriTecOverseasMpmQrAffiliation.from(qrAffiliationName),
            )
            "UNIONPAY" -> UnionPay(
                qrCodeType = WelriTecPaymentsQRCodeExecutionType.fromType(qrType),
            )
            else -> UnknownQrProvider
        }
    }

    /**
     * 알 수 없는 QrProviderType 을 대체하기 위한 Unknown 클래스
     */
    object UnknownQrProvider : OverseasMpmQrProvider()
}
