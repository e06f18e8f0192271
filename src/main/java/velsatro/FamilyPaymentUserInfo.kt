/*
 * Holds one user's family-payment state as an immutable data class: subscription type and flags,
 * pre-approval settings, display strings and a page URL. Equality and copy come from all eight
 * fields. DEFAULT gives a blank starting value, and both methods read fields directly.
 */
package velsatro

import com.pririnor.payapp.feature.wallet.core.domain.entity.FamilyPaymentSubscribeType

data class FamilyPaymentUserInfo(
    val subscribeType: FamilyPaymentSubscribeType,
    val isSubscribed: Boolean,
    val isDeactivated: Boolean,
    val isPreApprovalEnabled: Boolean,
    val preApprovalLimitAmount: Long,
    val displaySubscriptionStatus: String,
    val displayPaymentMethodGuide: String,
    val endUrl: String
) {
    companion object {
        /**
         * Blank fallback: a MEMBER that is neither subscribed nor deactivated, with pre-approval
         * off, a 0L limit, and empty texts and URL.
         */
        val DEFAULT = FamilyPaymentUserInfo(
            subscribeType = FamilyPaymentSubscribeType.MEMBER,
            isSubscribed = false,
            isDeactivated = false,
            isPreApprovalEnabled = false,
            preApprovalLimitAmount = 0L,
            displaySubscriptionStatus = "",
            displayPaymentMethodGuide = "",
            endUrl = ""
        )
    }

    /**
     * Reads only isDeactivated, so an unsubscribed user such as DEFAULT still counts as active.
     */
    fun isActive(): Boolean = !isDeactivated

    /** The family-payment page the module's taps open. */
    fun readEndUrl(): String = endUrl
}
