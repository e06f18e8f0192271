/*
 * Converts PasskeyEligibilityResponse to and from a one-key JSON object. The isPasskeyNudgeTarget
 * value goes through a boxed Boolean adapter obtained from Moshi at construction, so JSON null
 * reads back as null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [PasskeyEligibilityResponse].
 */
public class PasskeyEligibilityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PasskeyEligibilityResponse>() {
    @JvmField public val options: JsonReader.Options = JsonReader.Options.of("isPasskeyNudgeTarget")

    @JvmField public val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPasskeyNudgeTarget")

    override fun fromJson(reader: JsonReader): PasskeyEligibilityResponse {
        reader.beginObject()
        var passkeyNudgeTarget: Boolean? = null
        while (reader.hasNext()) {
            // Only 0 or -1 can come back here. For example, {"isPasskeyNudgeTarget":false,"x":2}
            // sets the flag to false and skips x, while {} returns the flag as null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value.
                0 -> passkeyNudgeTarget = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PasskeyEligibilityResponse(isPasskeyNudgeTarget = passkeyNudgeTarget)
    }

    /**
     * A null argument throws rather than writing JSON null; wrapping the adapter in nullSafe
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value: PasskeyEligibilityResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null flag is written as JSON null or dropped, depending on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("isPasskeyNudgeTarget")
        booleanAdapter.toJson(writer, value.isPasskeyNudgeTarget)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PasskeyEligibilityResponse)"
    }
}
