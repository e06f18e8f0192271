/*
 * Shows a Hilt-injected sheet of the terms type and announces its dismissal on a payment event
 * bus. The companion's show builds a new instance, stores the title and URL in its arguments
 * bundle and displays it under a fixed tag. When the dialog is dismissed, a DismissTerms event is
 * produced on the injected coroutine scope before the superclass handles the dismissal.
 */
package app.payment.webview

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.event.PaymentEvent
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import coroutine.AppCoroutineScope
import fragment.ext.showDialogSafely

@dagger.hilt.android.AndroidEntryPoint
class WebViewBottomSheetFragment : HiltFragment() {
    @javax.inject.Inject
    lateinit var applicationScope: AppCoroutineScope

    @javax.inject.Inject
    lateinit var paymentEventBus: PaymentEventBus

    override fun onDismiss(dialog: DialogInterface) {
        paymentEventBus.produceEvent(applicationScope, PaymentEvent.DismissTerms)
        super.onDismiss(dialog)
    }

    override val bottomSheetType: WelriTecBottomSheetType get() {
        return WelriTecBottomSheetType.Terms
    }

    companion object {
        private const val PARAM_TITLE = "param_title"
        private const val PARAM_URL = "param_url"

        /**
         * Title and URL are non-null parameters, so both argument keys are always present in the
         * bundle.
         */
        fun show(fragmentManager: FragmentManager, title: String, url: String) {
            val dialog = WebViewBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TITLE, title)
                    putString(PARAM_URL, url)
                }
            }
            dialog.showDialogSafely(fragmentManager, "WebViewBottomSheetFragment")
        }
    }
}
