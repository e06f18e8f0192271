package com.pririnor.welritec.payments.transport.ui.support

/**
 * Sent through TransportViewModel when a transport bottom sheet closes, so the main screen can
 * re-read what the sheet changed.
 */
enum class TransportBottomSheetDismissEvent {
    HCE_SETTINGS_DISMISS,
}
