/*
 * Converts the "result" object of the registration response, which holds username, requestId and
 * the credential creation options, to and from RegistrationRequestJsonResponse.Options. username
 * and requestId are optional. publicKeyCredentialCreationOptions is required: an explicit null
 * fails as soon as it is read, and an absent key fails after the whole object has been consumed.
 * Both failures carry the reader's path, so the message points at the offending location.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegistrationRequestJsonResponse_OptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse.Options>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "username",
            "requestId",
            "publicKeyCredentialCreationOptions",
        )

    /**
     * username and requestId are both plain strings and share this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "username",
        )

    /**
     * The layout of the nested creation options object is left entirely to the adapter Moshi
     * resolves for that type.
     */
    private val publicKeyCredentialCreationOptionsAdapter: JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse?> =
        moshi.adapter(
            RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse::class.java,
            emptySet(),
            "publicKeyCredentialCreationOptions",
        )

    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.Options {
        var username: String? = null
        var requestId: String? = null
        var publicKeyCredentialCreationOptions:
            RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader)
                1 -> requestId = stringAdapter.fromJson(reader)
                // An explicit null fails right here, before the remaining keys are read. For
                // example, {"username": "a", "publicKeyCredentialCreationOptions": null} stops at
                // this branch with unexpectedNull.
                2 -> {
                    publicKeyCredentialCreationOptions = publicKeyCredentialCreationOptionsAdapter.fromJson(reader)
                    // The check is needed because the delegate adapter's type permits null while
                    // the constructor parameter does not.
                    if (publicKeyCredentialCreationOptions == null) {
                        throw Util.unexpectedNull(
                            "publicKeyCredentialCreationOptions",
                            "publicKeyCredentialCreationOptions",
                            reader,
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the field is still null at this point, the key never appeared, so missingProperty is
        // thrown instead of unexpectedNull. username and requestId have no such check and may stay
        // null.
        return RegistrationRequestJsonResponse.Options(
            username = username,
            requestId = requestId,
            publicKeyCredentialCreationOptions =
                publicKeyCredentialCreationOptions
                    ?: throw Util.missingProperty(
                        "publicKeyCredentialCreationOptions",
                        "publicKeyCredentialCreationOptions",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationRequestJsonResponse.Options?,
    ) {
        // A null Options object is rejected, and nullSafe() is the wrapper to use for nullable
        // output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("publicKeyCredentialCreationOptions")
        publicKeyCredentialCreationOptionsAdapter.toJson(writer, value_.publicKeyCredentialCreationOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse.Options)"
}
