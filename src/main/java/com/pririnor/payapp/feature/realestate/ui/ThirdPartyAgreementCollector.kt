package com.pririnor.payapp.feature.realestate.ui

import agreement.ThirdPartyAgreementInfo
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class ThirdPartyAgreementCollector(
    private val fragment: RealEstateFragment,
) : FlowCollector<RealEstateBffResult<ThirdPartyAgreementInfo>> {

    override suspend fun emit(value: RealEstateBffResult<ThirdPartyAgreementInfo>) {
        Logger.d("RealEstateFragment: thirdPartyAgreementInfo($value)")
        if (value is RealEstateBffResult.Success) {
            val info = value.value
            Logger.d("RealEstateFragment: thirdPartyAgreementInfo(agreed=${info.isAgreed})")
            if (!info.isAgreed) {
                fragment.showThirdpartyAgreementWebView(info.agreementUrlOrNull)
            } else {
                fragment.hideThirdpartyAgreementWebView()
            }
        }
    }
}
