/*
 * Converts Compose TTS annotations into Android TtsSpan objects. A verbatim annotation becomes a
 * verbatim span carrying its text, and any other annotation type throws
 * NoWhenBranchMatchedException.
 */
package text.platform

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import kotlin.NoWhenBranchMatchedException

internal fun TtsAnnotation.toTtsSpan(): TtsSpan {
    if (this is VerbatimTtsAnnotation) {
        return this.toVerbatimTtsSpan()
    }
    throw NoWhenBranchMatchedException()
}

internal fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): TtsSpan {
    return TtsSpan.VerbatimBuilder(verbatim).build()
}
