/*
 * Constants for user types, with a check for the CERT and NONMEMBER types that ignores case.
 */
package com.naver.android.techfinlib.scrap

object ScrapUserTypes {
    const val ID_TYPE = "ID"
    const val CERT_TYPE = "CERT"
    const val NONMEMBER_TYPE = "NONMEMBER"

    /**
     * For example, "cert" gives true and "ID" gives false.
     */
    fun isCertOrNonMember(type: String): Boolean {
        return CERT_TYPE.equals(type, ignoreCase = true) || NONMEMBER_TYPE.equals(
            type,
            ignoreCase = true
        )
    }
}
