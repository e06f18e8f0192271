/*
 * Sets the given text as the clipboard's primary clip, with no label.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Puts plain text on the system clipboard.
 */
object ClipboardUtils {

    fun copyToClipboard(context: Context, text: String) {
        // Without a ClipboardManager, the call does nothing.
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java) ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
