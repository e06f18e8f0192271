/*
 * Carries A/B test values for the app config; DEFAULT leaves the benefit tab title null.
 */
package com.pririnor.payapp.common.appconfig

import com.pririnor.payapp.common.appconfig.abtesting.BenefitTabTitle

data class ABTesting(
    val benefitTabTitle: BenefitTabTitle?,
) {
    companion object {
        val DEFAULT: ABTesting = ABTesting(benefitTabTitle = null)
    }
}
