package com.navercorp.nid.login.api.model

import androidx.annotation.Keep
import ss.c_2

@Keep
data class LoginBSTokenDto(
    @field:c_2("userInfo")
    val userInfo: UserInfo,
    @field:c_2("rsa")
    val rsa: RSA,
    @field:c_2("loginInfo")
    val loginInfo: LoginInfo,
    @field:c_2("bsToken")
    val bsToken: String,
    @field:c_2("simpleTokenList")
    val simpleTokenList: List<SimpleToken>
) {
    @Keep
    data class UserInfo(
        @field:c_2("id")
        val id: String,
        @field:c_2("idNo")
        val idNo: String,
        @field:c_2("idType")
        val idType: String,
        @field:c_2("junior")
        val junior: String,
        @field:c_2("nbpTerms")
        val nbpTerms: String,
        @field:c_2("privateSign")
        val privateSign: String,
        @field:c_2("birthday")
        val birthday: String,
        @field:c_2("adult")
        val adult: String,
        @field:c_2("realName")
        val realName: Boolean
    )

    @Keep
    data class RSA(
        @field:c_2("nvalue")
        val nvalue: String,
        @field:c_2("evalue")
        val evalue: String,
        @field:c_2("keyname")
        val keyname: String
    )

    /**
     * confidentId is the only nullable field here; code reading it must handle null.
     */
    @Keep
    data class SimpleToken(
        @field:c_2("simpleToken")
        val simpleToken: String,
        @field:c_2("confidentId")
        val confidentId: String?,
        @field:c_2("id")
        val id: String,
        @field:c_2("simpleTokenSecret")
        val simpleTokenSecret: String
    )
}
