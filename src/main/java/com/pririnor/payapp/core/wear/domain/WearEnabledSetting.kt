/*
 * Declares a synchronous getter and setter for one enabled flag.
 */
package com.pririnor.payapp.core.wear.domain

interface WearEnabledSetting {
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
