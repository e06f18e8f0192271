/*
 * Exposes the user's display name and avatar URL, either of which may be null.
 */
package app.bridge

interface UserInfo {
    val displayName: String?
    val avatarUrl: String?
}
