/*
 * Describes each payment error screen as a set of Android resource IDs: a still image, an optional
 * Lottie animation and whether it loops, a title and a description string, an optional retry
 * action label, an optional height dimension and an optional secondary message. Most cases are
 * data objects whose IDs are fixed. DataLoadingError and PaymentError are data classes that also
 * carry text supplied at runtime. The IDs are read as plain properties, while the description text
 * comes from getDescription, which needs a Context and which only those two data classes override.
 * Because the class is sealed, a when over ErrorContent can cover every case without an else
 * branch.
 */
package payment.error

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import resources.R

/**
 * A null in any nullable ID means that element is not set for the case, while titleResId and
 * descResId must always be given. The resource-type annotations let Android lint flag an ID of the
 * wrong kind passed to a parameter. Among the cases below, only DataLoadingError sets
 * secondaryMessageResId. Only DataLoadingError, PaymentFinishedButReceiptUnavailableError and
 * NetworkUnavailableError set isLottieLoop, and each of them also sets lottieResId. Other cases,
 * such as PaymentError, give an animation that plays without looping. Those same three looping
 * cases are also the only ones that leave desiredHeightResId null.
 */
sealed class ErrorContent(
    @param:DrawableRes val imageResId: Int? = null,
    @param:RawRes val lottieResId: Int? = null,
    @param:StringRes val titleResId: Int,
    @param:StringRes val descResId: Int,
    @param:StringRes val retryMessageResId: Int? = null,
    @param:DimenRes val desiredHeightResId: Int? = null,
    @param:StringRes val secondaryMessageResId: Int? = null,
    val isLottieLoop: Boolean = false,
) {

    /**
     * Data Loading Error
     */
    data class DataLoadingError(
        val description: String? = null,
    ) : ErrorContent(
        imageResId = R.drawable.im_pay_unknown_error,
        lottieResId = R.raw.anim_type_recharge_lotti,
        titleResId = R.string.payment_common_error_title,
        descResId = R.string.payment_common_error_desc,
        retryMessageResId = R.string.payment_common_retry,
        secondaryMessageResId = R.string.payment_error_secondary_message,
        isLottieLoop = true
    ) {
        /**
         * Returns the text passed at construction when there is one, and otherwise the plain
         * descResId string from the base method. Because the elvis operator tests only for null,
         * an empty description is returned as it is rather than replaced by the default. As a data
         * class, two DataLoadingError values with the same description compare equal, and values
         * with different descriptions do not.
         */
        override fun getDescription(context: Context): String {
            return description ?: super.getDescription(context)
        }
    }

    /**
     * Payment error whose description is formatted with the given message
     */
    data class PaymentError(
        private val errorMessage: String,
    ) : ErrorContent(
        imageResId = R.drawable.im_pay_error_robot,
        lottieResId = R.raw.payments_type_error,
        titleResId = R.string.payment_error_title_with_message,
        descResId = R.string.payment_error_desc_with_message,
        retryMessageResId = R.string.payment_common_error_action,
        desiredHeightResId = R.dimen.pay_robot_height
    ) {
        /**
         * Formats descResId with errorMessage as its single format argument, so the string
         * resource is expected to hold a placeholder. For a format string such as "Payment failed:
         * %1$s" and errorMessage "Card declined", the result is "Payment failed: Card declined".
         * Unlike DataLoadingError, there is no fallback to the unformatted string.
         */
        override fun getDescription(context: Context): String {
            return context.getString(descResId, errorMessage)
        }
    }

    /**
     * Insufficient Balance Error
     */
    data object InsufficientBalanceError : ErrorContent(
        imageResId = R.drawable.im_pay_error_robot,
        lottieResId = R.raw.payments_type_error,
        titleResId = R.string.payment_error_title_insufficient_amount,
        descResId = R.string.payment_error_desc_insufficient_amount,
        retryMessageResId = R.string.payment_common_error_action,
        desiredHeightResId = R.dimen.pay_robot_height
    )

    /**
     * Case: When the user is not a member
     */
    data object NotAMemberError : ErrorContent(
        imageResId = R.drawable.im_pay_error_robot,
        titleResId = R.string.payment_error_desc_003_35,
        descResId = R.string.payment_error_desc_003_34,
        retryMessageResId = R.string.payment_error_action_not_a_member,
        desiredHeightResId = R.dimen.pay_robot_height,
    )

    /**
     * Case: Suspicious transaction
     */
    data object SuspiciousTransactionError : ErrorContent(
        imageResId = R.drawable.im_pay_kyc_error,
        titleResId = R.string.payment_error_desc_003_37,
        descResId = R.string.payment_error_desc_003_36,
        retryMessageResId = R.string.payment_error_desc_003_1,
        desiredHeightResId = R.dimen.pay_kyc_height,
    )

    /**
     * Exceed Monthly Chard Limit
     */
    data object ExceedMonthlyChardLimitError : ErrorContent(
        imageResId = R.drawable.im_pay_error_robot,
        lottieResId = R.raw.payments_type_error,
        titleResId = R.string.payment_error_title_exceed_monthly_limit,
        descResId = R.string.payment_error_desc_001_49,
        retryMessageResId = R.string.payment_common_error_action,
        desiredHeightResId = R.dimen.pay_robot_height
    )

    /**
     * Need Legal Representative
     */
    data object NeedLegalRepresentativeError : ErrorContent(
        imageResId = R.drawable.im_pay_error_robot,
        titleResId = R.string.payment_error_title_need_legal_representative,
        descResId = R.string.payment_error_desc_001_52,
        retryMessageResId = R.string.payment_error_desc_001_53,
        desiredHeightResId = R.dimen.pay_robot_height,
    )

    /**
     * Case: When the member's account is suspended
     */
    data object SuspendedMemberError : ErrorContent(
        imageResId = R.drawable.im_pay_error_robot,
        titleResId = R.string.payment_error_desc_003_40,
        descResId = R.string.payment_error_desc_003_39,
        retryMessageResId = R.string.payment_error_desc_003_1,
        desiredHeightResId = R.dimen.pay_robot_height,
    )

    /**
     * Case: Blocked overseas payment account
     */
    data object OverseasPaymentBlockedError : ErrorContent(
        imageResId = R.drawable.im_pay_error_robot,
        lottieResId = R.raw.payments_type_error,
        titleResId = R.string.payment_error_title_overseas_payment_blocked,
        descResId = R.string.payment_error_desc_001_58,
        retryMessageResId = R.string.payment_error_desc_001_57,
        desiredHeightResId = R.dimen.pay_robot_height,
    )

    /**
     * Case: Overseas Payment KYC needed
     */
    data object OverseasPaymentKycNeededError : ErrorContent(
        imageResId = R.drawable.im_pay_kyc_error,
        titleResId = R.string.payment_error_desc_001_61,
        descResId = R.string.payment_error_desc_001_63,
        retryMessageResId = R.string.payment_error_desc_001_62,
        desiredHeightResId = R.dimen.pay_kyc_height,
    )

    /**
     * Case: Overseas Payment CDD needed
     */
    data object OverseasPaymentCddNeededError : ErrorContent(
        imageResId = R.drawable.im_pay_kyc_error,
        titleResId = R.string.payment_error_desc_001_72,
        descResId = R.string.payment_error_desc_001_74,
        retryMessageResId = R.string.payment_error_desc_001_73,
        desiredHeightResId = R.dimen.pay_kyc_height,
    )

    /**
     * Case: When device is not authorized
     */
    data object UnauthorizedDeviceError : ErrorContent(
        imageResId = R.drawable.im_pay_device_auth_error,
        titleResId = R.string.payment_error_title_device_auth,
        descResId = R.string.payment_error_desc_001_16,
        retryMessageResId = R.string.payment_error_action_device_auth,
        desiredHeightResId = R.dimen.pay_device_auth_error_height,
    )

    /**
     * Case: When phone permission is not allowed
     */
    data object PhonePermissionNotGrantedError : ErrorContent(
        imageResId = R.drawable.im_pay_device_auth_error,
        titleResId = R.string.payment_error_title_phone_auth,
        descResId = R.string.payment_error_desc_phone_auth,
        retryMessageResId = R.string.payment_error_action_phone_auth,
        desiredHeightResId = R.dimen.pay_device_auth_error_height,
    )

    /**
     * Case: Can't access to usim card
     */
    data object UsimAccessError : ErrorContent(
        imageResId = R.drawable.im_pay_device_auth_error,
        titleResId = R.string.payment_error_title_usim_access,
        descResId = R.string.payment_error_desc_phone_auth,
        retryMessageResId = R.string.payment_error_action_phone_auth_re_try,
        desiredHeightResId = R.dimen.pay_device_auth_error_height,
    )

    /**
     * Case: Finished yet receipt is not created.
     */
    data object PaymentFinishedButReceiptUnavailableError : ErrorContent(
        imageResId = R.drawable.im_pay_unknown_error,
        lottieResId = R.raw.anim_type_recharge_lotti,
        titleResId = R.string.payment_error_title_receipt_unavailable,
        descResId = R.string.payment_error_desc_receipt_unavailable,
        retryMessageResId = R.string.payment_common_retry,
        isLottieLoop = true
    )

    /**
     * Network Unavailable
     */
    data object NetworkUnavailableError : ErrorContent(
        imageResId = R.drawable.im_pay_network_error,
        lottieResId = R.raw.anim_network_error,
        titleResId = R.string.payment_error_desc_e_10001_1,
        descResId = R.string.payment_error_desc_e_10001_2,
        retryMessageResId = R.string.payment_common_retry,
        isLottieLoop = true
    )

    /**
     * Payment country code not found
     */
    data object PaymentCountryCodeNotFoundError : ErrorContent(
        imageResId = R.drawable.im_pay_no_passbook_images,
        titleResId = R.string.payment_error_desc_001_24,
        descResId = R.string.payment_error_desc_001_23,
        retryMessageResId = R.string.payment_error_desc_001_1,
        desiredHeightResId = R.dimen.pay_passbook_room_height,
    )

    /**
     * This default serves every data object: a plain lookup of descResId with no format arguments,
     * which throws Resources.NotFoundException if the ID cannot be resolved through the given
     * Context. The same string can back several cases. For example, PhonePermissionNotGrantedError
     * and UsimAccessError both use payment_error_desc_phone_auth and differ only in their title
     * and action label.
     */
    open fun getDescription(context: Context): String = context.getString(descResId)
}
