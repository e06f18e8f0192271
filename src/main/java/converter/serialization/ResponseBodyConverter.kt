/*
 * Decodes an OkHttp response body into a value by handing the stored strategy and the body to the
 * format converter.
 */
package converter.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import converter.serialization.Converter

internal class ResponseBodyConverter<T>(
  private val loader: DeserializationStrategy<T>,
  private val serializer: FormatConverter
) : Converter<ResponseBody, T> {
  override fun convert(value: ResponseBody): T = serializer.decode(loader, value)
}
