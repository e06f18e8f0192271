package app.network.result

import java.io.InputStream

/**
 * The body of a fetched image, as the bitmap decoders read it.
 */
sealed interface ResponseBody

/** A body read from a stream; the decoder closes it. */
class InputStreamResult(val bodyStream: InputStream) : ResponseBody
