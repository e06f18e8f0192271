package camerastandin

// Stand-in for the card-recognition library's native card detector (libcard-detector, behind
// ai.pelvenia.vision.card.detect.Core), which can't run here. It looks at the frame inside the
// scan guide: a card held there brings edges and print (a spread of light and dark), an empty
// guide is flat. It says nothing of blur, glare or shake.

import ai.pelvenia.vision.card.detect.result.AdditionalInfo
import ai.pelvenia.vision.card.detect.result.CardResult
import ai.pelvenia.vision.card.detect.result.Code
import ai.pelvenia.vision.card.detect.result.SideInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import kotlin.math.sqrt

object CardDetectorStandIn {
    /** Least spread of luminance (standard deviation, 0..255) in the guide that counts as a card. */
    private const val MIN_CONTRAST = 24.0

    /** SUCCESS with the guide as the card's area when [bitmap] within [maskRect] is not flat; FAILED otherwise. */
    fun detect(bitmap: Bitmap, maskRect: Rect): CardResult {
        val area = Rect(maskRect).apply { if (!intersect(0, 0, bitmap.width, bitmap.height)) setEmpty() }
        var count = 0
        var sum = 0.0
        var squares = 0.0
        for (y in area.top until area.bottom step 4) {
            for (x in area.left until area.right step 4) {
                val c = bitmap.getPixel(x, y)
                val luma = 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)
                count++
                sum += luma
                squares += luma * luma
            }
        }
        val mean = if (count > 0) sum / count else 0.0
        val found = count > 0 && sqrt(squares / count - mean * mean) >= MIN_CONTRAST
        return CardResult(
            code = if (found) Code.SUCCESS else Code.FAILED,
            cropArea = area,
            sideInfo = SideInfo(found, found, found, found),
            additionalInfo = AdditionalInfo(),
        )
    }
}
