package com.pririnor.payapp.common.app.motionlayout

/**
 * Where the pay code screen's motion layout rests: at its start, or scrolled to its end.
 */
enum class PaymentMotionLayoutState {
    START,
    END,
}
