/*
 * Describes one bitmap load: the source uri, a density factor, an optional transformation,
 * optional extras, a cancellation token and a decoder factory. Two string keys are derived once at
 * construction. toMap exports part of the request as nested telemetry data. The Builder collects
 * optional settings and fills the same defaults as the constructor.
 */
package image2

import android.net.Uri
import android.os.Bundle
import app.image2.BitmapDecoder
import app.image2.DownsamplingDecoder.DownsamplingDecoderFactory
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.CancellableRequest
import telemetry.MapConvertible
import transform.ImageTransformation

/**
 * An image request is used to load a bitmap.
 *
 * @property baseKey The uri followed by the density factor.
 * @property cacheKey The base key followed by the transformation's key, if any.
 *
 */
data class ImageRequest @JvmOverloads constructor(
    val uri: Uri,
    val densityFactor: Double = DEFAULT_DENSITY,
    val transformation: ImageTransformation? = null,
    val extra: Bundle? = null,
    override val cancellationToken: CancellationToken? = null,
    val decoderFactory: BitmapDecoder.DecoderFactory = DownsamplingDecoderFactory(),
) : CancellableRequest(cancellationToken), MapConvertible<Any?> {

    /**
     * The density is appended as the Double's text, so density 2.0 appends "2.0" and the default
     * appends "1.0".
     */
    val baseKey: String = uri.toString() + densityFactor

    /**
     * With no transformation this equals baseKey; requests that differ only in their
     * transformation get separate cache keys.
     */
    val cacheKey: String = baseKey + (transformation?.getKey() ?: "")

    /**
     * Only uri, densityFactor and extra are exported, nested under a single "request" key;
     * transformation, token and decoder factory are left out.
     */
    override fun toMap(): Map<String, Any?> = mapOf (
        "request" to mapOf(
            "uri" to uri,
            "densityFactor" to densityFactor,
            "extra" to extra,
        )
    )

    /**
     * A builder for creating an [ImageRequest] with some nullable properties
     * which have a non-null default value.
     *
     */
    class Builder(private val uri: Uri) {

        // A null field means the setting is unset, and build substitutes the default.
        private var densityFactor: Double? = null

        private var transformation: ImageTransformation? = null

        private var extra: Bundle? = null

        private var cancellationToken: CancellationToken? = null

        private var decoderFactory: BitmapDecoder.DecoderFactory? = null

        // Each setter returns the same builder so calls can be chained; calling a setter again
        // overwrites the earlier value.
        fun setDensityFactor(densityFactor: Double) = apply {
            this.densityFactor = densityFactor
        }

        fun setTransformation(transformation: ImageTransformation) = apply {
            this.transformation = transformation
        }

        fun setExtra(extra: Bundle) = apply {
            this.extra = extra
        }

        fun setCancellationToken(cancellationToken: CancellationToken) = apply {
            this.cancellationToken = cancellationToken
        }

        fun setDecoderFactory(decoderFactory: BitmapDecoder.DecoderFactory) = apply {
            this.decoderFactory = decoderFactory
        }

        // An unset density becomes DEFAULT_DENSITY, and an unset decoder factory becomes a new
        // DownsamplingDecoderFactory for each build.
        fun build() = ImageRequest(
            uri = uri,
            densityFactor = densityFactor ?: DEFAULT_DENSITY,
            transformation = transformation,
            extra = extra,
            cancellationToken = cancellationToken,
            decoderFactory = decoderFactory ?: DownsamplingDecoderFactory(),
        )
    }

    companion object {
        const val DEFAULT_DENSITY = 1.0
    }
}
