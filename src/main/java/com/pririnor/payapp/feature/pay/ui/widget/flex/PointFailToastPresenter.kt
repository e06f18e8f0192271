/*
 * Chooses and shows at most one stackable toast for a point lookup result. showPointToast first
 * checks for the case where the toast is wanted and every point lookup failed; if so, it goes
 * straight to the retry toast. Otherwise it branches on the member status, and each branch shows
 * its toast only when shouldShowToast is set. The retry toasts all share one fixed id string,
 * while the others use their own message text as the id. The class implements
 * DefaultLifecycleObserver, but the code here overrides none of its callbacks.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import androidx.lifecycle.DefaultLifecycleObserver
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.common.toast.data.StackableToastProperty
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import logging.Logger
import extension.isBankMaintenance

class PointFailToastPresenter(
    private val fragment: FlexWidgetFragment,
    private val stackableToastClient: StackableToastClient,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
) : DefaultLifecycleObserver {

    /**
     * A member extension, usable only inside this class: it is true when either the money or the
     * reward backend status reports a temporary point API failure.
     */
    fun PaymentsPointDetail.isPointApiFailed(): Boolean {
        return payMoneyBackendStatus.isTemporarilyPointApiFail()
            || payRewardBackendStatus.isTemporarilyPointApiFail()
    }

    /**
     * retryClickListener runs when the button on any retry toast is tapped; its default does
     * nothing.
     */
    fun showPointToast(
        flexWidgetPaymentType: FlexWidgetPaymentType,
        nPayPointDetail: PaymentsPointDetail,
        retryClickListener: () -> Unit = {},
    ) {
        Logger.d("nPayPointDetail.shouldShowToast: ${nPayPointDetail.shouldShowToast}")

        // A retry toast is shown right away when every point lookup failed
        if (!nPayPointDetail.shouldShowToast || !nPayPointDetail.isTemporarilyPointApiFailAll()) {
            // This branch is also reached when shouldShowToast is false. Because every arm checks
            // that flag again, a false value shows nothing. For example, shouldShowToast=false
            // with all lookups failed leads here, and no toast appears.
            when (nPayPointDetail.payMoneyMemberStatus) {
                // Shows the same retry toast as the all-failed path, under the same id.
                PayMoneyMemberStatus.API_FAIL ->
                    if (nPayPointDetail.shouldShowToast) {
                        val toast = StackableToastProperty.OneBtnToast(
                            fragment.getString(R.string.point_fail_toast_title),
                            fragment.getString(R.string.point_fail_toast_content),
                            { retryClickListener() })
                        // This fixed id is shared by all three retry-toast call sites.
                        stackableToastClient.showToast(
                            toast,
                            "pay_toast_point_fail_unique_id"
                        )
                    }
                PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL ->
                    if (nPayPointDetail.shouldShowToast) {
                        val toast = StackableToastProperty.NoBtnToast(
                            fragment.getString(R.string.point_toast_account_access_fail),
                        )
                        // The message text itself serves as the toast id.
                        stackableToastClient.showToast(
                            toast,
                            fragment.getString(R.string.point_toast_account_access_fail)
                        )
                    }
                PayMoneyMemberStatus.ACCOUNT_IS_BANNED ->
                    if (nPayPointDetail.shouldShowToast) {
                        val toast = StackableToastProperty.NoBtnToast(
                            fragment.getString(R.string.point_toast_account_banned),
                        )
                        stackableToastClient.showToast(
                            toast,
                            fragment.getString(R.string.point_toast_account_banned)
                        )
                    }
                PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED ->
                    if (nPayPointDetail.shouldShowToast) {
                        val toast = StackableToastProperty.OneBtnToast(
                            fragment.getString(R.string.point_register_toast_title),
                            fragment.getString(R.string.point_register_toast_content),
                            {
                                // The button opens the account-register URL, wrapped for the
                                // current payment type; for example, QR builds a subMenuName=qr
                                // link.
                                fragment.openUri(
                                    PaymentSchemeUris.buildNpayUri(
                                            nPayPointDetail.payMoneyAccountRegisterUrl,
                                            flexWidgetPaymentType
                                    )
                                )
                            })
                        stackableToastClient.showToast(
                            toast,
                            fragment.getString(R.string.point_register_toast_title)
                        )
                    }
                else -> {
                    // The checks run in order (point API failure, then bank maintenance, then an
                    // inconsistent available amount), and only the first match shows a toast. For
                    // example, a detail that has both a point failure and bank maintenance shows
                    // only the retry toast.
                    if (nPayPointDetail.shouldShowToast && nPayPointDetail.isPointApiFailed()) {
                        val toast = StackableToastProperty.OneBtnToast(
                            fragment.getString(R.string.point_fail_toast_title),
                            fragment.getString(R.string.point_fail_toast_content),
                            { retryClickListener() })
                        stackableToastClient.showToast(
                            toast,
                            "pay_toast_point_fail_unique_id"
                        )
                    } else if (nPayPointDetail.shouldShowToast && nPayPointDetail.isBankMaintenance()) {
                        val toast = StackableToastProperty.NoBtnToast(
                            fragment.getString(R.string.point_toast_bank_maintenance),
                        )
                        stackableToastClient.showToast(
                            toast,
                            fragment.getString(R.string.point_toast_bank_maintenance)
                        )
                    } else if (
                        nPayPointDetail.shouldShowToast &&
                        nPayPointDetail.isAvailableAmountInconsistent &&
                        paymentInMemoryRepository.flexWidgetFirstResumed.value
                    ) {
                        // This toast is shown only when the repository's flexWidgetFirstResumed
                        // value is true at the time of the call; a false value means no toast for
                        // this case.
                        val toast = StackableToastProperty.NoBtnToast(
                            fragment.getString(R.string.point_toast_available_amount_inconsistent),
                        )
                        stackableToastClient.showToast(
                            toast,
                            fragment.getString(R.string.point_toast_available_amount_inconsistent)
                        )
                    }
                }
            }
        } else {
            // Reached only when shouldShowToast is true and every point lookup failed, so the
            // member status is never checked on this path.
            val toast = StackableToastProperty.OneBtnToast(
                fragment.getString(R.string.point_fail_toast_title),
                fragment.getString(R.string.point_fail_toast_content),
                { retryClickListener() })
            stackableToastClient.showToast(
                toast,
                "pay_toast_point_fail_unique_id"
            )
        }
    }

}
