package app.nid

/**
 * One id of the simple-login list: the id, whether it is the id logged in now, whether its token
 * is kept in the shared account store (an id without a stored token has none), and when that
 * token was made (0 without one).
 */
data class SimpleLoginId(
    val id: String,
    val isLoggedIn: Boolean,
    val isShared: Boolean,
    val tokenCreatedTimeStamp: Long,
) {
    /** The id as shown in a list row. */
    val loginId: String get() = id

    /** The row stands for the id logged in now. */
    val isActive: Boolean get() = isLoggedIn

    /** A login token of this id is stored, so it can log in without a password. */
    val hasToken: Boolean get() = isShared
    /** The id is among the saved accounts (the simple-login modal lists unsaved ones first). */
    val isSavedAccount: Boolean get() = isShared
}
