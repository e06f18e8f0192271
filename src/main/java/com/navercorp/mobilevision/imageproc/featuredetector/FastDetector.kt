/*
 * Wraps one native detection routine over a luminance buffer with a row stride. Each instance
 * keeps its threshold and passes it on every detect call. The companion init loads the native
 * module first if it is not yet loaded.
 */
package com.navercorp.mobilevision.imageproc.featuredetector

import androidx.annotation.Keep

import com.navercorp.mobilevision.scancode.Module

import java.nio.ByteBuffer

@Keep
class FastDetector(val threshold: Int) {

    /**
     * Returns the native routine's Int result unchanged; points and pointsMax are passed straight
     * through.
     */
    fun detect(
        luminance: ByteBuffer,
        width: Int,
        height: Int,
        rowStride: Int,
        points: FloatArray,
        pointsMax: Int
    ) : Int = _fast12_detect_nonmax(
        luminance,
        width,
        height,
        rowStride,
        threshold,
        points,
        pointsMax
    )

    @Keep
    private external fun _fast12_detect_nonmax(
        luminance: ByteBuffer,
        width: Int,
        height: Int,
        rowStride: Int,
        threshold: Int,
        points: FloatArray,
        pointsMax: Int
    ) : Int

    companion object {
        init {
            if (!Module.isLoaded()) {
                Module.load(null)
            }
        }
    }

}
