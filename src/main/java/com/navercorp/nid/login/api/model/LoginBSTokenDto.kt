/*
 * Holds a login response parsed by Gson: the top-level object nests user details, an RSA group, a
 * LoginInfo, a bsToken string and a list of SimpleToken entries. @field:SerializedName places each
 * JSON key on the backing field, which is what Gson reads by reflection.
 */
package com.navercorp.nid.login.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginBSTokenDto(
    @field:SerializedName("userInfo")
    val userInfo: UserInfo,
    @field:SerializedName("rsa")
    val rsa: RSA,
    @field:SerializedName("loginInfo")
    val loginInfo: LoginInfo,
    @field:SerializedName("bsToken")
    val bsToken: String,
    @field:SerializedName("simpleTokenList")
    val simpleTokenList: List<SimpleToken>
) {
    /**
     * realName is the only Boolean field, and every other field is kept as the String the JSON
     * gives.
     */
    @Keep
    data class UserInfo(
        @field:SerializedName("id")
        val id: String,
        @field:SerializedName("idNo")
        val idNo: String,
        @field:SerializedName("idType")
        val idType: String,
        @field:SerializedName("junior")
        val junior: String,
        @field:SerializedName("nbpTerms")
        val nbpTerms: String,
        @field:SerializedName("privateSign")
        val privateSign: String,
        @field:SerializedName("birthday")
        val birthday: String,
        @field:SerializedName("adult")
        val adult: String,
        @field:SerializedName("realName")
        val realName: Boolean
    )

    @Keep
    data class RSA(
        @field:SerializedName("nvalue")
        val nvalue: String,
        @field:SerializedName("evalue")
        val evalue: String,
        @field:SerializedName("keyname")
        val keyname: String
    )

    /**
     * confidentId is the only nullable field in this class, so a null value for it is expected.
     */
    @Keep
    data class SimpleToken(
        @field:SerializedName("simpleToken")
        val simpleToken: String,
        @field:SerializedName("confidentId")
        val confidentId: String?,
        @field:SerializedName("id")
        val id: String,
        @field:SerializedName("simpleTokenSecret")
        val simpleTokenSecret: String
    )
}
