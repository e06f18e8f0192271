/*
 * Bridges a caller and CreditCardScanActivity through the Activity Result API. createIntent puts
 * the request's public key into the launch intent. The companion's helpers let the scanning side
 * read that key and build result intents under the same extra keys that parseResult reads.
 * parseResult turns the returned code and intent into one CreditCardScanResult.
 */
package creditcard

import androidx.activity.result.contract.ActivityResultContract
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pririnor.welritec.recognize.creditcard.CreditCardScanActivity

class CreditCardScanContract : ActivityResultContract<CreditCardRecognitionRequest, CreditCardScanResult>() {

    override fun createIntent(context: Context, input: CreditCardRecognitionRequest): Intent = Intent(context, CreditCardScanActivity::class.java).apply {
        putExtra(REQ_KEY_PUBLIC_KEY, input.publicKeyString)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CreditCardScanResult =
        when (resultCode) {
            Activity.RESULT_OK -> {
                // A successful result must carry an intent holding the encrypted card string. If
                // either is missing, IllegalArgumentException is thrown instead of a result being
                // returned.
                if (intent == null) throw IllegalArgumentException()
                CreditCardScanResult.EncryptedJsonData(intent.getEncryptedCardData())
            }

            Activity.RESULT_CANCELED -> {
                // A null intent, or one without the flag, counts as a plain cancellation; only a
                // true nav extra gives NavToAppCard.
                if (intent.isNavToAppCard()) {
                    CreditCardScanResult.NavToAppCard
                } else {
                    CreditCardScanResult.Cancelled
                }
            }

            else -> {
                CreditCardScanResult.Cancelled
            }
        }

    private fun Intent.getEncryptedCardData(): String {
        return getStringExtra(RES_KEY_ENCRYPTED_CARD_DATA) ?: throw IllegalArgumentException()
    }

    private fun Intent?.isNavToAppCard(): Boolean {
        return this?.getBooleanExtra(RES_KEY_NAV_TO_APP_CARD, false) ?: false
    }

    companion object {
        const val REQ_KEY_PUBLIC_KEY = "reqKeyPublicKeyString"
        const val RES_KEY_NAV_TO_APP_CARD = "resKeyNavToAppCard"
        const val RES_KEY_ENCRYPTED_CARD_DATA = "resKeyEncryptedCardData"

        fun createNavToAppCardResult() = Intent().apply { putExtra(RES_KEY_NAV_TO_APP_CARD, true) }

        fun createEncryptedCardResult(resultJson: String): Intent =
            Intent().apply {
                putExtra(RES_KEY_ENCRYPTED_CARD_DATA, resultJson)
            }

        fun getPublicKeyString(intent: Intent): String? {
            return intent.getStringExtra(REQ_KEY_PUBLIC_KEY)
        }
    }
}
