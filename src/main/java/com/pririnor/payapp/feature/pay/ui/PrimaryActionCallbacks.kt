/*
 * Declares handlers for a primary action and a secondary action.
 */
package com.pririnor.payapp.feature.pay.ui

interface PrimaryActionCallbacks {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
