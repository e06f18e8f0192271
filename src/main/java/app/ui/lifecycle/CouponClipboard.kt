/*
 * Copies a coupon barcode to the system clipboard as plain text; if no ClipboardManager is
 * available, it does nothing.
 */
package app.ui.lifecycle

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat

object CouponClipboard {

    fun copyBarcode(context: Context, barcode: String) {
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java) ?: return
        val clip = ClipData.newPlainText("coupon barcode", barcode)
        clipboard.setPrimaryClip(clip)
    }
}
