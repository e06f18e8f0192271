/*
 * Declares the native entry point that turns a card Bitmap into a CCRResult.
 */
package ai.pelvenia.vision.ccr.internal.core

import ai.pelvenia.vision.ccr.CCRResult
import android.graphics.Bitmap

internal object Core {

    external fun recognize(bitmap: Bitmap): CCRResult
}
