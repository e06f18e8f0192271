package transportutil

import android.content.Context
import android.nfc.NfcAdapter

/**
 * Whether NFC is switched on; a device without NFC counts as off.
 */
object NfcStatusChecker {

    fun isEnabled(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true
}
