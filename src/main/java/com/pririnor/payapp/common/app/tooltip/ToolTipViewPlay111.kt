/*
 * Forwards each invocation to the animation-end action it was constructed with.
 */
package com.pririnor.payapp.common.app.tooltip

class ToolTipViewPlay111(
    private val onAnimationEndAction: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        onAnimationEndAction()
    }
}
