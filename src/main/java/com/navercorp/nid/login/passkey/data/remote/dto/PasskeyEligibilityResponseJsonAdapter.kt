package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.ApduCodec

/**
 * GeneratedJsonAdapter for [PasskeyEligibilityResponse].
 */
public class PasskeyEligibilityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PasskeyEligibilityResponse>() {
    @JvmField public val options: JsonReader.Options = JsonReader.Options.of("isPasskeyNudgeTarget")

    @JvmField public val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPasskeyNudgeTarget")

    override fun fromJson(reader: JsonReader): PasskeyEligibilityResponse {
        reader.m()
        // Stays null when the key is absent, so callers can tell that case apart from false.
        var passkeyNudgeTarget: Boolean? = null
        while (reader.q()) {
            // Index 0 is the only known name, so any other key is skipped, and a repeated key
            // overwrites the earlier one.
            when (reader.K(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.R1()
                    reader.e0()
                }

                0 -> passkeyNudgeTarget = booleanAdapter.fromJson(reader)
            }
        }
        reader.o()
        return PasskeyEligibilityResponse(isPasskeyNudgeTarget = passkeyNudgeTarget)
    }

    override fun toJson(writer: JsonWriter, value: PasskeyEligibilityResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        // The key keeps its "is" prefix to match options and the @Json name.
        writer.w("isPasskeyNudgeTarget")
        booleanAdapter.toJson(writer, value.isPasskeyNudgeTarget)
        writer.r()
    }

    override fun toString(): String {
        // 48 is the length of the name literal: 21 + 26 + 1.
        return ApduCodec.buildString(48, "GeneratedJsonAdapter(PasskeyEligibilityResponse)", "toString(...)")
    }
}
