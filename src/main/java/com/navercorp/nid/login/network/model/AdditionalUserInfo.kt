package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * "additional_user_info" part of a login server reply. The yes/no flags come as the strings
 * "yes" and "no".
 */
@Keep
data class AdditionalUserInfo(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("id_no") val idNo: String?,
    @field:SerializedName("id_type") val idType: String?,
    @field:SerializedName("junior") val junior: String?,
    @field:SerializedName("nbpterms") val nbpterms: String?,
    @field:SerializedName("private_sign") val privateSign: String?,
    @field:SerializedName("birthday") val birthday: String?,
    @field:SerializedName("adult") val adult: String?,
    @field:SerializedName("confidential_id") val confidentialId: String?,
    @field:SerializedName("realname") val realname: String?,
    @field:SerializedName("isgroup") val isgroup: String?,
    @field:SerializedName("me2day") val me2day: String?,
)
