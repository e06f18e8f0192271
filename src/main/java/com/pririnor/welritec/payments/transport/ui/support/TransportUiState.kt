/*
 * Lists the transport screen states, each pairing a fragment tag with a factory that builds that
 * screen's fragment.
 */
package com.pririnor.welritec.payments.transport.ui.support

import androidx.fragment.app.Fragment
import com.pririnor.welritec.payments.transport.ui.home.TransportErrorFragment
import com.pririnor.welritec.payments.transport.ui.home.TransportIssueFragment
import com.pririnor.welritec.payments.transport.ui.home.TransportLoadingFragment
import com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment

/**
 * The factory is a lambda, so each call builds a new fragment rather than one shared per state
 * object.
 */
internal sealed class TransportUiState(
    val tag: String,
    val fragmentFactory: () -> Fragment
) {

    data object Loading :
        TransportUiState(
            "TransportLoadingFragment",
            {
                TransportLoadingFragment()
            })

    /**
     * Error carries the throwable, but its factory passes nothing to TransportErrorFragment.
     */
    data class Error(val throwable: Throwable) :
        TransportUiState("TransportErrorFragment", { TransportErrorFragment() })

    data object Issue :
        TransportUiState("TransportIssueFragment", { TransportIssueFragment() })

    data object Main :
        TransportUiState(
            "TransportMainFragment",
            {
                TransportMainFragment()
            })
}
