/*
 * A caller runs call, usually on an executor since this is a Callable. call goes to load, which
 * takes its stream from open, and then completes the shared completion source on success or
 * failure, so await and the callback see the same outcome. call returns null instead of throwing,
 * so a failure reaches callers only through await or onFailure.
 */
package app.network.result

import android.graphics.Bitmap
import ads.bootstrap.AppContextHolder
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.deferred.DeferredDispatcher
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.executeSync
import image2.ImageCallback
import image2.ImageRequest
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Loads one image: reads the request's uri (over HTTP, or through the content resolver), decodes
 * it with the request's decoder and applies its transformation. The result goes to the callback,
 * on the callback executor, and to anyone awaiting the task.
 */
class DeferredImageTask @JvmOverloads constructor(
    private val dispatcher: DeferredDispatcher,
    val request: ImageRequest,
    private val callback: ImageCallback? = null,
) : Callable<Bitmap> {
    /**
     * Built with the request's cancellation token. call writes the bitmap or exception here, and
     * both await overloads wait on its deferred.
     */
    private val completionSource = DeferredCompletionSource<Bitmap>(request.cancellationToken)

    override fun call(): Bitmap? {
        return try {
            // The source is completed before the callback is posted, so an awaiting thread can
            // wake before onResponse runs on the callback executor.
            val bitmap = load()
            completionSource.trySetResult(bitmap)
            callback?.let { DeferredExecutors.callbackExecutor().execute { it.onResponse(request, bitmap) } }
            bitmap
        } catch (e: Exception) {
            completionSource.trySetException(e)
            callback?.let { DeferredExecutors.callbackExecutor().execute { it.onFailure(request, e) } }
            null
        }
    }

    fun await(): Bitmap = DeferredTask.await(completionSource.deferred)

    fun await(timeout: Long, unit: TimeUnit): Bitmap = DeferredTask.await(completionSource.deferred, timeout, unit)

    private fun load(): Bitmap {
        val bitmap = request.decoderFactory.create(InputStreamResult(open())).decode()
        // If the transformation returns null, the decoded bitmap is used; a request without a
        // transformation also gets the decoded bitmap.
        return request.transformation?.transform(bitmap) ?: bitmap
    }

    private fun open(): InputStream {
        val uri = request.uri
        // The scheme is lowercased so HTTPS matches. A uri without a scheme falls through to the
        // content resolver.
        return when (uri.scheme?.lowercase()) {
            "http", "https" -> {
                val response = HttpRequest.Builder().uri(uri).method(HttpMethod.GET).build().executeSync()
                if (!response.isSuccessful) throw IOException("Image request failed: ${response.statusCode}")
                ByteArrayInputStream(response.readBody())
            }
            else -> AppContextHolder.getApplicationContext()?.contentResolver?.openInputStream(uri)
                ?: throw IOException("Cannot open $uri")
        }
    }
}
