package app.event

/**
 * Events of the flex (cover screen) widget, passed on the PaymentEventBus.
 */
sealed interface FlexWidgetEvent : PaymentEvent {
    data object FlexForceDisposed : FlexWidgetEvent
    data object FlexWidgetChangeMstMode : FlexWidgetEvent
    data object FlexWidgetChangeQrMode : FlexWidgetEvent
    data object MstPermissionGranted : FlexWidgetEvent
    data object NaverPayPermissionGranted : FlexWidgetEvent

    /** An error modal is up on the panel's top page. */
    data object ShowError : FlexWidgetEvent
}
