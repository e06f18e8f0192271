/*
 * Adapts the payment activity to the Activity Result API: each request becomes the activity's
 * launch intent, and the returned code plus one boolean extra become an MpmActivityResult.
 */
package app.telretro

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity

class MpmPaymentContract : ActivityResultContract<TelreTroRequest, MpmActivityResult>() {
    companion object {
        const val EXTRA_CARD_LIST_UPDATE = "extra_card_list_update"
    }

    override fun createIntent(context: Context, input: TelreTroRequest): Intent {
        return MpmPaymentActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MpmActivityResult {
        return MpmActivityResult(
            resultCode = resultCode,
            shouldCardListUpdate = intent?.getBooleanExtra(EXTRA_CARD_LIST_UPDATE, false) ?: false
        )
    }
}
