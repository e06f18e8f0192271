/*
 * Reads and writes UserInfo as a flat JSON object with twelve string-valued keys. fromJson walks
 * the object one key at a time, stores each recognized value in a local, skips unknown keys, and
 * builds UserInfo once the object is closed. toJson writes the same twelve keys in the same fixed
 * order, null values included.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {

    /**
     * Each position in this list is the index matched in fromJson, from 0 for id to 11 for
     * same_login_env, so adding or reordering a key means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "id_no", "id_type", "junior", "nbpterms", "private_sign", "birthday",
        "adult", "confidential_id", "realname", "isgroup", "same_login_env"
    )

    /**
     * Every field is a nullable string, so this one adapter serves all twelve keys in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): UserInfo {
        // Any key missing from the input stays null in the result, and a duplicated key keeps its
        // last value.
        var id: String? = null
        var idNo: String? = null
        var idType: String? = null
        var junior: String? = null
        var nbpterms: String? = null
        var privateSign: String? = null
        var birthday: String? = null
        var adult: String? = null
        var confidentialId: String? = null
        var realName: String? = null
        var isGroup: String? = null
        var isSameLoginEnv: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, because each is looked up by name rather than by
            // position.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> idNo = stringAdapter.fromJson(reader)
                2 -> idType = stringAdapter.fromJson(reader)
                3 -> junior = stringAdapter.fromJson(reader)
                4 -> nbpterms = stringAdapter.fromJson(reader)
                5 -> privateSign = stringAdapter.fromJson(reader)
                6 -> birthday = stringAdapter.fromJson(reader)
                7 -> adult = stringAdapter.fromJson(reader)
                8 -> confidentialId = stringAdapter.fromJson(reader)
                9 -> realName = stringAdapter.fromJson(reader)
                10 -> isGroup = stringAdapter.fromJson(reader)
                11 -> isSameLoginEnv = stringAdapter.fromJson(reader)
                -1 -> {
                    // The name and the whole value, even a nested object or array, are skipped, so
                    // unknown keys added by the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop, because it checks that the whole object has been
        // consumed.
        reader.endObject()

        // No field is required, so even an empty JSON object yields a UserInfo whose fields are
        // all null.
        return UserInfo(
            id = id,
            idNo = idNo,
            idType = idType,
            junior = junior,
            nbpTerms = nbpterms,
            privateSign = privateSign,
            birthday = birthday,
            adult = adult,
            confidentialId = confidentialId,
            realName = realName,
            isGroup = isGroup,
            isSameLoginEnv = isSameLoginEnv
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        // Only a null UserInfo is rejected; its null fields are still written through
        // stringAdapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("id_no")
        stringAdapter.toJson(writer, value_.idNo)

        writer.name("id_type")
        stringAdapter.toJson(writer, value_.idType)

        writer.name("junior")
        stringAdapter.toJson(writer, value_.junior)

        writer.name("nbpterms")
        stringAdapter.toJson(writer, value_.nbpTerms)

        writer.name("private_sign")
        stringAdapter.toJson(writer, value_.privateSign)

        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)

        writer.name("adult")
        stringAdapter.toJson(writer, value_.adult)

        writer.name("confidential_id")
        stringAdapter.toJson(writer, value_.confidentialId)

        writer.name("realname")
        stringAdapter.toJson(writer, value_.realName)

        writer.name("isgroup")
        stringAdapter.toJson(writer, value_.isGroup)

        // The key names written here match those in options, so reading the output back with
        // fromJson restores every field.
        writer.name("same_login_env")
        stringAdapter.toJson(writer, value_.isSameLoginEnv)

        writer.endObject()
    }

    /**
     * This text appears wherever the adapter is printed, for example in Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserInfo)"
}
