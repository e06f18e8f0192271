/*
 * Returns the single FriendsManager object as the FriendsInterface implementation.
 */
package webview.friends

class FriendsManagerFactory : FriendsInterface.FriendsFactory {
    override fun get(): FriendsInterface {
        return FriendsManager
    }
}
