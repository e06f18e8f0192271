/*
 * Extension entry points that hand image requests to ImageLoader2, either blocking for one bitmap
 * or delivering results through callbacks.
 */
package image2

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import androidx.annotation.IntRange
import com.naver.ads.internal.image.ImageLoader2

/**
 * Blocks until the bitmap is ready, so it must run off the main thread; failures are thrown.
 */
@WorkerThread
@Throws(Exception::class)
internal fun ImageRequest.awaitBitmap(
    @IntRange(from = 0L) timeoutMillis: Long = 0,
): Bitmap = ImageLoader2.load(this, timeoutMillis)

internal fun ImageRequest.load(
    callback: ImageCallback,
) = ImageLoader2.loadWithCallback(this, callback)

internal fun Collection<ImageRequest>.loadAll(
    callback: ImageCallback,
) = ImageLoader2.loadAll(this, callback)
