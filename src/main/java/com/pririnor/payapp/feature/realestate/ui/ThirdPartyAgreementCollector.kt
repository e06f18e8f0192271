/*
 * Turns each agreement state into a UI action. When a Success value is not agreed, it opens the
 * agreement page with its URL; when agreed, it hides that page and lets home load.
 */
package com.pririnor.payapp.feature.realestate.ui

import agreement.ThirdPartyAgreementInfo
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class ThirdPartyAgreementCollector(
    private val fragment: RealEstateFragment,
) : FlowCollector<RealEstateBffResult<ThirdPartyAgreementInfo>> {

    override suspend fun emit(value: RealEstateBffResult<ThirdPartyAgreementInfo>) {
        Logger.d("RealEstateFragment: thirdPartyAgreementInfo($value)")
        // Fail and any other state are only logged here; the fragment's separate STARTED collector
        // shows the error layout.
        if (value is RealEstateBffResult.Success) {
            val info = value.data
            Logger.d("RealEstateFragment: thirdPartyAgreementInfo(agreed=${info.agreed})")
            if (!info.agreed) {
                fragment.showThirdpartyAgreementWebView(info.agreementUrl)
            } else {
                fragment.hideThirdpartyAgreementWebView()
            }
        }
    }
}
