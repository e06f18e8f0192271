/*
 * Builds the family payment info shown for a pay code: reservation ids, web socket connection
 * details, point amount and details, QR and barcode values, expiry, URLs, help text and the phone
 * number check result. Point details go through PayPointDetailMapper and the phone check through
 * SilentPhoneNumberCheckResultMapper, and every other field is copied directly.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeResult
import logging.Logger
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayFamilySocket

internal object NPayFamilyPayCodeMapper {
    /**
     * Takes an isOverseasPoint flag from the caller alongside the response, because that flag
     * chooses which PayPointDetailMapper entry point builds the point detail.
     */
    fun toPayCode(
        from: NPayFamilyPayCodeResult,
        isOverseasPoint: Boolean,
    ): NPayFamilyPaymentInfo {
        // Logs the merchant reserve id at debug level on every call, before the result is built.
        Logger.hydra.debug("merchantReserveId : ${from.merchantReserveId}")
        return NPayFamilyPaymentInfo(
            reserveId = from.reserveId,
            merchantReserveId = from.merchantReserveId,
            socket = NPayFamilySocket(
                webSocketUrl = from.webSocketUrl,
                channel = from.channel,
                eventName = from.eventName,
            ),
            naverPayPointAmount = from.naverPointAmount,
            nPayPointDetail = if (isOverseasPoint) {
                // An overseas point gives the point detail through mapPointDetail with isOverseasPoint
                // = true. Otherwise the plain map is used. Both read the same point info.
                PayPointDetailMapper.mapPointDetail(
                    isOverseasPoint = true,
                    from = from.pointInfo,
                )
            } else {
                PayPointDetailMapper.map(
                    from = from.pointInfo,
                )
            },
            qrCode = from.myCode,
            barCodeNumber = from.barCode,
            barCodeFormat = from.barCodeFormat,
            displayFormat = from.displayFormat,
            expireTimeMs = from.expireTime,
            accountRegisterUrl = from.accountRegisterUrl,
            parentAgreementUrl = from.parentAgreementUrl,
            helpMessage = from.helpMessage,
            phoneNumberCheckResult = SilentPhoneNumberCheckResultMapper.map(
                from = from.phoneNumberCheckResult,
            ),
        )
    }
}
