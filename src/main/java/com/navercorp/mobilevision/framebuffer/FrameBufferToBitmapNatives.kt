package com.navercorp.mobilevision.framebuffer

import android.graphics.Bitmap

import androidx.annotation.Keep

import annotations.PublicApi

import java.nio.ByteBuffer

@Keep
object FrameBufferToBitmapNatives {

    /**
     * Convert Android YUV 420 buffer (separate Y, U, V planes) to RGB565 bitmap.
     *
     * @param width image width
     * @param height image height
     * @param yBuffer Y channel data buffer
     * @param uBuffer U channel data buffer
     * @param vBuffer V channel data buffer
     * @param yStride Y channel row stride
     * @param uStride U channel row stride
     * @param vStride V channel row stride
     * @param uvPixelStride UV channel pixel stride
     * @param bitmap output RGB565 bitmap
     * @param i420yBuffer temporary I420 Y buffer
     * @param i420uBuffer temporary I420 U buffer
     * @param i420vBuffer temporary I420 V buffer
     * @param i420yStride temporary I420 Y row stride
     * @param i420uStride temporary I420 U row stride
     * @param i420vStride temporary I420 V row stride
     */
    @PublicApi
    @JvmStatic
    @Keep
    external fun convertAndroid420ToBitmapRGB565(
        width: Int,
        height: Int,
        yBuffer: ByteBuffer,
        uBuffer: ByteBuffer,
        vBuffer: ByteBuffer,
        yStride: Int,
        uStride: Int,
        vStride: Int,
        uvPixelStride: Int,
        bitmap: Bitmap,
        i420yBuffer: ByteBuffer,
        i420uBuffer: ByteBuffer,
        i420vBuffer: ByteBuffer,
        i420yStride: Int,
        i420uStride: Int,
        i420vStride: Int
    )

    /**
     * Convert Android YUV 420 buffer (separate Y, U, V planes) to ARGB8888 bitmap.
     *
     * @param width image width
     * @param height image height
     * @param yBuffer Y channel data buffer
     * @param uBuffer U channel data buffer
     * @param vBuffer V channel data buffer
     * @param yStride Y channel row stride
     * @param uStride U channel row stride
     * @param vStride V channel row stride
     * @param uvPixelStride UV channel pixel stride
     * @param bitmap output ARGB8888 bitmap
     */
    @PublicApi
    @JvmStatic
    @Keep
    external fun convertAndroid420ToBitmapARGB8888(
        width: Int,
        height: Int,
        yBuffer: ByteBuffer,
        uBuffer: ByteBuffer,
        vBuffer: ByteBuffer,
        yStride: Int,
        uStride: Int,
        vStride: Int,
        uvPixelStride: Int,
        bitmap: Bitmap
    )

    /**
     * Convert I420 buffer to bitmap.
     *
     * @param width image width
     * @param height image height
     * @param yBuffer Y channel data buffer
     * @param uBuffer U channel data buffer
     * @param vBuffer V channel data buffer
     * @param yStride Y channel row stride
     * @param uStride U channel row stride
     * @param vStride V channel row stride
     * @param bitmap output bitmap
     */
    @PublicApi
    @JvmStatic
    @Keep
    external fun convertI420ToBitmap(
        width: Int,
        height: Int,
        yBuffer: ByteBuffer,
        uBuffer: ByteBuffer,
        vBuffer: ByteBuffer,
        yStride: Int,
        uStride: Int,
        vStride: Int,
        bitmap: Bitmap
    )

    /**
     * Convert NV21 buffer to RGBA8888 bitmap.
     *
     * @param width image width
     * @param height image height
     * @param yBuffer Y channel data buffer
     * @param vuBuffer VU channel data buffer
     * @param yStride Y channel row stride
     * @param vuStride VU channel row stride
     * @param bitmap output RGBA8888 bitmap
     */
    @PublicApi
    @JvmStatic
    @Keep
    external fun convertNV21ToBitmapRGBA8888(
        width: Int,
        height: Int,
        yBuffer: ByteBuffer,
        vuBuffer: ByteBuffer,
        yStride: Int,
        vuStride: Int,
        bitmap: Bitmap
    )

    /**
     * Convert NV21 buffer to RGB565 bitmap, using temporary I420 buffers.
     */
    @PublicApi
    @JvmStatic
    @Keep
    external fun convertNV21ToBitmapRGB565(
        width: Int,
        height: Int,
        yBuffer: ByteBuffer,
        vuBuffer: ByteBuffer,
        yStride: Int,
        vuStride: Int,
        bitmap: Bitmap,
        i420yBuffer: ByteBuffer,
        i420uBuffer: ByteBuffer,
        i420vBuffer: ByteBuffer,
        i420yStride: Int,
        i420uStride: Int,
        i420vStride: Int
    )

}
