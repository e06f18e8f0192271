/*
 * Declares PaymentEvent as a plain, non-sealed interface, so the sealed CouponEvent and
 * FlexWidgetEvent extend it and share one event type on the bus. The nested data objects are
 * payload-free signals whose generated toString is their name.
 */
package app.event

/**
 * Events of the payment screens, passed on the PaymentEventBus.
 */
interface PaymentEvent {
    /**
     * Each of these objects is a singleton, so a receiver can match it with when or == without
     * reading any state.
     */
    data object AppLocked : PaymentEvent
    data object AppUnlocked : PaymentEvent
    data object CardListRefreshRequested : PaymentEvent
    data object CardSelected : PaymentEvent
    data object CollapseRequested : PaymentEvent
    data object DisableCodeDisplay : PaymentEvent
    data object DisallowRefresh : PaymentEvent
    data object Dismissed : PaymentEvent
    data object DismissTerms : PaymentEvent
    data object ExpandableBottomSheetStateExpanded : PaymentEvent
    data object ExpandRequested : PaymentEvent
    data object ForceSelectCurrentTab : PaymentEvent
    data object ForceWholeListScrollStateChanged : PaymentEvent
    data object FullscreenExited : PaymentEvent
    data object MoveLockEngaged : PaymentEvent
    data object MoveLockReleased : PaymentEvent
    data object OnConfigurationChanged : PaymentEvent
    data object OverrideEndTransition : PaymentEvent
    data object PaymentCodesExpired : PaymentEvent
    data object PaymentFinished : PaymentEvent
    data object PaymentProcessing : PaymentEvent
    data object TransitionCompleted : PaymentEvent
}
