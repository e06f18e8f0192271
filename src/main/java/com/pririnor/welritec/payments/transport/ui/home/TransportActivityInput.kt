/*
 * Launch input for TransportActivity: either no options or a TransportActivityOptions wrapper.
 */
package com.pririnor.welritec.payments.transport.ui.home

sealed class TransportActivityInput() {
    data object Empty : TransportActivityInput()

    data class WithActivityOptions(
        val activityOptions: TransportActivityOptions,
    ) : TransportActivityInput()
}
