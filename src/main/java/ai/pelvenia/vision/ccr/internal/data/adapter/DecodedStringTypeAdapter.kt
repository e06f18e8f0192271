package ai.pelvenia.vision.ccr.internal.data.adapter

import ai.pelvenia.vision.ccr.internal.data.model.DecodedString
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import ws.a_2
import ws.c_2

internal class DecodedStringTypeAdapter(
    private val encryptAction: (String) -> String,
    private val decryptAction: (String) -> String
) : TypeAdapter<DecodedString>() {
    /**
     * A JSON null reads as a null DecodedString.
     */
    override fun read(reader: a_2): DecodedString? {
        if (reader.W() == JsonToken.NULL) {
            reader.N()
            return null
        }

        val text = reader.P()
        // Null or empty text also gives null, so decryptAction never receives an empty string.
        return if (text.isNullOrEmpty()) {
            null
        } else {
            DecodedString(decryptAction.invoke(text))
        }
    }

    override fun write(out: c_2, value: DecodedString?) {
        out.o()
        // A null value is encrypted as if it were an empty string.
        out.z("text").p0(encryptAction.invoke(value?.value ?: ""))
        out.r()
    }
}
