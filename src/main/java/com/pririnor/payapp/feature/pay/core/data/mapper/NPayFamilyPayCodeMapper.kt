package com.pririnor.payapp.feature.pay.core.data.mapper

import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPayCodeResult
import logging.Logger
import app.payment.model.NPayFamilyPaymentInfo
import app.payment.model.NPayFamilySocket

/**
 * This is not a Mapper2 because mapping also needs the isOverseasPoint flag.
 */
internal object NPayFamilyPayCodeMapper {
    fun toPayCode(
        from: NPayFamilyPayCodeResult,
        isOverseasPoint: Boolean,
    ): NPayFamilyPaymentInfo {
        Logger.hydra.debug("merchantReserveId : ${from.getMerchantReserveId()}")
        return NPayFamilyPaymentInfo(
            reserveId = from.getReserveIdValue(),
            merchantReserveId = from.getMerchantReserveId(),
            webSocketInfo = NPayFamilySocket(
                webSocketUrl = from.getWebSocketUrl(),
                channel = from.getChannel(),
                eventName = from.getEventName(),
            ),
            naverPointAmount = from.getNaverPointAmount(),
            rewardOrReceivedCardPointAmount = if (isOverseasPoint) {
                // An overseas point gives the point detail through mapPointDetail with isOverseas
                // = true. Otherwise the plain map is used. Both read the same point info.
                PayPointDetailMapper.mapPointDetail(
                    isOverseas = true,
                    from = from.getPointInfo(),
                )
            } else {
                PayPointDetailMapper.map(
                    from = from.getPointInfo(),
                )
            },
            qrCodeData = from.getMyCode(),
            barcodeData = from.getBarCode(),
            barcodeType = from.getBarCodeFormat(),
            payCodeDisplayType = from.getDisplayFormat(),
            payCodeExpireAt = from.getExpireTime(),
            phoneNumberRegisterDeepLinkItem = from.getAccountRegisterUrlValue(),
            parentsPayAgreementH5PageUrl = from.getParentAgreementUrl(),
            helpMessage = from.getHelpMessage(),
            phoneNumberCheckResult = SilentPhoneNumberCheckResultMapper.map(
                from = from.getPhoneNumberCheckResult(),
            ),
        )
    }
}
