package app.telretro

import android.content.Context
import android.content.Intent

import activity.result.a_2

import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity

class MpmPaymentContract : a_2<TelreTroRequest, MpmActivityResult>() {
    companion object {
        /**
         * The result Intent must set this boolean key to request a card list update.
         */
        const val EXTRA_CARD_LIST_UPDATE = "extra_card_list_update"
    }

    override fun a(context: Context, input: TelreTroRequest): Intent {
        return MpmPaymentActivity.factory.newIntent(context, input)
    }

    override fun c(resultCode: Int, intent: Intent?): MpmActivityResult {
        return MpmActivityResult(
            resultCode = resultCode,
            shouldCardListUpdate = intent?.getBooleanExtra(EXTRA_CARD_LIST_UPDATE, false) ?: false
        )
    }
}
