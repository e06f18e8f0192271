/*
 * A sealed WalletEventListener whose only subtype is one singleton object.
 */
package app.event

sealed class FriendListEvent : WalletEventListener {

    data object VisitFriendListUrl : FriendListEvent()
}
