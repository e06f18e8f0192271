/*
 * Turns an integer error code into a stacked toast on the coupon fragment's toast view. A code of
 * -1 shows the coupon-missing message as plain text. Any other code shows a temporary-error
 * message, with its highlight substring coloured in the emphasized toast colour.
 */
package com.pririnor.payapp.feature.coupon.ui

import android.text.style.ForegroundColorSpan
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.util.TextSpanUtils
import com.pririnor.welritec.common.toast.data.ToastData

internal class CouponPendingUiToastAction(
    private val fragment: CouponFragment,
) : (Int) -> Unit {
    override fun invoke(errorCode: Int) {
        // Only -1 is matched exactly, so every other value, zero included, takes the
        // temporary-error branch.
        if (errorCode == -1) {
            StackableToastClient.show(
                fragment.toastView(),
                ToastData.Text(fragment.getString(R.string.coupon_not_exists_message)),
            )
        } else {
            val context = fragment.requireContext()

            StackableToastClient.show(
                fragment.toastView(),
                ToastData.Text(
                    TextSpanUtils.highlight(
                        fragment.getString(R.string.error_temporarily),
                        fragment.getString(R.string.error_temporarily_highlight),
                        ForegroundColorSpan(
                            context.getColor(R.color.welritec_stackable_toast_emphasized_color)
                        ),
                    )
                ),
            )
        }
    }
}
