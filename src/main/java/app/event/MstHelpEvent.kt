/*
 * Sealed set of parameterless PaymentEvent signals, each a singleton object, so a when expression
 * matches them by type.
 */
package app.event

sealed interface MstHelpEvent : PaymentEvent {
    data object OnDismissMstHelpBottomSheet : MstHelpEvent

    data object CloseMstSwipeHelpBottomSheet : MstHelpEvent

    data object CloseMstPositionHelpBottomSheet : MstHelpEvent

    data object DontShowMstPositionTipAgain : MstHelpEvent

    data object ForceDisposeMstNfcReceiver : MstHelpEvent

    data object MstRefreshRequested : MstHelpEvent
}
