/*
 * Reacts to phone-number validation states by showing a toast for ABNORMAL and ignoring every
 * other state. Each emitted value is cast to MpmPhoneNumberValidationState, so the collected flow
 * must carry only that type or the cast throws ClassCastException.
 */
package com.pririnor.welritec.payments.mpm.ui

import android.text.style.ForegroundColorSpan
import com.pririnor.payapp.R
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPhoneNumberValidationState
import kotlinx.coroutines.flow.FlowCollector
import message.SpannableMessageBuilder

internal class AbnormalPhoneNumberCollector<T>(
    private val handler: MpmUiHandler,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        when (value as MpmPhoneNumberValidationState) {
            MpmPhoneNumberValidationState.ABNORMAL -> {
                // The toast text is built from two string resources, and the emphasized part gets
                // a color span resolved through the fragment's context, so the fragment must be
                // attached when a value arrives or requireContext throws.
                with(handler) {
                    toastDispatcher.show(
                        SpannableMessageBuilder.build(
                            regular = resources().getString(
                                R.string.welritec_payments_mpm_abnormal_phone_number
                            ),
                            emphasized = resources().getString(
                                R.string.welritec_payments_mpm_abnormal_phone_number_emphasized
                            ),
                            emphasizedStyle = ForegroundColorSpan(
                                fragment.requireContext().getColor(
                                    R.color.welritec_payments_npay_green
                                )
                            ),
                            0
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
