/*
 * Stands in for CameraX and the card detector under Robolectric. ProviderLookup hands out the
 * process's existing provider. Provider reports only the default back camera. On each bind,
 * Provider starts a main-looper loop per ImageAnalysis that wraps a CameraStandIn image in a Frame
 * and passes it to that analysis's analyzer on its executor. A newer bind or unbindAll swaps the
 * session token, which ends older loops. CardDetectorEngine sends detection to
 * CardDetectorStandIn, and fake builds the Camera that binding returns as a dynamic proxy.
 */
package com.pririnor.payapp

import ai.pelvenia.vision.card.detect.result.CardResult
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.Image
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import camerastandin.CameraStandIn
import camerastandin.CardDetectorStandIn
import com.google.common.util.concurrent.ListenableFuture
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/**
 * The card scans' camera (CameraX; the credit-card and ID-card scans) and card detector under Robolectric: CameraX's process
 * provider has a back camera whose image analysis gets CameraStandIn's frames (720 x 1280, upright)
 * every 200 ms while bound; the card-recognition library's native card detector is
 * CardDetectorStandIn. Tests list the three shadows in their @Config.
 */
object CardScanCamera {

    /** ProcessCameraProvider.getInstance: the process's provider, at once (no CameraX configuration to load). */
    @Implements(ProcessCameraProvider.Companion::class)
    class ProviderLookup {
        /**
         * Reads the provider's private static "sAppInstance" by reflection and wraps it in an
         * already-completed future, so listeners run without waiting for CameraX configuration.
         */
        @Implementation
        fun getInstance(context: android.content.Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider::class.java, "sAppInstance"))
    }

    /** The provider: one back camera; binding an image analysis streams the stand-in's frames to its analyzer. */
    @Implements(ProcessCameraProvider::class)
    class Provider {
        /**
         * Identity token of the latest bind; loops compare it by reference, never by value.
         */
        private var session: Any? = null

        /**
         * Only a selector equal to DEFAULT_BACK_CAMERA counts; front or custom selectors report no
         * camera.
         */
        @Implementation
        fun hasCamera(cameraSelector: CameraSelector): Boolean = cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA

        @Implementation
        fun unbindAll() {
            // Each pending loop then finds a token mismatch on its next tick and returns without
            // reposting.
            session = null
        }

        @Implementation
        fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
            // A fresh object per bind, so loops from an earlier bind stop. The local shadows the
            // field, so each closure keeps its own bind's token.
            val session = Any().also { session = it }
            useCases.filterIsInstance<ImageAnalysis>().forEach { analysis ->
                val executor = ReflectionHelpers.getField<Executor>(analysis, "mSubscribedAnalyzerExecutor")
                val analyzer = ReflectionHelpers.getField<ImageAnalysis.Analyzer>(analysis, "mSubscribedAnalyzer")
                val handler = Handler(Looper.getMainLooper())
                // lateinit lets the Runnable post itself again from its own body.
                lateinit var next: Runnable
                next = Runnable {
                    // Stops for good once another bind or unbindAll has replaced the token, or the
                    // owner's lifecycle is DESTROYED.
                    if (this.session !== session || lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@Runnable
                    // Each tick builds a new 720 x 1280 image, so analyzers can close every frame
                    // they get.
                    val frame = Frame(CameraStandIn.frame(720, 1280))
                    try {
                        executor.execute { analyzer.analyze(frame) }
                    } catch (e: RejectedExecutionException) {
                        return@Runnable
                    }
                    // Reposts only after a successful handoff: the first frame arrives 200 ms
                    // after binding, then one follows every 200 ms.
                    handler.postDelayed(next, 200)
                }
                // Each ImageAnalysis gets its own loop, so two analyses bound together each
                // receive frames.
                handler.postDelayed(next, 200)
            }
            return fake(Camera::class.java)
        }
    }

    /** The card-recognition library's native card detector (CardDetectorStandIn). */
    @Implements(ai.pelvenia.vision.card.detect.Core::class)
    class CardDetectorEngine {
        @Implementation
        fun detect(
            bitmap: Bitmap, maskRect: Rect, cardRatio: Float, targetAngle: Int, angleOffset: Int, minimumSize: Float,
            checkSideDetected: Boolean, checkTransformedCard: Boolean, checkCameraShaky: Boolean, checkImageBlurry: Boolean,
            blurThreshold: Float, checkImageDark: Boolean, darkThreshold: Int, checkGlareDetected: Boolean,
            glarePercentage: Float, checkBlurVariance: Boolean,
        ): CardResult = CardDetectorStandIn.detect(bitmap, maskRect)

        @Implementation
        fun clear() = Unit
    }

    /** A camera frame as CameraX hands it to an analyzer. */
    private class Frame(private val image: Image) : ImageProxy {
        /**
         * Defaults to the whole image; setCropRect(null) restores that full rectangle.
         */
        private var crop = Rect(0, 0, image.width, image.height)
        override fun close() = image.close()
        override fun getCropRect(): Rect = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, image.width, image.height)
        }
        override fun getFormat(): Int = image.format
        override fun getHeight(): Int = image.height
        override fun getWidth(): Int = image.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = image.planes.map { plane ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride(): Int = plane.rowStride
                override fun getPixelStride(): Int = plane.pixelStride
                override fun getBuffer() = plane.buffer
            }
        }.toTypedArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp(): Long = image.timestamp
            // 0 because the frames come upright, so analyzers apply no rotation.
            override fun getRotationDegrees(): Int = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
        override fun getImage(): Image = image
    }

    /** A camera part that has nothing to report: no flash; focus and torch requests are taken and dropped. */
    private fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        val returns = method.returnType
        // toString gives a label. A primitive return gets its default from a one-element array (0,
        // false). An androidx.camera interface gets another fake, so chained calls such as a
        // camera control resolve. Everything else, void included, gets null.
        when {
            method.name == "toString" -> "fake ${type.simpleName}"
            returns.isPrimitive && returns != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(returns, 1), 0)
            returns.isInterface && returns.name.startsWith("androidx.camera.") -> fake(returns)
            else -> null
        }
    })
}
