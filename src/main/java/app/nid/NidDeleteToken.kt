/*
 * Bundles an optional login result with optional user info in one value.
 */
package app.nid

data class NidDeleteToken(
    val loginInfo: DorvoTecInfo?,
    val userInfo: UserInfo?
)
