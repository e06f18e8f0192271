/*
 * Wraps a kotlinx.serialization binary or string format in a converter factory tagged with the
 * given content type.
 */
package converter.serialization

import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import converter.serialization.Converter

/**
 * Both functions share the JVM name create, so Java callers see them as overloads told apart by
 * receiver type.
 */
@JvmName("create")
fun BinaryFormat.createBinary(contentType: MediaType): Converter.Factory {
  return SerializationConverterFactory(contentType, FormatConverter.BinaryFormatConverter(this))
}

@JvmName("create")
fun StringFormat.createString(contentType: MediaType): Converter.Factory {
  return SerializationConverterFactory(contentType, FormatConverter.StringFormatConverter(this))
}
