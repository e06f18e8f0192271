package com.pririnor.welritec.recognize.idcard.ui.support.insets

/**
 * Applies the current window insets to one part of the screen; called again whenever they change.
 */
fun interface DynamicInsetsApplier {
    fun applyInsets()
}
