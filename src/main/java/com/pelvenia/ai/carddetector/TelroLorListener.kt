/*
 * Callback receiving successful angle results, or an integer error code.
 */
package com.pelvenia.ai.carddetector

import androidx.annotation.Keep

@Keep
interface TelroLorListener {
    fun onAngleDetect(result: TelroLorResult)
    fun onError(errorCode: Int)
}
