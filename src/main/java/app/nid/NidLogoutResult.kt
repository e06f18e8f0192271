package app.nid

/**
 * Answer of a logout request: its result and the account it was for.
 */
data class NidLogoutResult(
    val loginInfo: DorvoTecInfo?,
    val userInfo: UserInfo?,
)
