/*
 * Retrofit converter factory that looks up a serializer from the format for each requested type
 * and returns converters sharing one format converter and one content type.
 */
package converter.serialization

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import converter.serialization.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class SerializationConverterFactory internal constructor(
  private val contentType: MediaType,
  private val serializer: FormatConverter
) : Converter.Factory() {

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<Annotation>,
    methodAnnotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody>? {
    // Returns a converter or throws, so factories added after this one are never reached for body
    // conversion.
    val loader = serializer.serializerFor(type)
    return RequestBodyConverter(contentType, loader, serializer)
  }

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    val loader = serializer.serializerFor(type)
    return ResponseBodyConverter(loader, serializer)
  }
}
