/*
 * Filters a stream of card detector results before anything reaches the listener. Two bounded
 * queues hold the latest results. checkRepeatedErrorCode reports an error when five results in a
 * row share a code. emitSmoothedAngle emits the median angle of each batch of four. Whichever path
 * fires clears both queues, so the other path starts counting again.
 */
package app.telrolor

import com.pelvenia.ai.carddetector.TelroLorListener
import com.pelvenia.ai.carddetector.TelroLorResult
import com.pelvenia.ai.carddetector.CardDetectorOptions
import com.pelvenia.ai.carddetector.internal.detector.CardDetector
import java.util.concurrent.ConcurrentLinkedQueue

internal class TelroLorSmoother(
    val options: CardDetectorOptions
) {
    var listener: TelroLorListener? = null

    /**
     * Holds at most ANGLE_HISTORY_SIZE results and is emptied each time a median is taken.
     */
    private val angleHistory = ConcurrentLinkedQueue<TelroLorResult>()
    /**
     * Holds at most HISTORY_SIZE results for the repeated-code check.
     */
    private val resultHistory = ConcurrentLinkedQueue<TelroLorResult>()

    // Sorts the array in place and returns its median value.
    fun FloatArray.median(): Float {
        val size = this.size
        this.sort()
        // For an odd size such as [3,1,2], sorting gives [1,2,3] and the result is 2. For four
        // values [1,2,3,4], indices 2 and 1 are averaged, giving 2.5.
        return if (this.size % 2 != 0) {
            this[size / 2]
        } else {
            (this[size / 2] + this[(size - 1) / 2]) / 2f
        }
    }

    // Reports an error once the last results all carry the same result code.
    fun checkRepeatedErrorCode(callbackResult: TelroLorResult) {
        resultHistory.add(callbackResult)

        // Dropping the head keeps the newest HISTORY_SIZE results, the oldest leaving first.
        if (resultHistory.size > HISTORY_SIZE) {
            resultHistory.remove()
        }

        if (resultHistory.size == HISTORY_SIZE) {
            val reference = resultHistory.last()
            // The reference is the newest entry and takeWhile starts from the oldest, so it
            // reaches all five only when every stored code matches. For codes 2,2,3,3,3 it stops
            // at the first 2 and yields an empty list.
            val repeated = resultHistory
                .takeWhile { reference.resultCode == it.resultCode }
                .toList()
            if (repeated.size == HISTORY_SIZE) {
                listener?.onError(reference.resultCode)
                // Clearing means a fresh run of five equal codes is needed before the next error.
                resultHistory.clear()
                angleHistory.clear()
            }
        }
    }

    // Emits the median angle of the collected results unless the picture is blurry.
    fun emitSmoothedAngle(callbackResult: TelroLorResult) {
        angleHistory.add(callbackResult)

        if (angleHistory.size > ANGLE_HISTORY_SIZE) {
            angleHistory.remove()
        }

        // Four angles such as 10, 12, 30 and 11 sort to 10, 11, 12, 30, giving a median of 11.5,
        // so a single outlier does not move the result.
        if (angleHistory.size == ANGLE_HISTORY_SIZE) {
            val medianAngle = angleHistory
                .map { it.angle }
                .toFloatArray()
                .median()

            // The histories are cleared before the bitmap check, so a null or blurry frame still
            // discards the batch.
            angleHistory.clear()
            resultHistory.clear()

            // Only the newest result's bitmap is checked. When it is null, nothing is sent to the
            // listener.
            val bitmap = callbackResult.bitmap
            if (bitmap != null) {
                val isBlurry =
                    CardDetector.isBlurry(bitmap, 100)
                if (!isBlurry) {
                    // The emitted result carries code 0 with the median angle and the newest
                    // bitmap.
                    listener?.onAngleDetect(
                        TelroLorResult(
                            0,
                            medianAngle,
                            bitmap
                        )
                    )
                } else {
                    listener?.onError(6)
                }
            }
        }
    }

    companion object {
        private const val HISTORY_SIZE = 5
        private const val ANGLE_HISTORY_SIZE = 4
    }
}
