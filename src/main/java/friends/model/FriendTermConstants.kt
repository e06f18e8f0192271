/*
 * Holds a shared default code string in a companion object.
 */
package friends.model

class FriendTermConstants {
    companion object {
        const val DEFAULT_CODE = "000"
    }
}
