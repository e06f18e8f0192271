/*
 * Adapts the two kotlinx.serialization format families to OkHttp bodies behind one sealed type, so
 * the factory and converters need not know which kind they hold. serializerFor looks up a
 * serializer for a reflected Java type in the format's module. decode reads a response body, and
 * encode builds a request body carrying the caller's content type.
 */
package converter.serialization

import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.lang.reflect.Type

internal sealed class FormatConverter {
  abstract val format: SerialFormat

  /**
   * Throws when the module has no serializer for the type, for example a class without a
   * serializer.
   */
  fun serializerFor(type: Type): KSerializer<Any> =
    format.serializersModule.serializer(type)

  abstract fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T

  abstract fun <T> encode(
    contentType: MediaType,
    saver: SerializationStrategy<T>,
    value: T
  ): RequestBody

  class BinaryFormatConverter(override val format: BinaryFormat) : FormatConverter() {
    override fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T =
      format.decodeFromByteArray(loader, body.bytes())

    override fun <T> encode(
      contentType: MediaType,
      saver: SerializationStrategy<T>,
      value: T
    ): RequestBody {
      val bytes = format.encodeToByteArray(saver, value)
      // Offset 0 and the full length send the entire encoded array.
      return bytes.toRequestBody(contentType, 0, bytes.size)
    }
  }

  class StringFormatConverter(override val format: StringFormat) : FormatConverter() {
    override fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T =
      format.decodeFromString(loader, body.string())

    override fun <T> encode(
      contentType: MediaType,
      saver: SerializationStrategy<T>,
      value: T
    ): RequestBody {
      val string = format.encodeToString(saver, value)
      return string.toRequestBody(contentType)
    }
  }
}
