/*
 * Broadcast receiver that reacts to the nfcPayment string extra, using the shared handler for
 * toasts, bottom text and the stack controller. A transport-transaction value enqueues a toast. A
 * FAILURE value marks the NFC position as missed and turns the bottom text into a tappable hint
 * that opens the position help sheet. Any other value is ignored. ApplyBottomTextAction undoes the
 * FAILURE changes, and StopNfcAction unregisters the handler's receiver from
 * LocalBroadcastManager.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.style.ForegroundColorSpan
import com.pririnor.payapp.R
import app.util.SpannableUtil
import com.pririnor.welritec.common.toast.data.ToastData
import androidx.core.widget.TextViewCompat
import com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionHelpBottomSheetFragment

internal class NfcStatusReceiver(
    private val handler: MstPaymentsDetailUiHandler,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // A missing extra becomes the empty string, which matches neither literal and falls to the
        // else branch.
        when (intent.getStringExtra("nfcPayment") ?: "") {
            "NFC_TRANSPORT_TRANSACTION_DETECTED" -> {
                val nfcTransportInfo = context.getString(R.string.mst_toast_text_on_nfc_transport_transaction_detected)
                // The same uniqueId is sent on every detection, with removeImmediately set to
                // false.
                handler.host.toastClient.enqueue(
                    data = ToastData.Text(nfcTransportInfo),
                    uniqueId = "nfc_transport_transaction_deleted_unique_id",
                    removeImmediately = false,
                )
            }

            "FAILURE" -> {
                // Both strings read the same resource, so the span text equals the full text
                // passed to SpannableUtil.
                val arrowTextOnNfcPositionMissed = context.resources.getString(R.string.mst_bottom_text_on_nfc_position_missed)
                val textOnNfcPositionMissed = context.resources.getString(R.string.mst_bottom_text_on_nfc_position_missed)
                val textColorSpan = ForegroundColorSpan(
                    context.getColor(R.color.mst_nfc_position_missed_emphasized_text_color),
                )
                with(handler.binding.bottomText) {
                    text = SpannableUtil.spanText(
                        textToSet = arrowTextOnNfcPositionMissed,
                        spanText = textOnNfcPositionMissed,
                        what = textColorSpan,
                        spanFlags = 1,
                    )
                }
                handler.binding.bottomText.apply {
                    // Puts the right-arrow drawable at the end edge; each 0 means no drawable at
                    // that position.
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        this,
                        0,
                        0,
                        R.drawable.ic_mst_nfc_position_missed_right_arrow,
                        0,
                    )
                }
                // ApplyBottomTextAction clears this flag and the click listener set below.
                handler.stackController.setNfcPositionMissed(true)
                // Tapping opens the position help bottom sheet in the fragment's child fragment
                // manager, passing false.
                handler.binding.bottomText.setOnClickListener { MstPositionHelpBottomSheetFragment.show(handler.fragment.childFragmentManager, false) }
            }

            else -> {
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
