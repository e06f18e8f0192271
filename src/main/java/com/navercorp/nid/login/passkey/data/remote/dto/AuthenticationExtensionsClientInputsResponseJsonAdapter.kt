/*
 * Moshi adapter that reads and writes the extension inputs object by hand, field by field.
 * fromJson walks the object once, matches each key against a fixed options table and passes its
 * value to a nested adapter obtained from the Moshi instance. toJson writes the same four keys in
 * a fixed order. The constructor must receive a Moshi instance that can supply the nested
 * AppIdResponse and large blob adapters.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthenticationExtensionsClientInputsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationExtensionsClientInputsResponse>() {
    /**
     * The order of these names sets the indexes that selectName returns in fromJson, so reordering
     * them changes which field each case fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "credProps",
            "appid",
            "largeBlob",
            "uvm",
        )

    /**
     * Both Boolean fields use this one adapter, "credProps" and also "uvm".
     */
    private val credPropsAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "credProps")

    private val appIdAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse.AppIdResponse?> =
        moshi.adapter(AuthenticationExtensionsClientInputsResponse.AppIdResponse::class.java, emptySet(), "appId")

    private val largeBlobAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse?> =
        moshi.adapter(
            AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse::class.java,
            emptySet(),
            "largeBlob",
        )

    /**
     * Keys that are missing leave their field null. If a key appears twice, the later value
     * overwrites the earlier one. For example, {"uvm":true,"foo":1} gives uvm = true, skips "foo"
     * and leaves the other three fields null.
     */
    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputsResponse {
        var credProps: Boolean? = null
        var appId: AuthenticationExtensionsClientInputsResponse.AppIdResponse? = null
        var largeBlob: AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse? =
            null
        var uvm: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> credProps = credPropsAdapter.fromJson(reader)
                1 -> appId = appIdAdapter.fromJson(reader)
                2 -> largeBlob = largeBlobAdapter.fromJson(reader)
                3 -> uvm = credPropsAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name and its value must both be consumed, or the next hasNext
                    // and selectName calls would be out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AuthenticationExtensionsClientInputsResponse(
            credProps = credProps,
            appId = appId,
            largeBlob = largeBlob,
            uvm = uvm,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AuthenticationExtensionsClientInputsResponse?,
    ) {
        // A null value cannot be written as an object, so callers that hold a nullable value need
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // All four names are written even when a field is null, and Moshi drops null members
        // unless the writer is set to serialize nulls.
        writer.name("credProps")
        credPropsAdapter.toJson(writer, value_.credProps)

        writer.name("appid")
        appIdAdapter.toJson(writer, value_.appId)

        writer.name("largeBlob")
        largeBlobAdapter.toJson(writer, value_.largeBlob)

        writer.name("uvm")
        credPropsAdapter.toJson(writer, value_.uvm)

        writer.endObject()
    }

    /**
     * The capacity of 66 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(AuthenticationExtensionsClientInputsResponse)")
    }
}
