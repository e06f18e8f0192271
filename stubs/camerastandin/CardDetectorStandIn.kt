package camerastandin

// Stand-in for the on-device ID-card detector (the native libcard-detector behind
// ai.pelvenia.vision.card.detect.Core), which can't run here. It finds the card in a frame by the
// barcode printed on it, read with zxing (the code library the app already uses): inside the scan
// frame's crop, the card is where the code's points are; a crop with no code holds no card.

import ai.pelvenia.vision.card.detect.result.AdditionalInfo
import ai.pelvenia.vision.card.detect.result.CardResult
import ai.pelvenia.vision.card.detect.result.Code
import ai.pelvenia.vision.card.detect.result.RectInfo
import ai.pelvenia.vision.card.detect.result.SideInfo
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

object CardDetectorStandIn {
    /** The card in [bitmap] within [maskRect]: SUCCESS with the code's bounds, or FAILED. */
    fun detect(bitmap: Bitmap, maskRect: Rect): CardResult {
        val crop = Rect(
            maskRect.left.coerceIn(0, bitmap.width), maskRect.top.coerceIn(0, bitmap.height),
            maskRect.right.coerceIn(0, bitmap.width), maskRect.bottom.coerceIn(0, bitmap.height)
        )
        val points = if (crop.isEmpty) null else codePoints(Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height()))
        if (points.isNullOrEmpty()) {
            return CardResult(Code.FAILED, crop, null, SideInfo(), AdditionalInfo())
        }
        val xs = points.map { crop.left + it.x }
        val ys = points.map { crop.top + it.y }
        val bounds = Rect(xs.min(), ys.min(), xs.max(), ys.max())
        return CardResult(
            Code.SUCCESS,
            crop,
            RectInfo(bounds, Point(bounds.left, bounds.top), Point(bounds.right, bounds.top), Point(bounds.left, bounds.bottom), Point(bounds.right, bounds.bottom), 0),
            SideInfo(topDetected = true, bottomDetected = true, rightDetected = true, leftDetected = true),
            AdditionalInfo(blurVariance = 100f)
        )
    }

    /** The points zxing found the code in [image] by, or null when it holds none. */
    fun codePoints(image: Bitmap): List<Point>? {
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        return try {
            MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))),
                mapOf(DecodeHintType.TRY_HARDER to true),
            ).resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }
        } catch (e: ReaderException) {
            null
        }
    }
}
