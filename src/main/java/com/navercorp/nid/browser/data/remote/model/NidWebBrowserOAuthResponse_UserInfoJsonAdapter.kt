/*
 * Maps the additional_user_info object to NidWebBrowserOAuthResponse.UserInfo, whose eleven
 * properties are strings read and written through one shared String adapter. No key is required
 * and no value is null-checked, so any subset of the keys is accepted and the rest stay null.
 * fromJson reads in a single pass. toJson writes every key in the order of the options list.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NidWebBrowserOAuthResponse_UserInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.UserInfo>() {

    /**
     * The when in fromJson relies on this order, from 0 for id to 10 for isgroup, so adding a key
     * means adding a branch with the new index.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "id_no",
        "id_type",
        "junior",
        "nbpterms",
        "private_sign",
        "birthday",
        "adult",
        "confidential_id",
        "realname",
        "isgroup"
    )

    /**
     * Only one adapter is kept; the field name given here labels it, but it serves all eleven
     * keys.
     */
    @JvmField
    val adapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.UserInfo {
        reader.beginObject()

        var id: String? = null
        var idNo: String? = null
        var idType: String? = null
        var junior: String? = null
        var nbpterms: String? = null
        var privateSign: String? = null
        var birthday: String? = null
        var adult: String? = null
        var confidentialId: String? = null
        var realname: String? = null
        var isgroup: String? = null

        // Unknown keys are skipped, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.adapter.fromJson(reader)
                1 -> idNo = this.adapter.fromJson(reader)
                2 -> idType = this.adapter.fromJson(reader)
                3 -> junior = this.adapter.fromJson(reader)
                4 -> nbpterms = this.adapter.fromJson(reader)
                5 -> privateSign = this.adapter.fromJson(reader)
                6 -> birthday = this.adapter.fromJson(reader)
                7 -> adult = this.adapter.fromJson(reader)
                8 -> confidentialId = this.adapter.fromJson(reader)
                9 -> realname = this.adapter.fromJson(reader)
                10 -> isgroup = this.adapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Values are passed by position, so their order here has to match the parameter order of
        // the UserInfo constructor.
        return NidWebBrowserOAuthResponse.UserInfo(
            id, idNo, idType, junior, nbpterms, privateSign, birthday, adult,
            confidentialId, realname, isgroup
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NidWebBrowserOAuthResponse.UserInfo?
    ) {
        if (value == null) {
            throw NullPointerException(
                ("value_ was null! Wrap in .nullSafe() to write nullable values.")
            )
        }

        // Every key is written, and each value goes to the shared adapter even when it is null.
        writer.beginObject()

        writer.name("id")
        this.adapter.toJson(writer, value.id)

        writer.name("id_no")
        this.adapter.toJson(writer, value.idNo)

        writer.name("id_type")
        this.adapter.toJson(writer, value.idType)

        writer.name("junior")
        this.adapter.toJson(writer, value.junior)

        writer.name("nbpterms")
        this.adapter.toJson(writer, value.nbpterms)

        writer.name("private_sign")
        this.adapter.toJson(writer, value.privateSign)

        writer.name("birthday")
        this.adapter.toJson(writer, value.birthday)

        writer.name("adult")
        this.adapter.toJson(writer, value.adult)

        writer.name("confidential_id")
        this.adapter.toJson(writer, value.confidentialId)

        writer.name("realname")
        this.adapter.toJson(writer, value.realname)

        writer.name("isgroup")
        this.adapter.toJson(writer, value.isgroup)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NidWebBrowserOAuthResponse.UserInfo)"
    }
}
