package com.pririnor.payapp.feature.webview.friends.ui.share

/** The share screens: picking friends, then writing the message that goes with the shared content. */
enum class StepType {
    FRIEND_SELECT,
    FRIEND_SHARE_CUSTOM_MESSAGE,
}

/** A step of the share flow; [previous] is the step the previous button goes back to. */
class Step(val type: StepType, private val previousStep: Step? = null) {
    fun canMoveBack(): Boolean = previousStep != null

    fun previous(): Step = previousStep ?: this
}
