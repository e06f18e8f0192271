/*
 * Declares persisted payment preferences: the last payment method cid and a notification flag,
 * both clearable.
 */
package com.pririnor.welritec.payments.core.cache

interface WelriTecPaymentsPreferencesRepository {
    fun setLastPaymentMethodCid(cid: String?)
    fun getLastPaymentMethodCid(): String?
    fun isPowerOptimizationNotificationShown(): Boolean
    fun setPowerOptimizationNotificationShown(isShown: Boolean)

    fun clear()
}
