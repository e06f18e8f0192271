/*
 * Maps the user fields from a login response, all held as nullable strings, onto the app's
 * UserInfo model. Flag fields become booleans that are true only for the exact text "yes".
 * toLoginInfo also works out a short id and a full id from the server id and the id the user
 * typed. toUserInfoWithoutId leaves both of them empty.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.account.NaverAccount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.nid.UserInfo as LoginInfo

@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "id") val id: String?,
    @Json(name = "id_no") val idNo: String?,
    @Json(name = "id_type") val idType: String?,
    @Json(name = "junior") val junior: String?,
    @Json(name = "nbpterms") val nbpTerms: String?,
    @Json(name = "private_sign") val privateSign: String?,
    @Json(name = "birthday") val birthday: String?,
    @Json(name = "adult") val adult: String?,
    @Json(name = "confidential_id") val confidentialId: String?,
    @Json(name = "realname") val realName: String?,
    @Json(name = "isgroup") val isGroup: String?,
    @Json(name = "same_login_env") val isSameLoginEnv: String?
) {
    /**
     * For example, with id "abc" and a plain input "abc", shortId, effectiveId and fullId are all
     * "abc"; with a null id, shortId comes from the input with the mail suffix removed, and fullId
     * is the input itself.
     */
    fun toLoginInfo(userInputId: String): LoginInfo {
        // Null, "no" or "YES" all give false, since the comparison is exact and case-sensitive.
        val isJunior = junior == "yes"
        val hasClickedNbpTerms = nbpTerms == "yes"
        val isAdult = adult == "yes"
        val hasNameVerified = realName == "yes"
        val isSameLoginEnv = isSameLoginEnv == "yes"
        val id = id
        val idNo = idNo
        val idType = idType
        val privateSign = privateSign
        val birthday = birthday
        val confidentialId = confidentialId
        val isGroup = isGroup
        val shortId = if (id.isNullOrBlank()) {
            NaverAccount.getRidOfNaverEmail(userInputId)
        } else {
            id
        }
        // A group id is reduced to its effective id; any other id passes through unchanged.
        val effectiveId = if (NaverAccount.isGroupId(shortId)) {
            NaverAccount.getEffectiveIdFromFullId(shortId)
        } else {
            shortId
        }
        // Prefer the server id unless the input was a group id; never leave it empty
        val fullId = id?.let { id ->
            val candidate = if (!NaverAccount.isGroupId(userInputId) && id.length > 2) id else userInputId
            // An empty candidate can only come from an empty user input, and then the server id is
            // kept.
            candidate.ifEmpty { id }
        } ?: userInputId

        return LoginInfo(
            id = id,
            idNo = idNo,
            idType = idType,
            junior = isJunior,
            privateSign = privateSign,
            birthday = birthday,
            adult = isAdult,
            confidentialId = confidentialId,
            realName = hasNameVerified,
            isGroup = isGroup,
            isSameLoginEnv = isSameLoginEnv,
            shortId = effectiveId!!,
            fullId = fullId,
        )
    }

    /**
     * Flags are mapped the same way as in toLoginInfo, but no user input is involved, so shortId
     * and fullId are set to empty strings.
     */
    fun toUserInfoWithoutId(): LoginInfo {
        val isJunior = junior == "yes"
        val hasClickedNbpTerms = nbpTerms == "yes"
        val isAdult = adult == "yes"
        val hasNameVerified = realName == "yes"
        val isSameLoginEnv = isSameLoginEnv == "yes"
        return LoginInfo(
            id = id,
            idNo = idNo,
            idType = idType,
            junior = isJunior,
            privateSign = privateSign,
            birthday = birthday,
            adult = isAdult,
            confidentialId = confidentialId,
            realName = hasNameVerified,
            isGroup = isGroup,
            isSameLoginEnv = isSameLoginEnv,
            shortId = "",
            fullId = "",
        )
    }
}
