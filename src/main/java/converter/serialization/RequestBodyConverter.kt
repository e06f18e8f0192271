/*
 * Turns an outgoing value into an OkHttp request body by passing the fixed content type and
 * serialization strategy to the format converter.
 */
package converter.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import converter.serialization.Converter

internal class RequestBodyConverter<T>(
  private val contentType: MediaType,
  private val saver: SerializationStrategy<T>,
  private val serializer: FormatConverter
) : Converter<T, RequestBody> {
  override fun convert(value: T): RequestBody = serializer.encode(contentType, saver, value)
}
