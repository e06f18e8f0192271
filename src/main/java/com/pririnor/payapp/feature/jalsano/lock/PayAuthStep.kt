/*
 * Two-state marker for the pay auth flow: ready or done.
 */
package com.pririnor.payapp.feature.jalsano.lock

sealed class PayAuthStep {
    object ReadyStep : PayAuthStep()
    object DoneStep : PayAuthStep()
}
