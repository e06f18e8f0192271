package com.navercorp.nid.account

import androidx.annotation.Keep

/**
 * Id helpers. An id may be typed with the mail domain ("id@naver.com"); a group id names the
 * member and the group as "member@group", and the member part is the id that is logged in.
 */
@Keep
object NaverAccount {
    private const val NAVER_MAIL_DOMAIN = "@naver.com"

    /** The id without a trailing "@naver.com"; null stays null. */
    @JvmStatic
    fun getRidOfNaverEmail(id: String?): String? {
        if (id == null) return null
        return if (id.endsWith(NAVER_MAIL_DOMAIN, ignoreCase = true)) id.dropLast(NAVER_MAIL_DOMAIN.length) else id
    }

    @JvmStatic
    fun isGroupId(id: String?): Boolean {
        val plain = getRidOfNaverEmail(id) ?: return false
        val at = plain.indexOf('@')
        return at > 0 && at < plain.length - 1
    }

    /** The member part of a group id; any other id is returned unchanged. */
    @JvmStatic
    fun getEffectiveIdFromFullId(fullId: String?): String? {
        val plain = getRidOfNaverEmail(fullId) ?: return null
        return if (isGroupId(plain)) plain.substringBefore('@') else plain
    }
}
