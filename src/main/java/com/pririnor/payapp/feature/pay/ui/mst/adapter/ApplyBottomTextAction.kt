/*
 * Resets the MST screen's bottom text and redraws it for the current UI state, as a no-argument
 * callback built around the shared MstPaymentsDetailUiHandler. It first clears the
 * NFC-position-missed flag, end drawable and click listener that NfcStatusReceiver's FAILURE
 * branch installs. It then reads viewModel.uiState once and picks plain or color-emphasized text
 * from it.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import android.text.style.ForegroundColorSpan
import com.pririnor.payapp.R
import com.pririnor.payapp.common.util.TextSpanUtils
import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel

internal class ApplyBottomTextAction(
    private val handler: MstPaymentsDetailUiHandler,
) : () -> Unit {
    override fun invoke() {
        with(handler) {
            // These three resets undo the FAILURE broadcast's setup; without them a stale arrow
            // and help-sheet listener would stay on the text after the state changes.
            stackController.setNfcPositionMissed(false)
            binding.bottomText.apply {
                setCompoundDrawables(null, null, null, null)
                setOnClickListener(null)
            }
            // Only Expired, OtcInconsistency and Ready set new text; any other state keeps
            // whatever text was there, now without drawable or listener.
            when (viewModel.uiState.value) {
                is MstUiModel.Expired -> {
                    val bottomText = context.resources.getString(R.string.mst_bottom_text_on_expired)
                    val emphasized = context.resources.getString(R.string.mst_bottom_text_on_expired_emphasized)
                    val textColorSpan = ForegroundColorSpan(
                        context.getColor(R.color.mst_emphasized_text_color),
                    )
                    // Colors the emphasized substring inside the full expired message using
                    // mst_emphasized_text_color; spanFlags 1 is passed through as is.
                    binding.bottomText.text = TextSpanUtils.spanText(
                        textToSet = bottomText,
                        spanText = emphasized,
                        what = textColorSpan,
                        spanFlags = 1,
                    )
                }

                is MstUiModel.OtcInconsistency -> {
                    binding.bottomText.apply {
                        setText(R.string.mst_bottom_text_on_otc_inconsistency_detected)
                    }
                }

                is MstUiModel.Ready -> {
                    val bottomText = context.resources.getString(R.string.mst_bottom_text_on_ready)
                    val emphasized = context.resources.getString(R.string.mst_bottom_text_on_ready_emphasized)
                    val textColorSpan = ForegroundColorSpan(
                        context.getColor(R.color.mst_emphasized_text_color),
                    )
                    // Same styling as Expired with the ready strings, so both states share one
                    // emphasis color.
                    binding.bottomText.text = TextSpanUtils.spanText(
                        textToSet = bottomText,
                        spanText = emphasized,
                        what = textColorSpan,
                        spanFlags = 1,
                    )
                }

                else -> Unit
            }
        }
    }
}
