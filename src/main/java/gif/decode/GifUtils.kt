package gif.decode

import androidx.annotation.RequiresApi
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.PostProcessor
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import coil3.gif.PixelOpacity
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil3.gif.AnimatedTransformation
import java.nio.ByteBuffer
import okio.BufferedSource

/**
 * Creates a [Animatable2.AnimationCallback] instance that dispatches to callback functions between callbacks.
 *
 * @param onStart Runs on animation start callback.
 * @param onEnd Runs on animation end callback.
 * @return [Animatable2.AnimationCallback] that wraps and runs the provided callback functions.
 */
@RequiresApi(23)
fun animationCallback(
    onStart: (() -> Unit)?,
    onEnd: (() -> Unit)?,
) = object : Animatable2.AnimationCallback() {
    // The drawable is ignored, and a null callback makes the event a no-op.
    override fun onAnimationStart(drawable: Drawable?) { onStart?.invoke() }
    override fun onAnimationEnd(drawable: Drawable?) { onEnd?.invoke() }
}

/**
 * onAnimationStart runs onStart and onAnimationEnd runs onEnd; a null callback does nothing.
 */
fun createCallback(
    onStart: (() -> Unit)?,
    onEnd: (() -> Unit)?,
) = object : Animatable2Compat.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable) { onStart?.invoke() }
    override fun onAnimationEnd(drawable: Drawable) { onEnd?.invoke() }
}

/**
 * Creates a [PostProcessor] instance that applies [decoder] to the target [Canvas] and
 * maps the resulting [PixelOpacity] to a pixel format flag.
 *
 * @param decoder Transformation applied to each frame's canvas.
 * @return [PostProcessor] that applies [decoder] to incoming canvases.
 */
@RequiresApi(28)
fun postProcessor(decoder: AnimatedTransformation) = PostProcessor { canvas ->
    decoder.transform(canvas).toOpacityFlag()
}

/**
 * UNCHANGED maps to UNKNOWN, which tells the platform to keep the frame's opacity as decoded.
 */
private fun PixelOpacity.toOpacityFlag(): Int {
    return when (this) {
        PixelOpacity.UNCHANGED -> PixelFormat.UNKNOWN
        PixelOpacity.TRANSLUCENT -> PixelFormat.TRANSLUCENT
        PixelOpacity.OPAQUE -> PixelFormat.OPAQUE
    }
}

fun toByteBuffer(source: BufferedSource): ByteBuffer {
    // Load the whole stream into memory.
    source.request(Long.MAX_VALUE) // request(Long.MAX_VALUE) means buffer the whole stream.
    // Sized from the fully buffered byte count, so one direct buffer holds the whole stream.
    val buffer = ByteBuffer.allocateDirect(source.buffer.size.toInt())
    // A single read may copy only part of the data, so it repeats until y4 returns true.
    while (!source.buffer.exhausted()) {
        source.buffer.read(buffer)
    }
    // Position goes back to 0 and the limit to the bytes written, ready for reading.
    buffer.flip()
    return buffer
}
