/*
 * Gson adapter that passes DecodedString values through caller-supplied encrypt and decrypt
 * functions on their way out of and into JSON.
 */
package ai.pelvenia.vision.ccr.internal.data.adapter

import ai.pelvenia.vision.ccr.internal.data.model.DecodedString
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class DecodedStringTypeAdapter(
    private val encryptAction: (String) -> String,
    private val decryptAction: (String) -> String
) : TypeAdapter<DecodedString>() {
    override fun read(reader: JsonReader): DecodedString? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        val text = reader.nextString()
        // Empty text yields null without calling decryptAction.
        return if (text.isNullOrEmpty()) {
            null
        } else {
            DecodedString(decryptAction.invoke(text))
        }
    }

    override fun write(out: JsonWriter, value: DecodedString?) {
        out.beginObject()
        // A null value is still written, as the encrypted empty string under the key text.
        out.name("text").value(encryptAction.invoke(value?.value ?: ""))
        out.endObject()
    }
}
