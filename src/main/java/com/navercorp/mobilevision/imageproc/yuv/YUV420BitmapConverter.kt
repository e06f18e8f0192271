/*
 * Turns NV21 or three-plane YUV 420 frames into newly created bitmaps through native code. The
 * overloads without rotation call stateless native converters and always produce ARGB_8888 at
 * width by height. The rotating overloads also pass nativeObj, a native handle made at
 * construction, and size the output by rotation. close frees that handle, and a shared lock on
 * this keeps close and the rotating conversions from overlapping.
 */
package com.navercorp.mobilevision.imageproc.yuv

import android.graphics.Bitmap

import androidx.annotation.Keep

import annotations.PublicApi

import com.navercorp.mobilevision.scancode.Module

import java.nio.ByteBuffer

@Keep
class YUV420BitmapConverter(
    val width: Int,
    val height: Int
) : AutoCloseable {

    fun fromNV21(buffer: ByteBuffer): Bitmap {
        val outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Width is passed as both the Y and the VU row stride, so rows in buffer cannot carry
        // padding.
        convertNV21ToRGB888Bitmap(width, height, buffer, width, width, outBitmap)
        return outBitmap
    }

    fun fromYUV420(
        bufferY: ByteBuffer,
        rowStrideY: Int,
        bufferU: ByteBuffer,
        rowStrideU: Int,
        bufferV: ByteBuffer,
        rowStrideV: Int,
        pixelStrideUV: Int
    ): Bitmap {
        val outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        convertYUV420ToRGB888Bitmap(
            width,
            height,
            bufferY,
            rowStrideY,
            bufferU,
            rowStrideU,
            bufferV,
            rowStrideV,
            pixelStrideUV,
            outBitmap
        )
        return outBitmap
    }

    /**
     * Native state used by the rotating conversions, created once per instance during
     * construction; 0 means it has been released.
     */
    private var nativeObj = createNativeObject(width, height)

    override fun close() {
        synchronized(this) {
            // The zero check makes repeated close calls harmless, because the handle is reset
            // after deletion.
            if (nativeObj != 0L) {
                deleteNativeObject(nativeObj)
                nativeObj = 0L
            }
        }
    }

    /**
     * A call with only a buffer resolves to the earlier fromNV21, since Kotlin prefers the
     * candidate needing no default arguments; this overload runs only when rotation or config is
     * given.
     */
    fun fromNV21(
        buffer: ByteBuffer,
        rotation: Int = 0,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Bitmap {
        // Rotation 0 or 2 keeps width by height; any other value swaps the sides, so a 640x480
        // converter with rotation 1 returns a 480x640 bitmap.
        val outBitmap = when (rotation) {
            0, 2 -> Bitmap.createBitmap(width, height, config)
            else -> Bitmap.createBitmap(height, width, config)
        }
        // Asserts the platform-typed result is non-null, so outBitmap is treated as a non-null
        // Bitmap below.
        outBitmap!!
        // Locking on this keeps close from deleting nativeObj while the native call uses it.
        synchronized(this) {
            convertNV21ToRotatedBitmap(nativeObj, width, height, buffer, width, width, rotation, outBitmap)
        }
        return outBitmap
    }

    fun fromYUV420(
        bufferY: ByteBuffer,
        rowStrideY: Int,
        bufferU: ByteBuffer,
        rowStrideU: Int,
        bufferV: ByteBuffer,
        rowStrideV: Int,
        pixelStrideUV: Int,
        rotation: Int,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Bitmap {
        val outBitmap = when (rotation) {
            0, 2 -> Bitmap.createBitmap(width, height, config)
            else -> Bitmap.createBitmap(height, width, config)
        }
        outBitmap!!
        synchronized(this) {
            convertYUV420ToRotatedBitmap(
                nativeObj,
                width,
                height,
                bufferY,
                rowStrideY,
                bufferU,
                rowStrideU,
                bufferV,
                rowStrideV,
                pixelStrideUV,
                rotation,
                outBitmap
            )
        }
        return outBitmap
    }

    /**
     * Loads the native module when the class is initialized, before any external function here can
     * run.
     */
    companion object {
        init {
            if (!Module.isLoaded()) {
                Module.load(null)
            }
        }

        @PublicApi
        @JvmStatic
        @Keep
        private external fun convertNV21ToRGB888Bitmap(
            width: Int,
            height: Int,
            buffer: ByteBuffer,
            strideY: Int,
            strideVU: Int,
            outBitmap: Bitmap
        )

        @PublicApi
        @JvmStatic
        @Keep
        private external fun convertYUV420ToRGB888Bitmap(
            width: Int,
            height: Int,
            bufferY: ByteBuffer,
            rowStrideY: Int,
            bufferU: ByteBuffer,
            rowStrideU: Int,
            bufferV: ByteBuffer,
            rowStrideV: Int,
            pixelStrideUV: Int,
            outBitmap: Bitmap
        )

        /**
         * The result is stored in nativeObj and later handed to deleteNativeObject, which only
         * close calls.
         */
        @PublicApi
        @JvmStatic
        @Keep
        private external fun createNativeObject(width: Int, height: Int): Long

        @PublicApi
        @JvmStatic
        @Keep
        private external fun deleteNativeObject(nativeObj: Long)

        @PublicApi
        @JvmStatic
        @Keep
        private external fun convertNV21ToRotatedBitmap(
            nativeObj: Long,
            width: Int,
            height: Int,
            buffer: ByteBuffer,
            strideY: Int,
            strideVU: Int,
            rotation: Int,
            outBitmap: Bitmap
        )

        @PublicApi
        @JvmStatic
        @Keep
        private external fun convertYUV420ToRotatedBitmap(
            nativeObj: Long,
            width: Int,
            height: Int,
            bufferY: ByteBuffer,
            rowStrideY: Int,
            bufferU: ByteBuffer,
            rowStrideU: Int,
            bufferV: ByteBuffer,
            rowStrideV: Int,
            pixelStrideUV: Int,
            rotation: Int,
            outBitmap: Bitmap
        )
    }
}
