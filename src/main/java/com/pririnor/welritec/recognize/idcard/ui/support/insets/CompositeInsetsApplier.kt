/*
 * Holds several appliers and calls applyInsets on each one, in the order they were passed.
 */
package com.pririnor.welritec.recognize.idcard.ui.support.insets

class CompositeInsetsApplier(vararg insetsApplier: DynamicInsetsApplier) {

    private val appliers = listOf(*insetsApplier)

    fun applyInsets() {
        appliers.forEach(DynamicInsetsApplier::applyInsets)
    }

}
